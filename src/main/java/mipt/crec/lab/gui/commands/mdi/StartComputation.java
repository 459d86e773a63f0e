/*
 * Ties the shared start-computation command to an MDI document: setDoc stores the document, and
 * getModule takes the module from that document's LabDocument. Without a document the command is
 * always enabled as a singleton; with one, the base rule decides.
 */
package mipt.crec.lab.gui.commands.mdi;

import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.command.DocCommand;
import mipt.crec.lab.Module;
import mipt.crec.lab.gui.startup.mdi.LabDocument;

/**
 * A command to start lab process.
 *
 */
public class StartComputation extends mipt.crec.lab.gui.commands.StartComputation implements DocCommand {
	private Doc doc;

	@Override
	public final Module getModule() {
		return ((LabDocument)getDoc().getDocument()).getModule();
	}

	@Override
	public void setDoc(Doc doc) {
		this.doc = doc;
	}
	
	protected final Doc getDoc() {
		return doc;
	}
		
	@Override
	protected boolean shouldEnable() {
		if(doc == null)
			return true;  //singleton
		else {
			return super.shouldEnable();
		}
	}

}
