/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.resources.mdi;

import java.text.MessageFormat;
import java.util.Iterator;

import javax.swing.JOptionPane;

import mipt.aaf.mdi.Doc;

/**
 * Closes every doc, asking whether to save each changed one; Cancel stops.
 */
public class CloseAllDocs extends SwingDocCommand
{
	public void execute(Object specification)
	{
		closeAll();
	}

	/** false when the user cancelled. */
	protected boolean closeAll()
	{
		for (Iterator<Doc> docs = getMDIController().getDocsIterator(); docs.hasNext();)
			if (!close(docs.next()))
				return false;
		return true;
	}

	/** Asks (Yes saves, No drops the changes) if the doc is changed; false when cancelled. */
	protected boolean close(Doc doc)
	{
		if (doc.getDocModel().isChanged())
		{
			getMDIController().setActiveDoc(doc);
			int answer = JOptionPane.showConfirmDialog(getParentComponent(), MessageFormat.format(getString("SaveChanges"), getDocName(doc)));
			if (answer != JOptionPane.YES_OPTION && answer != JOptionPane.NO_OPTION)
				return false;
			if (answer == JOptionPane.YES_OPTION)
				doc.getDocModel().save();
		}
		getMDIController().removeDoc(doc);
		return true;
	}

	/** How the question names the doc: its title. */
	protected String getDocName(Doc doc)
	{
		return doc.getDocModel().getTitle();
	}
}
