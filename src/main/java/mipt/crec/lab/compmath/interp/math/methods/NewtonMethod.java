package mipt.crec.lab.compmath.interp.math.methods;

import mipt.math.Number;
import mipt.math.array.DefaultVector;
import mipt.math.array.Vector;

/**
 * Newton form over all nodes. Reversed order gives the backward form of the same polynomial.
 */
public class NewtonMethod extends AbstractInterpolationMethod 
{
	private Vector diffs;

	/*
	 * A parameter for reversing of input array (see below)
	 */
	private boolean forward = true;
	
	/***************************************
	 * Constructor, invoked by default
	 */
	public NewtonMethod(){}

	@Override
	public Number calcValue(Number x) 
	{
		return calcNewtonPolynomialValue(x,
				dots,
				diffs);
	}


	@Override
	public void setParam(Object param) 
	{
		if (param == null) {
			return;
		}
		else{
			// Null keeps the current direction. Integer 0 means forward, any other Integer
			// reverses, and a non-Integer throws ClassCastException.
			forward = (Integer)param == 0;
		}
	}
	

	@Override
	public void prepareData() 
	{
		if (!forward) {
			// Each call reverses the stored dots again, so a second prepareData restores the
			// original order.
			dots = inversionArray(dots);
		}
		
		diffs = calcDividedDifferences(dots);
	}

	public static Number[][] inversionArray(Number[][] points)
	{
		int n = points.length;

		// Entries are copied row by row; every row is read with the length of the first row.
		Number[][] res = new Number[n][points[0].length];

		for (int i = 0, ii = n - 1; i < n; i++, ii--) 
		{
			for (int j = 0; j < points[0].length; j++) {
				res[i][j] = points[ii][j].copy();
			}
		}

		return res;
	}

	
	/**************************************************************************
	 * Default calculations of Newton method for different algorithm for this or another
	 * subclasses.
	 */
	
	/***********************************************
	 * Calculate value of Newton polynomial for dots at x
	 */
	public static Number calcNewtonPolynomialValue(Number x, Number[][] points, 
			Vector dividedDifferences) 
	{
		int n = points.length;

		Number y = Number.createScalar(0.0);
		Vector xDiffs = calcXDifferences(x, points);
		
		// Term i is multiplied by (x - x_0)...(x - x_(i-1)), giving O(n^2) multiplications.
		for (int i = 0; i < n; i++) // call for i-th step
		{
			Number sum = dividedDifferences.get(i).copy();
			for (int j = 0; j < i; j++) {
				sum.mult(xDiffs.get(j));
			}
			
			y.add(sum);
		}

		return y;
	}


	/****************************************
	 * Metod calculate divided differences
	 */
	public static Vector calcDividedDifferences(Number[][] points)
	{
		int n = points.length;

		Vector res = new DefaultVector(n);
		Number[][] diffs = new Number[n][n];

		for (int i = 0; i < n; i++) 
		{
			diffs[0][i] = points[i][1].copy(); // 1 - индекс того, с которым работаем (y - 1й параметр)
			res.set(0, diffs[0][0]);
		}

		// Row i of the table holds order-i differences; res takes the first entry of each row.
		for (int i = 1; i < n; i++) 
		{
			for (int j = 0; j < n - i; j++) 
			{
				// Nodes (0,1), (1,3), (2,7) give first differences 2, 4 and second difference 1,
				// i.e. 1 + 2x + x(x-1). Duplicate x values divide by zero.
				Number den = points[j + i][0].copy().minus(points[j][0]);
				diffs[i][j] = diffs[i - 1][j + 1].copy().minus(diffs[i - 1][j]).divide(den);
			}

			res.set(i, diffs[i][0]);
		}

		return res;
	}
	
	
	/*****************************
	 * Find count of (x - xi) at x from points
	 */
	public static Vector calcXDifferences(Number x, Number[][] points)
	{
		
		int n = points.length;

		Vector res = new DefaultVector(n);

		for (int i = 0; i < n; i++)
			res.set(i, x.copy().minus(points[i][0]));

		return res;
	}
	
}
