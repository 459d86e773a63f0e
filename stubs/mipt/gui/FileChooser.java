/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Dialogs over one JFileChooser.
 */
public class FileChooser
{
	protected final JFileChooser chooser;

	public FileChooser(JFileChooser chooser)
	{
		this.chooser = chooser;
	}

	public JFileChooser getChooser()
	{
		return chooser;
	}

	/** The file chosen in a save dialog, or null. */
	public File chooseFileToSave(Component parent)
	{
		return chosen(chooser.showSaveDialog(parent));
	}

	protected File chosen(int answer)
	{
		return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	public void showFileError(Component parent, String message)
	{
		UIUtils.showError(parent, message);
	}
}
