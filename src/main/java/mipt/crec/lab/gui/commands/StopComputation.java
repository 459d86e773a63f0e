/*
 * A command that stops the module's computation, enabled only while the module reports that it is
 * computing.
 */
package mipt.crec.lab.gui.commands;

import mipt.aaf.command.ApplicationCommand;
import mipt.crec.lab.Module;

/**
 * Stops the module's computation.
 */
public abstract class StopComputation extends ApplicationCommand
{
	public abstract Module getModule();

	public void execute(Object specification)
	{
		getModule().stopComputing();
	}

	protected boolean shouldEnable()
	{
		return getModule().isComputing();
	}
}
