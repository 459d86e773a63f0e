/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.appl;

import javax.swing.JWindow;

/**
 * A window shown while the application starts; the main frame disposes of it.
 */
public class SplashWindow extends JWindow
{
}
