package mipt.crec.lab.compmath.interp.math.methods;

import mipt.math.Number;
import mipt.math.array.Vector;

/**
 * Interval i uses the cubic through nodes i-1..i+2; x must lie within the node range.
 */
public class CubicMethod extends AbstractInterpolationMethod {

	/** Class is used to interpolate (x, y) points by a piecewise cubic
	 * Newton polynomial built on four neighbouring points **/
	
	Vector[] diffs;
	Object[] points;

	/***************************************
	 * Constructor, invoked by default
	 */
	public CubicMethod(){}
	
	
	@Override
	public Number calcValue(Number x) {

		int i=findGridIndex(x); // find interval in which contains x
		
		return NewtonMethod.calcNewtonPolynomialValue(x, (Number[][])points[i], diffs[i]);
	}

	
	/** Remark: in this method every point should have 2 Number-parameters (for x and y) **/
	@Override
	public void prepareData() 
	{
		int n = dots.length;
		
		diffs = new Vector[n];
		points = new Object[n];
		
		// Needs at least four nodes; with exactly four, only i=1 is built.
		for (int i = 1; i < n-2; i++) 
		{
			points[i] = new Number[][] { {dots[i-1][0], dots[i-1][1]}, 
			                             {    dots[i][0],     dots[i][1]},
			                             {  dots[i+1][0],   dots[i+1][1]},
			                             {  dots[i+2][0],   dots[i+2][1]} };
			diffs[i] = NewtonMethod.calcDividedDifferences((Number[][])points[i]);
		}
		
		
		/*
		 * Расширяем области для i=0 и i=n-1,n-2
		 */
		points[0] = points[1];
		// The edge intervals reuse inner cubics. With n=6, interval 3 uses nodes 2..5, and that
		// cubic also serves intervals 4 and 5.
		points[n-1] = points[n-3];
		points[n-2] = points[n-3];
		
		
		diffs[0] = diffs[1];
		diffs[n-1] = diffs[n-3];
		diffs[n-2] = diffs[n-3];
	}

}
