/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data;

/**
 * Data that hands every field on to the data it wraps.
 */
public interface DataWrapper extends MutableComparableData
{
	MutableComparableData getContents();
}
