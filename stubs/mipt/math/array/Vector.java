/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.array;

import mipt.math.Number;

public interface Vector
{
	Number get(int i);

	void set(int i, Number value);

	int size();
}
