/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.choice.tree;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import mipt.data.Data;
import mipt.gui.choice.Tree;
import mipt.gui.data.DataView;
import mipt.gui.data.GUIData;
import mipt.gui.data.choice.DataListChoiceManager;

/**
 * Data chosen in a tree (top level at the root, which is hidden); one TreeChoiceModel and one
 * TreeSelector serve all the getters. GUIData are drawn with their views.
 */
public class TreeManager implements DataListChoiceManager
{
	private final TreeChoiceModel model = new TreeChoiceModel();
	private final Tree tree = new Tree(model);
	private final TreeSelector selector = new TreeSelector(tree);
	private JScrollPane pane;

	public TreeManager()
	{
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new DefaultTreeCellRenderer()
		{
			public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean focus)
			{
				super.getTreeCellRendererComponent(t, value, sel, expanded, leaf, row, focus);
				Object o = ((DefaultMutableTreeNode)value).getUserObject();
				DataView v = o instanceof GUIData ? ((GUIData)o).getView() : null;
				int style = v == null ? -1 : v.getFontStyle((Data)o);
				setFont(style < 0 ? null : t.getFont().deriveFont(style));
				if (v != null)
					setIcon(v.getIcon((Data)o, expanded ? 1 : 0));
				return this;
			}
		});
	}

	public Tree getTree()
	{
		return tree;
	}

	public TreeChoiceModel getModel()
	{
		return model;
	}

	public TreeChoiceModel getTreeModel()
	{
		return model;
	}

	public TreeChoiceModel getDataModel()
	{
		return model;
	}

	public TreeSelector getChooser()
	{
		return selector;
	}

	public TreeSelector getListChooser()
	{
		return selector;
	}

	public TreeSelector getListSelector()
	{
		return selector;
	}

	public TreeSelector getActor()
	{
		return selector;
	}

	public Component getEventComponent()
	{
		return tree;
	}

	/** The tree in a scroll pane. */
	public Component getComponent()
	{
		if (pane == null)
			pane = new JScrollPane(tree);
		return pane;
	}

	public void setSingleChoiceMode(boolean single)
	{
		tree.getSelectionModel().setSelectionMode(single ? TreeSelectionModel.SINGLE_TREE_SELECTION : TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
	}
}
