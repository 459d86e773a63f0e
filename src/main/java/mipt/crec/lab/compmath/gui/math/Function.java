package mipt.crec.lab.compmath.gui.math;

import mipt.math.Number;

/**
 * Grids of interpolation nodes over [a, b] and the map of [a, b] onto [-1, 1].
 */
public class Function
{
	/** The grid kinds, as the table block's "grid" field stores them. */
	public static final class GridType
	{
		public static final int UNIFORM = 0;
		public static final int ZERO_CHEBYSHEV = 1;
		public static final int EXTREMUM_CHEBYSHEV = 2;
		public static final int UNIFORM_EVEN_TRIGONOMETRIC = 3;
		public static final int UNIFORM_ODD_TRIGONOMETRIC = 4;
	}

	/** (2x - a - b)/(b - a) as a new number: a goes to -1, b to 1. */
	public static Number mapReal2Chebyshev(Number x, double a, double b)
	{
		return Number.createScalar((2 * x.doubleValue() - a - b) / (b - a));
	}

	/**
	 * n ascending nodes over [a, b]: the zeros of T_n or the extrema of T_(n-1) mapped from
	 * [-1, 1], else uniform. Uniform and extremum grids hold a and b exactly.
	 */
	public static double[] createGrid(int type, double a, double b, int n)
	{
		double[] x = new double[n];
		for (int i = 0; i < n; i++)
			x[i] = type == GridType.ZERO_CHEBYSHEV ? (a + b) / 2 - (b - a) / 2 * Math.cos((2 * i + 1) * Math.PI / (2 * n))
				: type == GridType.EXTREMUM_CHEBYSHEV ? (a + b) / 2 - (b - a) / 2 * Math.cos(i * Math.PI / (n - 1))
				: a + (b - a) * i / (n - 1);
		if (type != GridType.ZERO_CHEBYSHEV && n > 1)
		{
			x[0] = a;
			x[n - 1] = b;
		}
		return x;
	}
}
