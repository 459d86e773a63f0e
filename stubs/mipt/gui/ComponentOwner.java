/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui;

import java.awt.Component;

/**
 * Something shown by one Swing component.
 */
public interface ComponentOwner
{
	Component getComponent();
}
