/* Stand-in for the outside mipt.common framework: a small working replacement written from its callers. */
package mipt.common;

/**
 * Messages about files.
 */
public class Utils
{
	public static final String fileSep = Const.fileSep;

	public static String getFileNotFoundString(String file)
	{
		return "File not found: " + file;
	}

	public static String getErrorInFileString(String file)
	{
		return "Error in file: " + file;
	}

	public static String getCantCreateString(String file)
	{
		return "Cannot create file: " + file;
	}
}
