package mipt.crec.lab.gui.startup;

import javax.swing.UIManager;

import mipt.crec.lab.gui.Resources;

/**
 * What every start does first: the look and feel, and the program's title.
 */
public class ApplicationInitializer
{
	/** The system look and feel; the default one stays when it can't be set. */
	public static void setLookAndFeel(AbstractMain main)
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/** The program's title, followed by the given one when it is not null. */
	public static String getPermanentTitle(String title)
	{
		String permanent = Resources.getInstance().getString(null, "Title");
		return title == null ? permanent : permanent + " - " + title;
	}
}
