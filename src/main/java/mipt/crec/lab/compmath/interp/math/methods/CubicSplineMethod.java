package mipt.crec.lab.compmath.interp.math.methods;

import mipt.math.Number;
import mipt.math.array.BandedMatrix;
import mipt.math.array.DefaultVector;
import mipt.math.array.Vector;
import mipt.math.function.impl.PowFunction;
import mipt.math.sys.ae.DefaultBandedAEProblem;
import mipt.math.sys.ae.LinBandedAEProblem;
import mipt.math.sys.num.ae.ThomasAlgorithm;

/**
 * Spline whose coefficients c come from a tridiagonal system over the inner nodes.
 */
public class CubicSplineMethod extends AbstractInterpolationMethod 
{
	private Number[] a, b, c, d;
	
	
	public CubicSplineMethod(){}

	@Override
	public Number calcValue(Number x) {
		int k = findGridIndex(x); // find interval in which contains x

		return calcP3(x, k);
	}
	
	

	@Override
	public void prepareData() {
		
		int n = dots.length;
		
		a = new Number[n-1];
		b = new Number[n-1];
		c = new Number[n];
		d = new Number[n-1];

		
		// The system has n-2 unknowns: a main diagonal of length n-2 and side diagonals of length
		// n-3.
		Vector[] cDiagonals = {  new DefaultVector(n-3), 
                new DefaultVector(n-2), 
                new DefaultVector(n-3)};
		
		Vector cRightPart = new DefaultVector(n-2);
		
		Number[] h = new Number[n-1];
		
		
		for (int i = 0; i < n-1; i++) // k=0, k=1, ... k=n-2
			h[i] = dots[i+1][0].copy().minus(dots[i][0]);

		
		// в зависимости от граничных условий заполняем диагонали
		for (int i = 1; i < n-2; i++) 
		{
			cDiagonals[0].set(i-1, h[i]);
			cDiagonals[2].set(i-1, h[i]);
		}
		

		
		for (int i = 0; i < n-2; i++) {
			
			// Main entry is 2*(h_i + h_(i+1)); right side is 6 times the change in neighbouring
			// slopes. For y = 0, 1, 0 with h = 1: 6*((0-1) - (1-0)) = -12.
			cDiagonals[1].set(i, h[i].copy().add(h[i+1]).mult(2));
			cRightPart.set(i, dots[i+2][1].copy().minus(dots[i+1][1]).divide(h[i+1]).
		            minus(dots[i+1][1].copy().minus(dots[i][1]).divide(h[i])).mult(6));
		}

		// Thomas algorithm solves the tridiagonal system; at least three nodes are needed so the
		// system is not empty.
		LinBandedAEProblem cProblem = new DefaultBandedAEProblem(new BandedMatrix(cDiagonals), cRightPart);
		ThomasAlgorithm solver = new ThomasAlgorithm();
		solver.setProblem(cProblem);
		Vector temp = solver.calc();

		
		// c holds the second derivatives at the n nodes: zero at both ends (natural spline), and
		// c[i] takes temp[i-1] inside.
		c[0] = c[n-1] = Number.zero();
		for(int i=1; i<(n-1); i++)
			c[i]=temp.get(i-1);
		
		
		for (int i = 0; i < n - 1; i++) // k=0, k=1, ... k=n-2
		{
			a[i] = dots[i][1];
			
			
			
			d[i] = c[i+1].copy().minus(c[i]).divide(h[i]);
			
			
			
			b[i]=h[i].copy().mult(c[i]).mult((double)-1/2).minus(h[i].copy().mult(h[i]).mult(d[i]).mult((double)1/6)).add((dots[i+1][1].copy().minus(dots[i][1])).divide(h[i]));
			
		}
	}
	

	/*
	 * Evaluates the spline piece of the k-th interval at x:
	 * a_k + b_k*(x - x_k) + c_k/2*(x - x_k)^2 + d_k/6*(x - x_k)^3
	 */
	private Number calcP3(Number x, int k) {
		Number xDiff = x.copy().minus(dots[k][0]);
		Number result = a[k].copy();
		result.add(b[k].copy().mult(xDiff));
		result.add(c[k].copy().mult(new PowFunction(2.0).calc(xDiff)).mult(0.5));
		result.add(d[k].copy().mult(new PowFunction(3.0).calc(xDiff)).mult((double)1/6));
		
		return result;
	}

	

}
