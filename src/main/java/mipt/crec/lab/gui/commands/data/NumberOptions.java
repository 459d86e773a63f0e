package mipt.crec.lab.gui.commands.data;

import java.awt.Component;

import javax.swing.JOptionPane;

import mipt.aaf.command.ApplicationCommand;
import mipt.crec.lab.Module;
import mipt.crec.lab.data.DataModule;
import mipt.crec.lab.gui.Resources;
import mipt.gui.UIUtils;

/**
 * Asks how many significant digits the lab's numbers are shown with.
 */
public abstract class NumberOptions extends ApplicationCommand
{
	/** The module of a {@link DataModule} lab. */
	public abstract Module getModule();

	/** The most digits that make sense. */
	protected int getMaxDigits()
	{
		return Integer.MAX_VALUE;
	}

	/**
	 * Refuses, with a message, an answer that is not a whole number from 1 to
	 * {@link #getMaxDigits()}.
	 */
	public void execute(Object specification)
	{
		DataModule module = (DataModule) getModule();
		Component parent = module.getView() == null ? null : module.getView().getComponent();
		Resources resources = Resources.getInstance();
		Object answer = JOptionPane.showInputDialog(parent, resources.getString(null, "DigitsQuestion"), module.getDigits());
		if (answer == null)
			return;
		try
		{
			int digits = Integer.parseInt(answer.toString().trim());
			if (digits >= 1 && digits <= getMaxDigits())
			{
				module.setDigits(digits);
				return;
			}
		}
		catch (NumberFormatException e)
		{
		}
		UIUtils.showError(parent, resources.getString(null, "WrongDigits") + ": " + answer);
	}
}
