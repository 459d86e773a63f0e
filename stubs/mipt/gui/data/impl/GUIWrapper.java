/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.impl;

import mipt.data.MutableComparableData;
import mipt.data.impl.DefaultDataWrapper;
import mipt.gui.data.DataView;
import mipt.gui.data.GUIData;

/**
 * GUI data over other data: fields go to the wrapped data, which also gives equality
 * (a wrapper equals its wrapped data).
 */
public class GUIWrapper extends DefaultDataWrapper implements GUIData
{
	private String name;
	private DataView view;

	public GUIWrapper(MutableComparableData data)
	{
		super(data);
	}

	public GUIWrapper(MutableComparableData data, String name, DataView view)
	{
		this(data);
		this.name = name;
		this.view = view;
	}

	public MutableComparableData getData()
	{
		return getContents();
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

	public String toString()
	{
		return name;
	}
}
