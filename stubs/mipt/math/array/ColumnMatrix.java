/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.array;

import mipt.math.Number;

/** A dense matrix of numbers held by reference. */
public class ColumnMatrix
{
	private final Number[][] elements;

	public ColumnMatrix(int rows, int columns)
	{
		elements = new Number[rows][columns];
	}

	public Number get(int i, int j)
	{
		return elements[i][j];
	}

	public void set(int i, int j, Number value)
	{
		elements[i][j] = value;
	}
}
