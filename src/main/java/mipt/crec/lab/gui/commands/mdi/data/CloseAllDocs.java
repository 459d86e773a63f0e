package mipt.crec.lab.gui.commands.mdi.data;

import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.data.DataDocModel;

/**
 * CloseAllDocs that names documents by the "name" field of their data.
 * 
 * 
 */
public class CloseAllDocs extends mipt.aaf.swing.resources.mdi.CloseAllDocs {

	/**
	 * Requires a DataDocModel; the result is null when the data has no "name".
	 */
	@Override
	protected String getDocName(Doc doc) {
		return ((DataDocModel)doc.getDocModel()).getDocData().getString("name");
	}
}
