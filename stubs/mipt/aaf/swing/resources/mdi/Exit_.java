/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.resources.mdi;

/**
 * Closes every doc (asking about changed ones), then exits unless cancelled; always enabled.
 */
public class Exit_ extends CloseAllDocs
{
	/**
	 * Ends the program.
	 */
	public static class RealExit
	{
		public void systemExit(Object specification)
		{
			System.exit(0);
		}
	}

	public void execute(Object specification)
	{
		if (closeAll())
			initExit().systemExit(specification);
	}

	protected RealExit initExit()
	{
		return new RealExit();
	}

	protected boolean shouldEnable()
	{
		return true;
	}
}
