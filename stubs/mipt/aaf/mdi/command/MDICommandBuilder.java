/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi.command;

import mipt.aaf.command.ApplicationCommandBuilder;
import mipt.aaf.command.ReflectCommandFactory;
import mipt.aaf.mdi.MDIApplication;

/**
 * Builds the commands of an MDIApplication.
 */
public class MDICommandBuilder extends ApplicationCommandBuilder
{
	private final MDIApplication application;

	public MDICommandBuilder(ReflectCommandFactory factory, MDIApplication application)
	{
		super(factory);
		this.application = application;
	}

	public MDIApplication getMDIApplication()
	{
		return application;
	}
}
