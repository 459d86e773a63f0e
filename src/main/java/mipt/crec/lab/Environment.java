package mipt.crec.lab;

/**
 * Where a module finds its files: the module directory (installed, predefined files) and the
 * work directory (the user's files), and how variants are named there.
 */
public interface Environment
{
	String getModuleDirectory();

	String getWorkDirectory();

	/** Folder of variants, relative to the module and work directories. */
	String getVariantsFolder();

	/** Extension of variant files, with its dot. */
	String getVariantExtension();

	/**
	 * Resolves a relative path: order 1 looks in the work directory first, -1 in the module
	 * directory first. Returns the first existing path, else the path in the first directory.
	 */
	String getExistingFile(String path, int order);
}
