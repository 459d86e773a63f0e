package mipt.crec.lab.compmath;

import java.util.Arrays;
import java.util.Comparator;

import mipt.crec.lab.common.compute.ComputingListener;
import mipt.crec.lab.compmath.gui.math.Function;
import mipt.data.Data;
import mipt.math.function.arg.DependenceFunction;
import mipt.math.function.set.MathFactory;

/**
 * Reads a variant's "table" block: with dataSource 0 the nodes lie on the functionBlock's grid
 * and take the formula's values, else they are the rows of the dots table.
 */
public abstract class TableBlockDelegate
{
	/** The table's dataSource: 0 for the formula, else the dots table. */
	protected int importer;
	/** The nodes as {x, y} rows, ascending in x. */
	protected Double[][] dots;
	/** The node xs and their count. */
	protected double[] xs;
	protected int length;
	/** The interpolation interval and the plotted one, {from, to}; null for an empty dots table. */
	protected Double[] xInterval, xVisualInterval;
	protected DependenceFunction function;

	public abstract DependenceFunction getFunction();

	/** Throws when the variant cannot be computed. */
	public abstract void checkSomething(Data data) throws IllegalStateException;

	/** Computes what prepare made ready; returns the thread it runs on, or null when done. */
	public abstract Thread start();

	/** Reads the nodes; a number may come as a String from cell editing. */
	public void prepare(Data data, MathFactory factory, ComputingListener listener) throws RuntimeException
	{
		Data table = data.getData("table");
		importer = table.getInt("dataSource");
		if (importer == 0)
		{
			Data block = table.getData("functionBlock");
			double a = toDouble(block.get("a")), b = toDouble(block.get("b"));
			getFunction().setFormula(block.getString("formula"));
			xs = Function.createGrid(block.getInt("grid"), a, b, block.getInt("nodeCount"));
			dots = new Double[xs.length][];
			for (int i = 0; i < xs.length; i++)
				dots[i] = new Double[] {xs[i], getFunction().calc(factory.createNumber(xs[i])).doubleValue()};
			xInterval = new Double[] {a, b};
		}
		else
		{
			Object[][] rows = (Object[][])table.get("dots");
			dots = new Double[rows.length][];
			for (int i = 0; i < rows.length; i++)
				dots[i] = new Double[] {toDouble(rows[i][0]), toDouble(rows[i][1])};
			Arrays.sort(dots, Comparator.comparing((Double[] row) -> row[0]));
			xs = new double[dots.length];
			for (int i = 0; i < dots.length; i++)
				xs[i] = dots[i][0];
			xInterval = dots.length == 0 ? null : new Double[] {dots[0][0], dots[dots.length - 1][0]};
		}
		length = dots.length;
		xVisualInterval = xInterval;
	}

	private static double toDouble(Object value)
	{
		return value instanceof String ? Double.parseDouble(((String)value).trim()) : ((Number)value).doubleValue();
	}
}
