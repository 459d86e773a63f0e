/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.controls;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * An action named by its command; one object serves as a menu item and a tool bar button.
 */
public abstract class ButtonAction extends AbstractAction
{
	public ButtonAction(String command, String label, Icon icon, String toolTip)
	{
		super(label, icon);
		putValue(ACTION_COMMAND_KEY, command);
		putValue(SHORT_DESCRIPTION, toolTip);
	}

	public String getCommand()
	{
		return (String) getValue(ACTION_COMMAND_KEY);
	}

	/** The key (no modifiers, e.g. KeyEvent.VK_F4) that runs this action from its menu item. */
	public void setAccelerator(int keyCode)
	{
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(keyCode, 0));
	}
}
