/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.choice.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import mipt.data.Data;
import mipt.data.choice.event.DataActListener;
import mipt.data.choice.event.DataSelectListener;
import mipt.data.event.DataEvent;
import mipt.gui.data.choice.DataListChooser;
import mipt.gui.data.choice.event.DataListChoiceEvent;

/**
 * The choice in a tree of a TreeChoiceModel: tells select listeners of the user's selections (a
 * DataListChoiceEvent), act listeners of a double click or Enter.
 */
public class TreeSelector extends MouseAdapter implements DataListChooser, TreeSelectionListener, ActionListener
{
	private final JTree tree;
	private final List<DataSelectListener> selectListeners = new ArrayList<>();
	private final List<DataActListener> actListeners = new ArrayList<>();
	private boolean setting;

	public TreeSelector(JTree tree)
	{
		this.tree = tree;
		tree.addTreeSelectionListener(this);
		tree.addMouseListener(this);
		tree.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
	}

	public Data getChosenData()
	{
		TreePath p = tree.getSelectionPath();
		return p == null ? null : TreeChoiceModel.data(p.getLastPathComponent());
	}

	public int getChosenCount()
	{
		return tree.getSelectionCount();
	}

	public Data[] getChosenList()
	{
		TreePath[] ps = tree.getSelectionPaths();
		Data[] a = new Data[ps == null ? 0 : ps.length];
		for (int i = 0; i < a.length; i++)
			a[i] = TreeChoiceModel.data(ps[i].getLastPathComponent());
		return a;
	}

	/** Ignored while an earlier call is choosing (so selection listeners that roll back end). */
	public void setChosenData(Data data)
	{
		if (setting)
			return;
		setting = true;
		try
		{
			DefaultMutableTreeNode n = data == null ? null : ((TreeChoiceModel)tree.getModel()).getNodeWith(data);
			if (n == null)
				tree.clearSelection();
			else
			{
				TreePath p = new TreePath(n.getPath());
				tree.setSelectionPath(p);
				tree.scrollPathToVisible(p);
			}
		}
		finally
		{
			setting = false;
		}
	}

	public void addSelectListener(DataSelectListener l)
	{
		selectListeners.add(l);
	}

	public void addActListener(DataActListener l)
	{
		actListeners.add(l);
	}

	/** Tells the select listeners, unless the selection was set by setChosenData or has changed since. */
	public void valueChanged(TreeSelectionEvent e)
	{
		if (setting || !Objects.equals(e.getNewLeadSelectionPath(), tree.getSelectionModel().getLeadSelectionPath()))
			return;
		DataEvent event = new DataListChoiceEvent(this, getChosenList());
		for (DataSelectListener l : selectListeners)
			l.selected(event);
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && tree.getRowForLocation(e.getX(), e.getY()) >= 0)
			actionPerformed(null);
	}

	/** Enter: tells the act listeners of the chosen data. */
	public void actionPerformed(ActionEvent e)
	{
		Data d = getChosenData();
		if (d != null)
			for (DataActListener l : actListeners)
				l.actRequired(new DataEvent(this, d));
	}
}
