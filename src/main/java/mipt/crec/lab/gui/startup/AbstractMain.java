package mipt.crec.lab.gui.startup;

import java.io.PrintStream;
import java.util.Arrays;

/**
 * Starts the program: reads the options written "-name value", then lets an initializer build
 * and show the first window.
 */
public abstract class AbstractMain
{
	public void start(String[] args) throws Exception
	{
		processArguments(args, System.out);
		Initializer initializer = initInitializer();
		initializer.initialize(this);
		initializer.initStartupUI(this).setVisible(true);
	}

	/**
	 * Hands each supported option to processOption (a missing value is null); the first one that
	 * is not supported shows the help.
	 */
	public void processArguments(String[] args, PrintStream out)
	{
		for (int i = 0; i < args.length; i++)
		{
			String option = args[i].startsWith("-") ? args[i].substring(1) : null;
			if (option == null || !Arrays.asList(getSupportedOptions()).contains(option))
			{
				showArgumentsHelp(out);
				return;
			}
			String value = (i + 1 < args.length && !args[i + 1].startsWith("-")) ? args[++i] : null;
			processOption(option, value);
		}
	}

	protected abstract Initializer initInitializer() throws Exception;

	/** Option names without their '-'. */
	public String[] getSupportedOptions()
	{
		return new String[0];
	}

	public void processOption(String option, String value)
	{
	}

	public void showArgumentsHelp(PrintStream out)
	{
		String help = getStartupHelp();
		if (help != null)
			out.println(help);
		out.println("Options:");
	}

	protected String getStartupHelp()
	{
		return "Usage: java " + getClass().getName() + " [-option value]...";
	}

	/** The package of this class, with a trailing dot. */
	protected String getThisPackageName()
	{
		return getClass().getPackage().getName() + ".";
	}
}
