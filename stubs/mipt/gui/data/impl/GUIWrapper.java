/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.impl;

import java.util.Objects;

import mipt.data.Data;
import mipt.data.MutableComparableData;
import mipt.data.impl.DefaultDataWrapper;
import mipt.gui.data.DataView;
import mipt.gui.data.GUIData;

/**
 * GUI data over other data: fields go to the wrapped data, which also gives equality
 * (a wrapper equals its wrapped data), but for an entry of a variant, which stands for its file.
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

	/** A copy of the entry's data: a document opened from the entry edits its own. */
	public MutableComparableData getData()
	{
		return (MutableComparableData)getContents().copy();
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

	/** A variant's entry equals any data of the same labId and fileName, edited or not. */
	public boolean equals(Object o)
	{
		Object file = get("fileName");
		if (file == null || !(o instanceof Data))
			return super.equals(o);
		return file.equals(((Data)o).get("fileName")) && Objects.equals(get("labId"), ((Data)o).get("labId"));
	}

	public int hashCode()
	{
		return get("fileName") == null ? super.hashCode() : Objects.hash(get("labId"), get("fileName"));
	}

	public String toString()
	{
		return name;
	}
}
