/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data;

/**
 * Finds records by the value of one field.
 */
public interface DataFinder
{
	Data[] findArrayWith(String name, Object value);
}
