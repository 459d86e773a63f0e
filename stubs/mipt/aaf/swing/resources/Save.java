/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.resources;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mipt.aaf.mdi.Doc;
import mipt.aaf.swing.resources.mdi.SwingDocCommand;

/**
 * Saves the active doc; enabled while it has changes.
 */
public class Save extends SwingDocCommand
{
	public void execute(Object specification)
	{
		getDoc().getDocModel().save();
	}

	protected boolean shouldEnable()
	{
		Doc doc = getDoc();
		return doc != null && doc.getDocModel().isChanged();
	}

	/** Tells the user that the file at path is read-only. */
	public static void showReadOnly(Component parent, String path)
	{
		String message = ResourceBundle.getBundle("mipt.aaf.swing.resources.Bundle").getString("ReadOnly");
		JOptionPane.showMessageDialog(parent, MessageFormat.format(message, path), null, JOptionPane.ERROR_MESSAGE);
	}
}
