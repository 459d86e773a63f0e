/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data.impl;

import mipt.data.AbstractData;
import mipt.data.DataWrapper;
import mipt.data.MutableComparableData;

/**
 * Hands every field and the type on to its contents; equals compares contents, copy copies them.
 */
public class DefaultDataWrapper extends AbstractData implements DataWrapper
{
	private MutableComparableData contents;

	public DefaultDataWrapper(MutableComparableData contents)
	{
		this.contents = contents;
	}

	public MutableComparableData getContents()
	{
		return contents;
	}

	public String getType()
	{
		return contents.getType();
	}

	public void setType(String type)
	{
		contents.setType(type);
	}

	public Object get(String name)
	{
		return contents.get(name);
	}

	public void set(Object value, String name)
	{
		contents.set(value, name);
	}

	public Object copy()
	{
		return new DefaultDataWrapper((MutableComparableData)contents.copy());
	}

	public boolean equals(Object o)
	{
		return contents.equals(o instanceof DataWrapper ? ((DataWrapper)o).getContents() : o);
	}

	public int hashCode()
	{
		return contents.hashCode();
	}
}
