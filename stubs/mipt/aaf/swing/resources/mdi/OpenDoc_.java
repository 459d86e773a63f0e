/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.resources.mdi;

import java.text.MessageFormat;

import javax.swing.JOptionPane;

import mipt.gui.choice.SingleObjectChooser;

/**
 * Opens a new doc of what the user chooses; always enabled.
 */
public abstract class OpenDoc_ extends SwingDocCommand
{
	private SingleObjectChooser docChooser;

	public void execute(Object specification)
	{
		Object chosen = getDocChooser().chooseObject();
		Object docData = chosen == null ? null : getDocPartId(chosen);
		if (docData != null && getMDIController().docOpening(null, docData, null) == null)
			JOptionPane.showMessageDialog(getParentComponent(), MessageFormat.format(getString("CantOpen"), chosen), null, JOptionPane.ERROR_MESSAGE);
	}

	/** Made by initDocChooser on first use. */
	protected SingleObjectChooser getDocChooser()
	{
		if (docChooser == null)
			docChooser = initDocChooser();
		return docChooser;
	}

	protected abstract SingleObjectChooser initDocChooser();

	/** The doc data to open for the chosen object; null: nothing to open (the reason is shown). */
	protected abstract Object getDocPartId(Object chosen);

	protected boolean shouldEnable()
	{
		return true;
	}
}
