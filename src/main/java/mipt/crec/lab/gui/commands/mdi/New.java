package mipt.crec.lab.gui.commands.mdi;

import java.io.FileNotFoundException;
import java.io.IOException;

import mipt.common.Utils;
import mipt.crec.lab.AbstractModule;
import mipt.crec.lab.io.VariantIO;
import mipt.gui.UIUtils;

/**
 * A command to load and create a new document from default variant (file).
 * 
 * This does as follows:
 * 1) 	load a default variant file, see
 * {@link AbstractModule#DEFAULT_VARIANT}
 * 2) 	open a new document on base of the stuff loaded in the previous step.
 *
 */
public class New extends SwingDocModuleCommand {
	@Override
	public void execute(Object specification) {
		// The default variant is resolved through the module's environment, so each module can
		// supply its own default file.
		String fileName = AbstractModule.DEFAULT_VARIANT;
		try {
			AbstractModule module = (AbstractModule) getModule();
			Object variant = VariantIO.getVariantIO().loadVariant(module.getEnvironment(), 
					fileName);
			// The loaded variant becomes the new document's content; the first and third arguments
			// are passed as null.
			getDoc().getMDIApplication().getMDIController().docOpening(null, variant, null);
		}
		catch(FileNotFoundException e) {
			UIUtils.showError(getParentComponent(), Utils.getFileNotFoundString(fileName));
			
		}
		catch(IOException e) {
			UIUtils.showError(getParentComponent(), Utils.getErrorInFileString(fileName));
		}
	}
}
