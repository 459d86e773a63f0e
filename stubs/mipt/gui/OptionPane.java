/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Questions to the user.
 */
public class OptionPane
{
	/**
	 * Returns JOptionPane's answer; closing the dialog answers Cancel (No when there is no Cancel).
	 */
	public static int option(Component parent, String message, int optionType, int messageType)
	{
		int r = JOptionPane.showConfirmDialog(parent, message, UIManager.getString("OptionPane.titleText"), optionType, messageType);
		if (r == JOptionPane.CLOSED_OPTION)
			r = optionType == JOptionPane.YES_NO_OPTION ? JOptionPane.NO_OPTION : JOptionPane.CANCEL_OPTION;
		return r;
	}
}
