/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math;

/**
 * A real number held in a double. add, minus, mult, divide and setMinus change the receiver and
 * return it; copy and the static makers give new numbers.
 */
public class Number
{
	private double value;

	private Number(double value)
	{
		this.value = value;
	}

	public static Number createScalar(double value)
	{
		return new Number(value);
	}

	public static Number zero()
	{
		return new Number(0);
	}

	/** A new number of like's kind: 1 when one is true, else 0. */
	public static Number createConstant(Number like, boolean one)
	{
		return new Number(one ? 1 : 0);
	}

	/** a - b as a new number. */
	public static Number minus(Number a, Number b)
	{
		return new Number(a.value - b.value);
	}

	public Number copy()
	{
		return new Number(value);
	}

	public Number add(Number x)
	{
		value += x.value;
		return this;
	}

	public Number minus(Number x)
	{
		value -= x.value;
		return this;
	}

	public Number mult(Number x)
	{
		return mult(x.value);
	}

	public Number mult(double x)
	{
		value *= x;
		return this;
	}

	public Number divide(Number x)
	{
		value /= x.value;
		return this;
	}

	public Number setMinus()
	{
		value = -value;
		return this;
	}

	public int signum()
	{
		return compareTo(0.0);
	}

	public int compareTo(Number x)
	{
		return compareTo(x.value);
	}

	/** Exactly -1, 0 or 1; -0.0 equals 0.0. */
	public int compareTo(double x)
	{
		return value < x ? -1 : value > x ? 1 : 0;
	}

	public double doubleValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return Double.toString(value);
	}
}
