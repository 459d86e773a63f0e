/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.WindowConstants;

import mipt.aaf.ApplicationModel;
import mipt.aaf.ApplicationView;
import mipt.aaf.command.ApplicationCommandBuilder;
import mipt.gui.appl.RootUI;
import mipt.gui.controls.ActionStore;
import mipt.gui.controls.ButtonAction;

/**
 * Builds a Swing application into a RootUI (set before build()).
 */
public abstract class SwingApplicationBuilder
{
	private RootUI rootView;
	private ApplicationResource resource;
	private ApplicationModel model;
	private ApplicationCommandActionBuilder actionBuilder;
	private ActionStore actions;

	/**
	 * In order: resource, model, command builder, action builder and its actions, view (its
	 * component becomes the root's content root), menus and tool bar; then the actions are
	 * refreshed. Closing the root window runs the Exit command when there is one.
	 */
	public void build()
	{
		resource = initResource();
		model = initModel();
		ApplicationCommandBuilder commandBuilder = initCommandBuilder();
		actionBuilder = initActionBuilder();
		actions = actionBuilder.buildActions(commandBuilder, resource);
		initView();
		initControlBuilder().build(rootView, actions);
		final ButtonAction exit = actions.getAction("Exit");
		if (exit != null)
		{
			rootView.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			rootView.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					exit.actionPerformed(null);
				}
			});
		}
		actionBuilder.refresh();
	}

	public void setRootView(RootUI rootView)
	{
		this.rootView = rootView;
	}

	public RootUI getRootView()
	{
		return rootView;
	}

	public ApplicationResource getResource()
	{
		return resource;
	}

	public ApplicationModel getModel()
	{
		return model;
	}

	public ApplicationCommandActionBuilder getActionBuilder()
	{
		return actionBuilder;
	}

	/** The package of the framework's bundle (Bundle.properties). */
	protected String getResourcePackage()
	{
		return "mipt.aaf.swing.resources";
	}

	/** The class path icon directory of a resource package: its path + "/images/". */
	protected String getIconDir(String resourcePackage)
	{
		return resourcePackage.replace('.', '/') + "/images/";
	}

	protected abstract ApplicationResource initResource();

	protected abstract ApplicationModel initModel();

	/** E.g. new ApplicationCommandBuilder(new ReflectCommandFactory(null, "a/b/commands.ini")). */
	protected abstract ApplicationCommandBuilder initCommandBuilder();

	protected abstract ApplicationCommandActionBuilder initActionBuilder();

	protected abstract SwingApplicationView createApplicationView();

	protected abstract ControlBuilder initControlBuilder();

	/** Creates the view and makes its component the root's content root. */
	protected ApplicationView initView()
	{
		SwingApplicationView view = createApplicationView();
		view.actions = actions;
		rootView.setContentRoot(view.getComponent());
		return view;
	}
}
