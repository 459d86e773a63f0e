/*
 * Lets the user pick a variant file in a single-file chooser and turns the chosen File into a
 * loaded variant, which becomes the document part id for the base open-document command. The
 * chooser is built through initDocChooser. It starts in the variants folder of the active
 * document's type, or in the current directory when no document is active, and the environment's
 * file filter is added to it.
 */
package mipt.crec.lab.gui.commands.mdi;

import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

import mipt.aaf.mdi.Doc;
import mipt.aaf.swing.resources.mdi.OpenDoc_;
import mipt.common.Utils;
import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.Environment;
import mipt.crec.lab.gui.commands.FileChooserApplicationCommand;
import mipt.crec.lab.io.VariantIO;
import mipt.gui.UIUtils;
import mipt.gui.choice.SingleFileChooser;
import mipt.gui.choice.SingleObjectChooser;

/**
 * A command to open a document from a variant file chosen by the user.
 *
 */
public class Open_ extends OpenDoc_ {

	@Override
	protected Object getDocPartId(Object chosen) {
		// The chosen object is cast to File, so the chooser must yield files. Any load failure is
		// shown to the user and null is returned instead of a variant.
		String path = ((File) chosen).getPath();
		try {
			return VariantIO.getVariantIO().loadVariant(DefaultEnvironment.getTop(), path);
		}
		catch(RuntimeException e) {
			// Runtime failures from loading show their own message, while I/O failures get a
			// generic error-in-file message naming the path.
			UIUtils.showError(getParentComponent(), e.getMessage());
		}
		catch(IOException e) {
			UIUtils.showError(getParentComponent(), Utils.getErrorInFileString(path));
		}
		return null;
	}

	public final JFileChooser getFileChooser() {
		// The cast holds only while initDocChooser returns a SingleFileChooser.
		return ((SingleFileChooser)getDocChooser()).getChooser();
	}

	@Override
	protected SingleObjectChooser initDocChooser() {
		return new SingleFileChooser(getParentComponent(), true, initFileChooser());
	}
	
	protected JFileChooser initFileChooser() {
		Environment env = DefaultEnvironment.getTop();
		JFileChooser chooser = new JFileChooser(getInitialDirectory(env));
		return FileChooserApplicationCommand.addFileFilter(chooser, env);
	}

	protected String getInitialDirectory(Environment env) {
		// The active document, if any, picks the child environment for its doc type, so the
		// chooser starts among variants of the same kind.
		Doc doc = getMDIController().getActiveDoc();
		if(doc != null) {
			env = ((DefaultEnvironment)env).getChild(doc.getDocModel().getDocType());
			return env.getExistingFile(env.getVariantsFolder(), -1);
		}
		return env.getExistingFile(".", -1);
	}
}
