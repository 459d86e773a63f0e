/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Small Swing helpers.
 */
public class UIUtils
{
	private static final UIUtils instance = new UIUtils();

	public static UIUtils getInstance()
	{
		return instance;
	}

	public static void showError(Component parent, String message)
	{
		JOptionPane.showMessageDialog(parent, message, UIManager.getString("OptionPane.messageDialogTitle"), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Makes the font bold or not; returns false when it already was so.
	 */
	public boolean setFontBoldness(JComponent c, boolean bold)
	{
		Font f = c.getFont();
		if (f.isBold() == bold)
			return false;
		c.setFont(f.deriveFont(f.getStyle() ^ Font.BOLD));
		return true;
	}
}
