/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.choice;

import java.awt.Component;

import javax.swing.JFileChooser;

import mipt.gui.FileChooser;

/**
 * Chooses one File in an open or save dialog.
 */
public class SingleFileChooser extends FileChooser implements SingleObjectChooser
{
	private final Component parent;
	private final boolean open;

	public SingleFileChooser(Component parent, boolean open, JFileChooser chooser)
	{
		super(chooser);
		this.parent = parent;
		this.open = open;
	}

	public Object chooseObject()
	{
		return open ? chosen(chooser.showOpenDialog(parent)) : chooseFileToSave(parent);
	}
}
