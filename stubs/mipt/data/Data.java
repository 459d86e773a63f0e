/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data;

/**
 * A typed record of named fields; nested records and lists of records are fields too.
 */
public interface Data
{
	String getType();

	Object get(String name);

	String getString(String name);

	/** 0 when the field is absent. */
	int getInt(String name);

	/** false when the field is absent. */
	boolean getBoolean(String name);

	Data getData(String name);

	DataSet getDataSet(String name);
}
