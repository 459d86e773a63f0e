/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.mdi;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

import mipt.aaf.ApplicationView;
import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.MDIView;
import mipt.gui.ComponentOwner;

/**
 * Docs in the tabs of a tabbed pane; the selected tab is the active doc.
 */
public class TabbedMDIView implements MDIView, ComponentOwner
{
	private final MDISwingApplicationView view;
	private final JTabbedPane tabs;
	private final List<Doc> docs = new ArrayList<Doc>();

	public TabbedMDIView(MDISwingApplicationView view, JTabbedPane tabs)
	{
		this.view = view;
		this.tabs = tabs;
		tabs.addChangeListener(e -> {
			int i = tabs.getSelectedIndex();
			if (i >= 0)
				docs.get(i).getMDIApplication().setActiveDoc(docs.get(i));
		});
	}

	public ApplicationView getApplicationView()
	{
		return view;
	}

	public Component getComponent()
	{
		return tabs;
	}

	public void addDoc(Doc doc)
	{
		docs.add(doc);
		tabs.addTab(doc.getDocModel().getTitle(), ((ComponentOwner) doc.getRootPart()).getComponent());
	}

	public void removeDoc(Doc doc)
	{
		int i = docs.indexOf(doc);
		docs.remove(i);
		tabs.removeTabAt(i);
	}

	public void activateDoc(Doc doc)
	{
		tabs.setSelectedIndex(docs.indexOf(doc));
	}

	public void updateDoc(Doc doc)
	{
		tabs.setTitleAt(docs.indexOf(doc), doc.getDocModel().getTitle());
	}
}
