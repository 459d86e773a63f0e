/*
 * Binds the shared number-options command to an MDI document: setDoc stores the document and
 * getModule returns its LabDocument's module. Unlike the computation commands, it keeps the base
 * enabling rule unchanged.
 */
package mipt.crec.lab.gui.commands.mdi.data;

import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.command.DocCommand;
import mipt.crec.lab.Module;
import mipt.crec.lab.gui.startup.mdi.LabDocument;

/**
 * mipt.crec.lab.gui.commands.data.NumberOptions adapted to docs.
 * 
 *
 */
public class NumberOptions extends mipt.crec.lab.gui.commands.data.NumberOptions implements DocCommand {
	private Doc doc;

	@Override
	public final Module getModule() {
		// Valid only after setDoc, since the module is read through the stored document.
		return ((LabDocument)getDoc().getDocument()).getModule();
	}

	@Override
	public void setDoc(Doc doc) {
		this.doc = doc;
	}
	
	protected final Doc getDoc() {
		return doc;
	}
		
}
