package mipt.crec.lab.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import mipt.common.Utils;
import mipt.crec.lab.Environment;
import mipt.data.Data;
import mipt.data.DataWrapper;
import mipt.data.MutableComparableData;
import mipt.data.MutableData;
import mipt.data.impl.DefaultDataWrapper;

/**
 * Loads and saves variants. A bare name (no separator) is a file of the environment's variants
 * folder with the variant extension; anything else is a path.
 */
public class VariantIO
{
	private static final VariantIO variantIO = new VariantIO();

	public static VariantIO getVariantIO()
	{
		return variantIO;
	}

	/**
	 * Loads a variant (a bare name: the work directory first, then the module directory).
	 * @return a DefaultDataWrapper whose "fileName" is the file's base name
	 * @throws FileNotFoundException when there is no such file
	 */
	public Object loadVariant(Environment env, String nameOrPath) throws IOException
	{
		String path = isBare(nameOrPath) ? env.getExistingFile(inFolder(env, nameOrPath), 1) : nameOrPath;
		Object o = IO.read(new File(path));
		if (!(o instanceof MutableComparableData))
			throw new IOException(Utils.getErrorInFileString(path));
		DefaultDataWrapper variant = new DefaultDataWrapper((MutableComparableData)o);
		variant.set(baseName(new File(path)), "fileName");
		return variant;
	}

	/**
	 * Saves a variant (a bare name: in the work directory; folders are made) and sets its
	 * "fileName". The file leaves out "isPredefined": a saved variant is the user's own.
	 */
	public void saveVariant(Data data, Environment env, String fileName) throws IOException
	{
		String ext = env.getVariantExtension();
		File file = isBare(fileName) ? new File(env.getWorkDirectory(), inFolder(env, fileName))
			: new File(fileName.endsWith(ext) ? fileName : fileName + ext);
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		((MutableData)data).set(baseName(file), "fileName");
		if (data instanceof DataWrapper)
			data = ((DataWrapper)data).getContents();
		MutableData out = (MutableData)((MutableComparableData)data).copy();
		out.set(null, "isPredefined");
		IO.write(out, file);
	}

	private static boolean isBare(String name)
	{
		return name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0;
	}

	private static String inFolder(Environment env, String name)
	{
		return env.getVariantsFolder() + File.separator + name + env.getVariantExtension();
	}

	private static String baseName(File file)
	{
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}
}
