/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data;

/**
 * Base of data: the typed getters and setBoolean over get and set.
 */
public abstract class AbstractData implements MutableComparableData
{
	/**
	 * Whether all the data have the same type (true for an empty array).
	 */
	public static boolean areOfOneType(Data[] list)
	{
		for (Data d : list)
			if (!java.util.Objects.equals(d.getType(), list[0].getType()))
				return false;
		return true;
	}

	public String getString(String name)
	{
		Object v = get(name);
		return v == null ? null : v.toString();
	}

	public int getInt(String name)
	{
		Object v = get(name);
		return v instanceof Number ? ((Number)v).intValue() : 0;
	}

	public boolean getBoolean(String name)
	{
		return Boolean.TRUE.equals(get(name));
	}

	public Data getData(String name)
	{
		return (Data)get(name);
	}

	public DataSet getDataSet(String name)
	{
		return (DataSet)get(name);
	}

	public void setBoolean(boolean value, String name)
	{
		set(Boolean.valueOf(value), name);
	}
}
