/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data.impl;

import java.util.ArrayList;
import java.util.List;

import mipt.data.Data;
import mipt.data.DataFinder;

/**
 * Finds nodes (e.g. of {@link DataTreeBuilder#buildTree()}) by a field, e.g. their parent.
 */
public class ParentDataFinder implements DataFinder
{
	private Data[] nodes;

	public ParentDataFinder(Data[] nodes)
	{
		this.nodes = nodes;
	}

	/** The nodes whose field is the value (same or equal; null: absent), in order. */
	public Data[] findArrayWith(String name, Object value)
	{
		List<Data> found = new ArrayList<Data>();
		for (Data d : nodes)
		{
			Object v = d.get(name);
			if (v == value || value != null && value.equals(v))
				found.add(d);
		}
		return found.toArray(new Data[found.size()]);
	}
}
