package mipt.crec.lab.gui.commands;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import mipt.crec.lab.Environment;

/**
 * What the commands that choose variant files share.
 */
public abstract class FileChooserApplicationCommand
{
	/**
	 * Shows folders and the environment's variant files only.
	 */
	public static JFileChooser addFileFilter(JFileChooser chooser, final Environment env)
	{
		final String ext = env.getVariantExtension();
		chooser.setFileFilter(new FileFilter()
		{
			public boolean accept(File f)
			{
				return f.isDirectory() || isProperSuffix(f.getName(), ext);
			}

			public String getDescription()
			{
				return "*" + ext;
			}
		});
		return chooser;
	}

	/**
	 * True when the name ends with the extension and has a name before it.
	 */
	public static boolean isProperSuffix(String name, String ext)
	{
		return name.length() > ext.length() && name.toLowerCase().endsWith(ext.toLowerCase());
	}
}
