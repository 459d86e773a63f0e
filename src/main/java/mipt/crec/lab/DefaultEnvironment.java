package mipt.crec.lab;

import java.io.File;

import mipt.common.Const;

/**
 * The environment of the program (top) and of each lab (child). The module directory is the one
 * the program starts in; the work directory is the same unless the system property
 * {@link #WORK_DIR_PROPERTY} names another.
 */
public class DefaultEnvironment implements Environment
{
	public static final String WORK_DIR_PROPERTY = "mipt.crec.lab.workDir";

	private static DefaultEnvironment top;

	private String moduleDirectory, workDirectory;

	public DefaultEnvironment(String moduleDirectory, String workDirectory)
	{
		this.moduleDirectory = moduleDirectory;
		this.workDirectory = workDirectory;
	}

	public static DefaultEnvironment getTop()
	{
		if (top == null)
			top = new DefaultEnvironment(Const.userDir, System.getProperty(WORK_DIR_PROPERTY, Const.userDir));
		return top;
	}

	/**
	 * A relative directory is taken under both directories of this environment, an absolute one
	 * as is.
	 */
	public DefaultEnvironment getChild(String dir)
	{
		if (new File(dir).isAbsolute())
			return new DefaultEnvironment(dir, dir);
		return new DefaultEnvironment(new File(moduleDirectory, dir).getPath(), new File(workDirectory, dir).getPath());
	}

	public String getModuleDirectory()
	{
		return moduleDirectory;
	}

	public String getWorkDirectory()
	{
		return workDirectory;
	}

	public String getVariantsFolder()
	{
		return "variants";
	}

	public String getVariantExtension()
	{
		return ".var";
	}

	public String getExistingFile(String path, int order)
	{
		if (new File(path).isAbsolute())
			return path;
		File first = new File(order < 0 ? moduleDirectory : workDirectory, path);
		File second = new File(order < 0 ? workDirectory : moduleDirectory, path);
		return (!first.exists() && second.exists() ? second : first).getPath();
	}
}
