package mipt.crec.lab.compmath.interp.math.methods;

import mipt.math.Number;
import mipt.math.function.impl.PowFunction;

/**
 * Per interval, a quadratic Newton polynomial plus a correction term R5.
 */
public class LocalSplineMethod extends AbstractInterpolationMethod {
		
	private Number[] R5diffs;
	private Object[] points;
	
	/*
	 * Remark: h is the grid step, taken as the distance between the second
	 * and the third points on argument.
	 */
	private Number h;
	
	/***************************************
	 * Constructor, invoked by default
	 */
	public LocalSplineMethod(){}
	
	@Override
	public Number calcValue(Number x) {
		int k = findGridIndex(x);

		// P_2
		Number P2 = NewtonMethod.calcNewtonPolynomialValue(x, (Number[][]) points[k], 
				NewtonMethod.calcDividedDifferences((Number[][]) points[k]));
		
		// R_5
		Number R5 = R5diffs[k].copy().mult(calcR5(x, k));
		
		return P2.add(R5);
	}
	
	// (x - x_k)^3 * (x - x_(k+1)) * (3 - 2*(x - x_(k+1))/h)
	private Number calcR5(Number x, int k){
		// Example with nodes x_k=0, x_(k+1)=1, h=1 at x=0.5: 0.125 * (-0.5) * (3 + 1) = -0.25.
		Number result = new PowFunction(3.0).calc(x.copy().minus(dots[k][0])).
				mult(x.copy().minus(dots[k+1][0]));
		
		
		result.mult((Number.createScalar(3.0)).minus(x.copy().minus(dots[k+1][0]).mult(2).divide(h)));
		
		
		return result;
	}
	
	

	/** Remark: in this method every point should have 2 Number-parameters (for x and y) **/
	@Override
	public void prepareData() 
	{
		int n = dots.length;
		
		R5diffs = new Number[n-1];
		points = new Object[n];
	
		// One step taken from nodes 1 and 2 is applied to every interval, so the grid is assumed
		// uniform; needs at least three nodes.
		h=dots[2][0].copy().minus(dots[1][0]);
		
		for (int i = 1; i < n-2; i++)
		{	
			R5diffs[i] = dots[i+2][1].copy().minus(dots[i+1][1].copy().mult(3)).
					add(dots[i][1].copy().mult(3)).minus(dots[i-1][1]);
			R5diffs[i].divide(new PowFunction(4.0).calc((h))).mult((double)1/2);
			
			points[i] = new Number[][] { {dots[i-1][0], dots[i-1][1]}, 
			                             {    dots[i][0],     dots[i][1]},
			                             {  dots[i+1][0],   dots[i+1][1]}};
		}
		
	
		points[0] = points[1];
		// The last interval uses the last three nodes.
		points[n-2] = new Number[][] { {dots[n-3][0], dots[n-3][1]}, 
				                       {dots[n-2][0], dots[n-2][1]},
				                       {dots[n-1][0], dots[n-1][1]}};
		points[n-1] = points[n-2];
		
	
		// First and last intervals get no correction.
		R5diffs[0] = Number.zero();
		R5diffs[n-2] = Number.zero(); 
	}
	

}
