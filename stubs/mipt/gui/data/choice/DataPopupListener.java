/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.choice;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Shows a popup menu over a chosen row of a tree; the row under the mouse is chosen first.
 */
public class DataPopupListener extends MouseAdapter
{
	private final JPopupMenu menu;

	/** choice: the manager whose event component this listens to. */
	public DataPopupListener(JPopupMenu menu, DataListChoiceManager choice)
	{
		this.menu = menu;
	}

	public void mousePressed(MouseEvent e)
	{
		popup(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		popup(e);
	}

	private void popup(MouseEvent e)
	{
		if (!e.isPopupTrigger() || !(e.getComponent() instanceof JTree))
			return;
		JTree tree = (JTree)e.getComponent();
		TreePath p = tree.getPathForLocation(e.getX(), e.getY());
		if (p == null)
			return;
		if (!tree.isPathSelected(p))
			tree.setSelectionPath(p);
		menu.show(tree, e.getX(), e.getY());
	}
}
