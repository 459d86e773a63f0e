/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data.impl;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import mipt.data.AbstractData;
import mipt.data.Data;
import mipt.data.DataSet;
import mipt.data.DataWrapper;
import mipt.data.MutableComparableData;

/**
 * Data over a map of fields plus a type. Equality and copy() go deep into nested data, data sets
 * and arrays. The bean properties type and fields let XMLEncoder write it.
 */
public class MapData extends AbstractData
{
	private String type;
	private Map<String, Object> fields;

	public MapData()
	{
		this(8);
	}

	public MapData(int capacity)
	{
		fields = new LinkedHashMap<String, Object>(capacity);
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public Map<String, Object> getFields()
	{
		return fields;
	}

	public void setFields(Map<String, Object> fields)
	{
		this.fields = fields;
	}

	public Object get(String name)
	{
		return fields.get(name);
	}

	/** A null value removes the field. */
	public void set(Object value, String name)
	{
		if (value == null)
			fields.remove(name);
		else
			fields.put(name, value);
	}

	public Object copy()
	{
		MapData d = new MapData(fields.size());
		d.type = type;
		for (Map.Entry<String, Object> e : fields.entrySet())
			d.fields.put(e.getKey(), copyValue(e.getValue()));
		return d;
	}

	private static Object copyValue(Object v)
	{
		if (v instanceof MutableComparableData)
			return ((MutableComparableData)v).copy();
		if (v instanceof DataSet)
		{
			DataSet s = new DataSet();
			for (Data d : (DataSet)v)
				s.add((Data)copyValue(d));
			return s;
		}
		if (v instanceof Object[])
		{
			Object[] a = ((Object[])v).clone();
			for (int i = 0; i < a.length; i++)
				a[i] = copyValue(a[i]);
			return a;
		}
		return v;
	}

	/** Deep; a wrapper equals its contents. */
	public boolean equals(Object o)
	{
		if (o instanceof DataWrapper)
			return o.equals(this);
		if (!(o instanceof MapData))
			return false;
		MapData d = (MapData)o;
		if (!Objects.equals(type, d.type) || fields.size() != d.fields.size())
			return false;
		for (Map.Entry<String, Object> e : fields.entrySet())
			if (!Arrays.deepEquals(new Object[] {e.getValue()}, new Object[] {d.fields.get(e.getKey())}))
				return false;
		return true;
	}

	public int hashCode()
	{
		int h = Objects.hashCode(type);
		for (Map.Entry<String, Object> e : fields.entrySet())
			h += e.getKey().hashCode() ^ Arrays.deepHashCode(new Object[] {e.getValue()});
		return h;
	}
}
