/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.function.set;

import mipt.math.Number;

/** Makes the numbers a computation works with. */
public class MathFactory
{
	public Number createNumber(Double value)
	{
		return Number.createScalar(value);
	}
}
