/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.impl;

import mipt.data.AbstractData;
import mipt.data.MutableComparableData;
import mipt.gui.data.DataView;
import mipt.gui.data.GUIData;

/**
 * GUI data over other data: fields go to the wrapped data, which also gives equality
 * (a wrapper equals its wrapped data).
 */
public class GUIWrapper extends AbstractData implements GUIData
{
	private final MutableComparableData data;
	private String name;
	private DataView view;

	public GUIWrapper(MutableComparableData data)
	{
		this.data = data;
	}

	public GUIWrapper(MutableComparableData data, String name, DataView view)
	{
		this(data);
		this.name = name;
		this.view = view;
	}

	public MutableComparableData getData()
	{
		return data;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public DataView getView()
	{
		return view;
	}

	public void setView(DataView view)
	{
		this.view = view;
	}

	public String getType()
	{
		return data.getType();
	}

	public void setType(String type)
	{
		data.setType(type);
	}

	public Object get(String name)
	{
		return data.get(name);
	}

	public void set(Object value, String name)
	{
		data.set(value, name);
	}

	public Object copy()
	{
		return new GUIWrapper((MutableComparableData)data.copy(), name, view);
	}

	public boolean equals(Object o)
	{
		return data.equals(o instanceof GUIWrapper ? ((GUIWrapper)o).data : o);
	}

	public int hashCode()
	{
		return data.hashCode();
	}

	public String toString()
	{
		return name;
	}
}
