/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.command;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Creates commands listed in a class path properties file, one "Name=full.class.Name" a line,
 * with their public no-argument constructors.
 */
public class ReflectCommandFactory
{
	private final ClassLoader loader;
	private final String listPath;

	/** @param loader loads the list and the classes; null: this class's loader */
	public ReflectCommandFactory(ClassLoader loader, String listPath)
	{
		this.loader = loader == null ? ReflectCommandFactory.class.getClassLoader() : loader;
		this.listPath = listPath;
	}

	/** Every listed command by name; a missing list or class throws IllegalStateException. */
	public Map<String, ApplicationCommand> createCommands()
	{
		Properties list = new Properties();
		try (InputStream in = loader.getResourceAsStream(listPath))
		{
			if (in == null)
				throw new IOException("no " + listPath);
			list.load(in);
			Map<String, ApplicationCommand> commands = new LinkedHashMap<String, ApplicationCommand>();
			for (String name : list.stringPropertyNames())
				commands.put(name, (ApplicationCommand) Class.forName(list.getProperty(name).trim(), true, loader).getDeclaredConstructor().newInstance());
			return commands;
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Can't create the commands of " + listPath + ": " + e, e);
		}
	}
}
