/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.choice;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * A model of DefaultMutableTreeNodes under a root without an object; finds nodes by their objects.
 */
public class TreeModel extends DefaultTreeModel
{
	private boolean byEquals;

	public TreeModel()
	{
		super(new DefaultMutableTreeNode());
	}

	/** Whether nodes are found by equals rather than by identity. */
	public boolean isCompareObjectsByEquals()
	{
		return byEquals;
	}

	public void setCompareObjectsByEquals(boolean byEquals)
	{
		this.byEquals = byEquals;
	}

	/**
	 * The first node, depth-first, holding the object (null gives the root); null when none does.
	 */
	public DefaultMutableTreeNode getNodeWith(Object object)
	{
		for (Enumeration<TreeNode> e = nodes(); e.hasMoreElements();)
		{
			DefaultMutableTreeNode n = (DefaultMutableTreeNode)e.nextElement();
			Object o = n.getUserObject();
			if (o == object || byEquals && o != null && o.equals(object))
				return n;
		}
		return null;
	}

	/** All nodes depth-first, the root first. */
	protected Enumeration<TreeNode> nodes()
	{
		return ((DefaultMutableTreeNode)root).preorderEnumeration();
	}
}
