/*
 * Checks SolutionDelegate on variants built by InterpolationMethodsTest.variant. One test
 * interpolates a table of hand-entered dots; the other has checkSomething refuse Chebyshev methods
 * given the wrong source or grid.
 */
package mipt.crec.lab.compmath.interp;

import static mipt.crec.lab.compmath.interp.InterpolationMethodsTest.variant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import mipt.data.impl.MapData;
import mipt.math.function.set.MathFactory;

public class SolutionDelegateTest
{
	/** Table rows are sorted by x and edited cells (Strings) parsed; no formula gives no errors. */
	@Test
	public void interpolatesTableData()
	{
		// The rows are unsorted and mix Strings with Doubles. Sorted they are (-1, 1), (0, 0), (1,
		// 1), which the Lagrange polynomial x^2 passes through.
		Object[][] dots = {{"1", 1.0}, {-1.0, " 1"}, {0.0, 0.0}};
		MapData v = variant(1, dots, "sin(x)", 0, "LagrangeMethod", 0, 4);
		SolutionDelegate s = new SolutionDelegate();
		s.checkSomething(v);
		s.prepare(v, new MathFactory(), null);
		s.start();
		assertFalse(s.isFuncImporter());
		// Four intervals on [-1, 1] give the points -1, -0.5, 0, 0.5, 1. At 0.5 the basis values
		// are 0.125, 0.75 and 0.375 in absolute value, which sum to 1.25.
		double[] lebesgue = {1, 1.25, 1, 1.25, 1};
		for (int i = 0; i < 5; i++)
		{
			double x = i / 2.0 - 1;
			assertEquals(x, s.getInterpArgument(i).doubleValue(), 1e-15);
			assertEquals(x * x, s.getInterpFunctionValue(i).doubleValue(), 1e-15);
			assertEquals(lebesgue[i], s.getLebesgueFunctionValue(i).doubleValue(), 1e-15);
			assertNull(s.getDiffFunctionValue(i));
		}
		assertEquals(1.25, s.getMaxLebesgue().doubleValue(), 1e-15);
		assertNull(s.getMainError());
	}

	/** A Chebyshev method needs the formula on its own grid. */
	@Test
	public void refusesChebyshevOffItsGrid()
	{
		// Each case is a method, a data source and a grid; the exception's message must be the
		// method name.
		Object[][] cases = {{"ZeroChebyshevMethod", 0, 2}, {"ZeroChebyshevMethod", 1, 1},
			{"ExtremumChebyshevMethod", 0, 1}, {"ExtremumChebyshevMethod", 1, 2}};
		for (Object[] c : cases)
			try
			{
				new SolutionDelegate().checkSomething(variant((Integer)c[1], new Object[0][], "x", (Integer)c[2], (String)c[0], 0, 4));
				fail(c[0] + " accepted");
			}
			catch (IllegalStateException e)
			{
				assertEquals(c[0], e.getMessage());
			}
	}
}
