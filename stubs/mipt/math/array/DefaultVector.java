/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.array;

import mipt.math.Number;

/** A vector of n numbers held by reference. */
public class DefaultVector implements Vector
{
	private final Number[] elements;

	public DefaultVector(int n)
	{
		elements = new Number[n];
	}

	public Number get(int i)
	{
		return elements[i];
	}

	public void set(int i, Number value)
	{
		elements[i] = value;
	}

	public int size()
	{
		return elements.length;
	}
}
