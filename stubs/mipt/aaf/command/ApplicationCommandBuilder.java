/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.command;

import java.util.Map;

/**
 * Builds the application's commands.
 */
public class ApplicationCommandBuilder
{
	private final ReflectCommandFactory factory;

	public ApplicationCommandBuilder(ReflectCommandFactory factory)
	{
		this.factory = factory;
	}

	public Map<String, ApplicationCommand> buildCommands()
	{
		return factory.createCommands();
	}
}
