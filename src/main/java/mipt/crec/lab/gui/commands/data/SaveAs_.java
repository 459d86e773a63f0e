package mipt.crec.lab.gui.commands.data;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import mipt.crec.lab.data.DataModule;
import mipt.crec.lab.gui.Resources;

/**
 * The steps of saving a module's variant in a file the user chooses.
 */
public class SaveAs_
{
	/**
	 * Proposes the variant's own file in the chooser's current folder.
	 */
	public static File selectFile(JFileChooser chooser, DataModule module)
	{
		File file = new File(chooser.getCurrentDirectory(), module.getData().getString("fileName") + module.getEnvironment().getVariantExtension());
		chooser.setSelectedFile(file);
		return file;
	}

	/**
	 * Asks whether an existing file may be overwritten: -1 no, 0 the file is read-only, 1 yes.
	 */
	public static int checkRewrite(Component parent, File file)
	{
		if (!file.canWrite())
			return 0;
		int answer = JOptionPane.showConfirmDialog(parent, Resources.getInstance().getString(null, "Rewrite") + " " + file.getPath(), null, JOptionPane.YES_NO_OPTION);
		return answer == JOptionPane.YES_OPTION ? 1 : -1;
	}

	/**
	 * Asks the variant's name (the file's base name when none is given), sets it in the variant
	 * and returns the path to save in.
	 */
	public static String askVariantName(File file, DataModule module, Component parent) throws IOException
	{
		String path = file.getCanonicalPath();
		String name = file.getName().replaceFirst("\\.[^.]*$", "");
		String answer = JOptionPane.showInputDialog(parent, Resources.getInstance().getString(null, "VariantName"), name);
		module.getData().set(answer == null || answer.trim().length() == 0 ? name : answer.trim(), "name");
		return path;
	}
}
