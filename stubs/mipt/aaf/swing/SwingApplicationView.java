/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing;

import javax.swing.Action;

import mipt.aaf.ApplicationView;
import mipt.gui.ComponentOwner;
import mipt.gui.GUIResource;
import mipt.gui.appl.RootUI;
import mipt.gui.controls.ActionStore;

/**
 * An application view shown by one component (put in the root's content root by the builder),
 * with the application's actions.
 */
public abstract class SwingApplicationView implements ApplicationView, ComponentOwner
{
	private final RootUI rootView;
	private final GUIResource resource;
	ActionStore actions;

	public SwingApplicationView(RootUI rootView, GUIResource resource)
	{
		this.rootView = rootView;
		this.resource = resource;
	}

	public RootUI getRootView()
	{
		return rootView;
	}

	public GUIResource getResource()
	{
		return resource;
	}

	/** The action of that command, or null. */
	public Action getAction(String command)
	{
		return actions.getAction(command);
	}
}
