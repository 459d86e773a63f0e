/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.choice.tree;

import java.util.Enumeration;
import java.util.Objects;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import mipt.data.Data;
import mipt.data.DataSet;
import mipt.gui.choice.TreeModel;

/**
 * A tree model whose nodes hold data; a null parent means the top level.
 */
public class TreeChoiceModel extends TreeModel
{
	public void addData(Data data, Data parent)
	{
		addData(data, parent, null, false);
	}

	/**
	 * Adds the data before (or after) its sibling before, or last when before is not a child of parent.
	 */
	public void addData(Data data, Data parent, Data before, boolean after)
	{
		DefaultMutableTreeNode p = getNodeWith(parent), b = getNodeWith(before);
		int i = b != null && b.getParent() == p ? p.getIndex(b) + (after ? 1 : 0) : p.getChildCount();
		insertNodeInto(new DefaultMutableTreeNode(data), p, i);
	}

	public void removeData(Data data)
	{
		DefaultMutableTreeNode n = getNodeWith(data);
		if (n != null)
			removeNodeFromParent(n);
	}

	public Data[] getChildren(Data data)
	{
		DefaultMutableTreeNode n = getNodeWith(data);
		Data[] a = new Data[n.getChildCount()];
		for (int i = 0; i < a.length; i++)
			a[i] = data(n.getChildAt(i));
		return a;
	}

	/** The parent's data (null at the top level). */
	public Data getParent(Data data)
	{
		return data(getNodeWith(data).getParent());
	}

	/** The first data, depth-first, whose field has the value; null when none. */
	public Data findDataWith(String field, Object value)
	{
		for (DataSet.Iterator i = dataIterator(); i.hasNext();)
		{
			Data d = i.next();
			if (Objects.equals(d.get(field), value))
				return d;
		}
		return null;
	}

	/** All data depth-first. */
	public DataSet.Iterator dataIterator()
	{
		DataSet s = new DataSet();
		Enumeration<TreeNode> e = nodes();
		for (e.nextElement(); e.hasMoreElements();)
			s.add(data(e.nextElement()));
		return s.dataIterator();
	}

	static Data data(Object node)
	{
		return (Data)((DefaultMutableTreeNode)node).getUserObject();
	}
}
