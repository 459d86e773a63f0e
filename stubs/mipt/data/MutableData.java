/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data;

/**
 * Data whose fields can be set; the value comes first, the field name second.
 */
public interface MutableData extends Data
{
	void setType(String type);

	void set(Object value, String name);

	void setBoolean(boolean value, String name);
}
