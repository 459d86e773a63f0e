package mipt.crec.lab.gui.commands.mdi;

import mipt.aaf.swing.resources.mdi.SwingDocCommand;
import mipt.crec.lab.Module;
import mipt.crec.lab.gui.Resources;
import mipt.crec.lab.gui.startup.mdi.LabDocument;

/**
 * Module-specific SwingDocCommand.
 * 
 * This class just forwards getModule() call to
 * internal document.
 * 
 * Also it defines its own getString() method that shadows
 * superclass's one.
 *
 */
public abstract class SwingDocModuleCommand extends SwingDocCommand {

	/**
	 * The document must be a LabDocument, otherwise the cast fails.
	 */
	public final Module getModule() { 
		return ((LabDocument)getDoc().getDocument()).getModule();
	}
	
	/**
	 * Keys are looked up in the shared lab Resources, not in the superclass's bundle.
	 */
	@Override
	protected String getString(String key) {
		return Resources.getInstance().getString(null, key);
	}
}
