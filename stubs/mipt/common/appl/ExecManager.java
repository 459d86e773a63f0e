/* Stand-in for the outside mipt.common framework: a small working replacement written from its callers. */
package mipt.common.appl;

import java.io.File;
import java.io.IOException;

/**
 * Runs external programs in a directory.
 */
public class ExecManager
{
	private static final ExecManager instance = new ExecManager();
	private File directory;

	public static ExecManager getInstance()
	{
		return instance;
	}

	/** The working directory of the programs (null: the current one). */
	public void setDirectory(String dir)
	{
		directory = dir == null ? null : new File(dir);
	}

	public int getAttemptCount()
	{
		return 2;
	}

	/**
	 * Starts the command: attempt 2 runs the program file of the directory (null when there is none),
	 * attempt 1 the program as the system finds it.
	 */
	public Process exec(String[] cmd, int attempt) throws IOException
	{
		String[] c = cmd.clone();
		if (attempt > 1)
		{
			File prog = new File(directory, c[0]);
			if (!prog.isFile())
				return null;
			c[0] = prog.getAbsolutePath();
		}
		return new ProcessBuilder(c).directory(directory).start();
	}
}
