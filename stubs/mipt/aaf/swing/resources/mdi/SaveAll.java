/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.resources.mdi;

import java.util.Iterator;

import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.DocModel;

/**
 * Saves every changed doc; enabled while there is one.
 */
public class SaveAll extends SwingDocCommand
{
	public void execute(Object specification)
	{
		for (Iterator<Doc> docs = getMDIController().getDocsIterator(); docs.hasNext();)
		{
			DocModel model = docs.next().getDocModel();
			if (model.isChanged())
				model.save();
		}
	}

	protected boolean shouldEnable()
	{
		for (Iterator<Doc> docs = getMDIController().getDocsIterator(); docs.hasNext();)
			if (docs.next().getDocModel().isChanged())
				return true;
		return false;
	}
}
