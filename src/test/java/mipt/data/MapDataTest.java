package mipt.data;

import static org.junit.Assert.*;

import org.junit.Test;

import mipt.data.impl.DataTreeBuilder;
import mipt.data.impl.DefaultDataWrapper;
import mipt.data.impl.MapData;
import mipt.data.impl.ParentDataFinder;

public class MapDataTest
{
	private static MapData data(String type, String name, Data... children)
	{
		MapData d = new MapData();
		d.setType(type);
		d.set(name, "name");
		DataSet set = new DataSet();
		for (Data c : children)
			set.add(c);
		d.set(set, "LAB");
		return d;
	}

	@Test
	public void equalityAndCopyAreDeep()
	{
		MapData d = data("LAB", "a", data("LAB", "b"));
		d.set(new Object[][] {{1.0, 2.0}}, "dots");
		MapData c = (MapData)d.copy();
		assertEquals(d, c);
		assertEquals(d.hashCode(), c.hashCode());
		assertEquals(new DefaultDataWrapper(c), d);
		assertEquals(d, new DefaultDataWrapper(c));
		((Object[][])c.get("dots"))[0][0] = 3.0;
		assertNotEquals(d, c);
		c = (MapData)d.copy();
		((MutableData)c.getDataSet("LAB").get(0)).set("x", "name");
		assertNotEquals(d, c);
		assertEquals("b", d.getDataSet("LAB").get(0).getString("name"));
	}

	@Test
	public void treeFlattensNestedLists()
	{
		MapData root = data("LABS", null, data("LAB_CATEGORY", "c1", data("LAB_CATEGORY", "c2", data("LAB", "l"))),
			data("LAB_CATEGORY", "c3"));
		Data[] tree = new DataTreeBuilder(root).buildTree();
		assertEquals(4, tree.length);
		DataFinder f = new ParentDataFinder(tree);
		Data[] top = f.findArrayWith("parent", null);
		assertEquals("c1", top[0].getString("name"));
		assertEquals("c3", top[1].getString("name"));
		Data c2 = f.findArrayWith("parent", top[0])[0];
		Data lab = f.findArrayWith("parent", c2)[0];
		assertEquals("l", lab.getString("name"));
		assertNull(lab.getDataSet("LAB"));
		assertEquals(lab, ((MutableComparableData)lab).copy());
	}
}
