/*
 * Pauses the module that a subclass supplies. The command is enabled only while that module is
 * computing and not already paused.
 */
package mipt.crec.lab.gui.commands;

import mipt.aaf.command.ApplicationCommand;
import mipt.crec.lab.Module;

/**
 * Pauses the module's running computation.
 */
public abstract class PauseComputation extends ApplicationCommand
{
	public abstract Module getModule();

	public void execute(Object specification)
	{
		getModule().pauseComputing();
	}

	protected boolean shouldEnable()
	{
		return getModule().isComputing() && !getModule().isPaused();
	}
}
