/*
 * Runs each listed interpolation method through SolutionDelegate the way the lab does: it builds a
 * variant from nested MapData records, then calls checkSomething, prepare and start. It then
 * compares the nodes, plot points, error values and Lebesgue values with the formula. Each
 * parameter row gives a method class, a grid code, a method parameter, a formula the method should
 * reproduce exactly, and the largest error allowed against sin(x).
 */
package mipt.crec.lab.compmath.interp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import mipt.data.impl.MapData;
import mipt.math.function.set.MathFactory;

/** Each method run as the lab runs it: 7 nodes on [0, 1] from a formula, 60 plot intervals. */
@RunWith(Parameterized.class)
public class InterpolationMethodsTest
{
	@Parameters(name = "{0} {2}")
	public static List<Object[]> methods()
	{
		// A degree-6 polynomial is fixed by 7 nodes, so the global methods are expected to give it
		// back exactly.
		String poly = "x^6-2*x^3+x";
		return Arrays.asList(new Object[][] {
			{"LagrangeMethod", 0, 0, poly, 1e-6}, {"NewtonMethod", 0, 0, poly, 1e-6},
			{"NewtonMethod", 0, 1, poly, 1e-6}, {"DirectMethod", 0, 0, poly, 1e-6},
			{"PiecewiseLinearMethod", 0, 0, "3*x-1", 4e-3}, {"CubicMethod", 0, 0, "x^3-x", 1e-4},
			{"CubicSplineMethod", 0, 0, "3*x-1", 4e-3}, {"LocalSplineMethod", 0, 0, "x^2-x", 4e-3},
			{"ZeroChebyshevMethod", 1, 0, poly, 1e-6}, {"ExtremumChebyshevMethod", 2, 0, poly, 1e-6}});
	}

	private final String method, exact;
	private final int grid, param;
	private final double tolerance;

	public InterpolationMethodsTest(String method, int grid, int param, String exact, double tolerance)
	{
		this.method = method;
		this.grid = grid;
		this.param = param;
		this.exact = exact;
		this.tolerance = tolerance;
	}

	/**
	 * Arguments alternate value then name, so data("T", 3, "matrix") sets "matrix" to 3; their
	 * count has to be even.
	 */
	static MapData data(String type, Object... valueNames)
	{
		MapData d = new MapData();
		d.setType(type);
		for (int i = 0; i < valueNames.length; i += 2)
			d.set(valueNames[i], (String)valueNames[i + 1]);
		return d;
	}

	/**
	 * Nests the records the lab reads: plotPoints, a table holding the data source, dots and a
	 * function block on [0, 1] with 7 nodes, and the algorithm's class name in the methods
	 * package.
	 */
	static MapData variant(int source, Object[][] dots, String formula, int grid, String method, int param, int plotPoints)
	{
		return data("VARIANT", plotPoints, "plotPoints",
			data("TABLE", source, "dataSource", 3, "matrix", dots, "dots", data("FUNCTION", formula, "formula",
				grid, "grid", 0.0, "a", 1.0, "b", 7, "nodeCount"), "functionBlock"), "table",
			data("ALGORITHM", "mipt.crec.lab.compmath.interp.math.methods." + method, "mathClass",
				param, "methodParams"), "algorithm");
	}

	/**
	 * Here the source is 0 and the dots are null, so the 7 nodes come from the formula. Sixty plot
	 * intervals give 61 interpolation points, from 0/60 to 60/60.
	 */
	private SolutionDelegate run(String formula)
	{
		MapData v = variant(0, null, formula, grid, method, param, 60);
		SolutionDelegate s = new SolutionDelegate();
		s.checkSomething(v);
		s.prepare(v, new MathFactory(), null);
		s.start();
		assertEquals(7, s.getDotCount());
		assertEquals(61, s.getInterpPointCount());
		return s;
	}

	/** The method reproduces a function of its own kind: it passes its nodes and nothing else fits. */
	@Test
	public void reproducesItsKind()
	{
		// The exact formula must be met to 1e-9; the looser tolerance only applies to sin.
		assertTrue(run(exact).getMainError().doubleValue() < 1e-9);
	}

	/** Near sin, through the nodes on the uniform grid; error and Lebesgue values as defined. */
	@Test
	public void followsSine()
	{
		SolutionDelegate s = run("sin(x)");
		double maxError = 0, maxLebesgue = 0;
		for (int i = 0; i <= 60; i++)
		{
			double x = s.getInterpArgument(i).doubleValue(), y = s.getInterpFunctionValue(i).doubleValue();
			// The plot points are always i/60 on [0, 1], whatever grid holds the nodes.
			assertEquals(i / 60.0, x, 1e-15);
			double lebesgue = s.getLebesgueFunctionValue(i).doubleValue();
			// On grid 0, every tenth plot point i/60 equals a node k/6 (for example i = 10 gives
			// 1/6). There the interpolant meets sin and the Lebesgue function is 1.
			if (grid == 0 && i % 10 == 0)
			{
				assertEquals(Math.sin(x), y, 1e-13);
				assertEquals(1, lebesgue, 1e-12);
			}
			assertEquals(Math.abs(Math.sin(x) - y), s.getDiffFunctionValue(i).doubleValue(), 1e-15);
			maxError = Math.max(maxError, Math.abs(Math.sin(x) - y));
			// The Lebesgue function never falls below 1, up to rounding.
			assertTrue(lebesgue > 1 - 1e-12);
			maxLebesgue = Math.max(maxLebesgue, lebesgue);
		}
		assertTrue(maxError + " > " + tolerance, maxError < tolerance);
		// A delta of 0 requires getMainError and getMaxLebesgue to be exactly the maxima over the
		// 61 points.
		assertEquals(maxError, s.getMainError().doubleValue(), 0);
		assertEquals(maxLebesgue, s.getMaxLebesgue().doubleValue(), 0);
	}
}
