package mipt.crec.lab.compmath.gui.commands;

/**
 * The number options of the computational-mathematics labs, whose numbers are doubles.
 */
public abstract class NumberOptions extends mipt.crec.lab.gui.commands.data.NumberOptions
{
	/** A double has at most 17 significant digits. */
	protected int getMaxDigits()
	{
		return 17;
	}
}
