/* Stand-in for the outside mipt.common framework: a small working replacement written from its callers. */
package mipt.common;

import java.io.File;

/**
 * Constants of the system.
 */
public class Const
{
	public static final String fileSep = File.separator;

	/** The directory the program started in. */
	public static String userDir = System.getProperty("user.dir");
}
