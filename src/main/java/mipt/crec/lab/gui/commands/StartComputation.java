package mipt.crec.lab.gui.commands;

import mipt.aaf.command.ApplicationCommand;
import mipt.crec.lab.Module;

/**
 * Starts the module's computation, or resumes a paused one.
 */
public abstract class StartComputation extends ApplicationCommand
{
	public abstract Module getModule();

	public void execute(Object specification)
	{
		getModule().startComputing();
	}

	protected boolean shouldEnable()
	{
		return !getModule().isComputing() || getModule().isPaused();
	}
}
