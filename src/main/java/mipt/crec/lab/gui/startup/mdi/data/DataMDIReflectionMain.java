/*
 * Entry point that adds a "tabs" command-line option. It converts the option's value into a
 * SwingConstants value that DataMDIInitializer passes to the application builder.
 */
package mipt.crec.lab.gui.startup.mdi.data;

import java.io.PrintStream;

import javax.swing.SwingConstants;

import mipt.crec.lab.gui.startup.ReflectionMain;

public class DataMDIReflectionMain extends ReflectionMain
{
	static
	{
		clazz = DataMDIReflectionMain.class;
	}
	
	/**
	 * Stays 0 unless a valid "tabs" option is processed.
	 */
	private int tabsPlace = 0;
	
	protected String getInitializerClassName()
	{
		return getThisPackageName()+"DataMDIInitializer";
	}
	
	/**
	 * Copies the inherited option names and appends "tabs" as the last entry.
	 */
	public String[] getSupportedOptions()
	{
		String[] src = super.getSupportedOptions();
		int n = src.length;
		String[] dest = new String[n+1];
		System.arraycopy(src, 0, dest, 0, n);
		dest[n] = "tabs";
		return dest;
	}

	public void processOption(String option, String value)
	{
		if (option.equals("tabs"))
			setTabsPlace(value);
		else
			super.processOption(option, value);
	}
	
	public void showArgumentsHelp(PrintStream out)
	{
		super.showArgumentsHelp(out);
		out.println("     '-tabs' defines how to show variants: in tabs ('top','bottom') or in windows (no argument)");
	}
	
	protected String getStartupHelp()
	{
		return null;
	}
	
	public final int getTabsPlace()
	{
		return tabsPlace;
	}
	
	public void setTabsPlace(String tabsPlace)
	{
		try
		{
			// Looks up the SwingConstants field named by the upper-cased value, so "top" maps to
			// TOP. An unknown name or a missing value is logged, and tabsPlace keeps its previous
			// value.
			this.tabsPlace = SwingConstants.class.getField(tabsPlace.toUpperCase()).getInt(null);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}
	
}
