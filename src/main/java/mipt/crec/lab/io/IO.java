package mipt.crec.lab.io;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import mipt.common.Utils;
import mipt.crec.lab.Environment;

/**
 * Reads and writes the data files: java.beans.XMLEncoder documents.
 */
public class IO
{
	private static final IO io = new IO();

	public static IO getIO()
	{
		return io;
	}

	/**
	 * Loads the object of a file (a relative name: the module directory first).
	 */
	public Object load(Environment env, String name) throws IOException
	{
		return read(new File(env.getExistingFile(name, -1)));
	}

	/**
	 * The name as it is: data files need no suffix of their own.
	 */
	public static String applySuffix(String name)
	{
		return name;
	}

	/**
	 * @throws FileNotFoundException when there is no such file
	 * @throws IOException when the file cannot be decoded
	 */
	static Object read(File file) throws IOException
	{
		if (!file.isFile())
			throw new FileNotFoundException(Utils.getFileNotFoundString(file.getPath()));
		Exception[] error = new Exception[1];
		Object o = null;
		try (XMLDecoder in = new XMLDecoder(new BufferedInputStream(new FileInputStream(file)), null, keep(error)))
		{
			o = in.readObject();
		}
		catch (RuntimeException e)
		{
			error[0] = e;
		}
		if (error[0] != null)
			throw new IOException(Utils.getErrorInFileString(file.getPath()), error[0]);
		return o;
	}

	static void write(Object o, File file) throws IOException
	{
		Exception[] error = new Exception[1];
		try (XMLEncoder out = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(file))))
		{
			out.setExceptionListener(keep(error));
			out.writeObject(o);
		}
		if (error[0] != null)
			throw new IOException(Utils.getCantCreateString(file.getPath()), error[0]);
	}

	private static ExceptionListener keep(Exception[] error)
	{
		return e -> {
			if (error[0] == null)
				error[0] = e;
		};
	}
}
