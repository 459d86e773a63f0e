/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.function.impl;

import mipt.math.Number;

/** x to a fixed power. */
public class PowFunction
{
	private final double power;

	public PowFunction(double power)
	{
		this.power = power;
	}

	/** A new number; x is left unchanged. */
	public Number calc(Number x)
	{
		return Number.createScalar(Math.pow(x.doubleValue(), power));
	}
}
