/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.choice;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * A JTree that can expand or collapse a path.
 */
public class Tree extends JTree
{
	public Tree(TreeModel model)
	{
		super(model);
	}

	/** Shows the top level: the root, hidden or not, is expanded. */
	public void addNotify()
	{
		super.addNotify();
		expandPath(new TreePath(getModel().getRoot()));
	}

	/** Expands (with its parents) or collapses the path. */
	public void setExpandedPath(TreePath path, boolean expanded)
	{
		setExpandedState(path, expanded);
	}
}
