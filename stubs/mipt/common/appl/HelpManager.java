/* Stand-in for the outside mipt.common framework: a small working replacement written from its callers. */
package mipt.common.appl;

/**
 * The help system; none exists here, so there is nothing to shut down.
 */
public class HelpManager
{
	private static final HelpManager instance = new HelpManager();

	public static HelpManager getInstance()
	{
		return instance;
	}

	/** Shuts the help system down before the program exits. */
	public void exit()
	{
	}
}
