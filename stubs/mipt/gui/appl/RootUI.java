/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.appl;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;

/**
 * The main window: menu bar, tool bar at the top (BorderLayout.NORTH of the content pane) and the
 * content root in the centre.
 */
public class RootUI extends JFrame
{
	private Component contentRoot;

	public RootUI(String title)
	{
		super(title);
	}

	/** The parent for dialogs. */
	public Component getRootComponent()
	{
		return this;
	}

	public Component getContentRoot()
	{
		return contentRoot;
	}

	/** Replaces the centre component. */
	public void setContentRoot(Component contentRoot)
	{
		if (this.contentRoot != null)
			getContentPane().remove(this.contentRoot);
		this.contentRoot = contentRoot;
		getContentPane().add(contentRoot, BorderLayout.CENTER);
		getContentPane().validate();
	}
}
