/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.controls;

import javax.swing.JMenu;

/**
 * A menu of the menu bar.
 */
public class Menu extends JMenu
{
	public Menu(String label)
	{
		super(label);
	}
}
