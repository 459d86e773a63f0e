/*
 * Saves the document's variant under a new file chosen by the user. execute preselects a file
 * through the data SaveAs_ helpers, asks for the target, confirms overwriting, asks for a variant
 * name, and then stores the variant through the document's LabDataDocModel. The file chooser is
 * created lazily on first use. It starts in the variants folder of the active document's type, or
 * in the current directory, and carries the environment's file filter.
 */
package mipt.crec.lab.gui.commands.mdi.data;

import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

import mipt.aaf.mdi.Doc;
import mipt.aaf.swing.resources.Save;
import mipt.common.Utils;
import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.Environment;
import mipt.crec.lab.data.DataModule;
import mipt.crec.lab.gui.commands.FileChooserApplicationCommand;
import mipt.crec.lab.gui.commands.mdi.SwingDocModuleCommand;
import mipt.crec.lab.gui.startup.mdi.data.LabDataDocModel;
import mipt.gui.FileChooser;

/**
 * 
 * A command to save current document in another file (or create it).
 * 
 */
public class SaveAs_ extends SwingDocModuleCommand {

	private FileChooser fileChooser;

	@Override
	public void execute(Object specification) {
		DataModule module = (DataModule)getModule();
		mipt.crec.lab.gui.commands.data.SaveAs_.selectFile(getFileChooser().getChooser(), module);
		File file = getFileChooser().chooseFileToSave(getParentComponent());
		// A null file ends the command without saving anything.
		if(file == null)
			return;
		if(file.exists()) {
			int action = mipt.crec.lab.gui.commands.data.SaveAs_.checkRewrite(getParentComponent(), file);
			// checkRewrite result -1 aborts the command. Result 0 means a read-only file: it is
			// reported and the whole dialog is reopened by a recursive call. Any other value
			// proceeds to save.
			if(action == -1)
				return;
			if(action == 0) {  //read-only file
				Save.showReadOnly(getParentComponent(), file.getPath());
				execute(specification);  //redo
				return;
			}
		}

		//save (check already made)
		try {
			// Any IOException from naming or storing the variant is shown as a cannot-create error
			// for the chosen path.
			String fileName = mipt.crec.lab.gui.commands.data.SaveAs_.askVariantName(file, module, getParentComponent());
			((LabDataDocModel)getDoc().getDocModel()).setVariant(module, fileName, true);
		}
		catch(IOException e) {
			getFileChooser().showFileError(getParentComponent(), Utils.getCantCreateString(file.getPath()));
		}
	}

	public final FileChooser getFileChooser() {
		// Built once on first use; setFileChooser can replace it at any time.
		if(fileChooser == null)
			fileChooser = initFileChooser();
		return fileChooser;
	}
	
	public void setFileChooser(FileChooser fileChooser) {
		this.fileChooser = fileChooser;
	}

	protected FileChooser initFileChooser() {
		Environment env = DefaultEnvironment.getTop();
		JFileChooser chooser = new JFileChooser(getInitialDirectory(env));
		return new FileChooser(FileChooserApplicationCommand.addFileFilter(chooser, env));
	}

	protected String getInitialDirectory(Environment env) {
		// The active document is found through this command's own document's MDI controller, so
		// getDoc must already be set here, unlike in Open_.
		Doc doc = getDoc().getMDIApplication().getMDIController().getActiveDoc();
		if(doc != null) {
			env = ((DefaultEnvironment)env).getChild(doc.getDocModel().getDocType());
			return env.getExistingFile(env.getVariantsFolder(), 1);
		}
		return env.getExistingFile(".", 1);
	}
}
