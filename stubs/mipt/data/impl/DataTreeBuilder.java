/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data.impl;

import java.util.ArrayList;
import java.util.List;

import mipt.data.Data;
import mipt.data.DataSet;

/**
 * Flattens a nested list: every record in the data sets of the root, at any depth, becomes a node.
 */
public class DataTreeBuilder
{
	private MapData root;

	/** @param root MapData holding data sets of records, which may hold data sets in turn (null: none) */
	public DataTreeBuilder(Data root)
	{
		this.root = (MapData)root;
	}

	/**
	 * Gives the nodes, parents before children, in list order. A node is a MapData with the record's
	 * type and fields but no data sets, plus "parent": the parent's node, null at the top. So nodes
	 * only point up, and their equality and copies end.
	 */
	public Data[] buildTree()
	{
		List<Data> nodes = new ArrayList<Data>();
		if (root != null)
			add(root, null, nodes);
		return nodes.toArray(new Data[nodes.size()]);
	}

	private void add(MapData data, MapData parent, List<Data> nodes)
	{
		for (Object list : data.getFields().values())
			if (list instanceof DataSet)
				for (Data d : (DataSet)list)
				{
					MapData rec = (MapData)d, node = new MapData();
					node.setType(rec.getType());
					for (String name : rec.getFields().keySet())
						if (!(rec.get(name) instanceof DataSet))
							node.set(rec.get(name), name);
					node.set(parent, "parent");
					nodes.add(node);
					add(rec, node, nodes);
				}
	}
}
