/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui;

import javax.swing.Icon;

/**
 * Strings and icons by key.
 */
public interface GUIResource
{
	/** null when there is no such key. */
	String getString(String key);

	/** null when there is no such icon. */
	Icon getIcon(String name);
}
