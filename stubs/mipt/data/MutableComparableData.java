/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data;

/**
 * Mutable data with deep equality and a deep copy.
 */
public interface MutableComparableData extends MutableData
{
	Object copy();
}
