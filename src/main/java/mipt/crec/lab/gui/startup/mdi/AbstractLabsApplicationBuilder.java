/*
 * Sets up the labs MDI Swing application by layering resource bundles and icons, then creating the
 * control, command and action builders the framework calls during build. Once the superclass view
 * exists, it puts the desktop content into a horizontal split pane with a navigator supplied by
 * subclasses on the left. A null navigator leaves the view unchanged.
 */
package mipt.crec.lab.gui.startup.mdi;

import java.awt.Component;

import javax.swing.JSplitPane;

import mipt.aaf.ApplicationView;
import mipt.aaf.command.ApplicationCommandBuilder;
import mipt.aaf.command.ReflectCommandFactory;
import mipt.aaf.mdi.command.MDICommandBuilder;
import mipt.aaf.swing.ApplicationCommandActionBuilder;
import mipt.aaf.swing.ApplicationResource;
import mipt.aaf.swing.ChainApplicationResource;
import mipt.aaf.swing.ControlBuilder;
import mipt.aaf.swing.mdi.MDICommandActionBuilder;
import mipt.aaf.swing.mdi.MDISwingApplicationBuilder;
import mipt.crec.lab.gui.Resources;
import mipt.gui.appl.RootUI;
import mipt.gui.controls.ActionStore;

public abstract class AbstractLabsApplicationBuilder extends MDISwingApplicationBuilder
{

	/**
	 * Builds a three-link chain in which each ChainApplicationResource wraps the previous one: the
	 * package bundle with its gif icons, then the ".mdi" subpackage bundle with its own icons,
	 * then the shared bundle and icons from Resources. For example, a resource package "a.b" loads
	 * "a.b.Bundle" and then "a.b.mdi.Bundle".
	 */
	protected ApplicationResource initResource()
	{
		Resources rs = Resources.getInstance();
		String resourcePackage = this.getResourcePackage();
		ApplicationResource resource = new ApplicationResource(rs.initBundle(resourcePackage+".Bundle"));
		resource.setIcons(this.getIconDir(resourcePackage), ".gif");
		// The variable is reused, so the second link and its icon directory both refer to the
		// subpackage.
		resourcePackage += ".mdi";
		resource = new ChainApplicationResource(resource, rs.initBundle(resourcePackage+".Bundle"));
		resource.setIcons(this.getIconDir(resourcePackage), ".gif");
		return new ChainApplicationResource(resource, rs.getBundle(null), rs.getIcons(null));
	}
	
	protected ControlBuilder initControlBuilder()
	{
		// The window-menu flag is read once here, and the control builder keeps that value.
		return new LabsControlBuilder(getResource(), this.hasWindowMenu());
	}
	
	protected boolean hasWindowMenu()
	{
		return true;
	}
	
	protected int getNavigatorSize()
	{
		// Initial divider location of the split pane in pixels, which is the starting width of the
		// navigator.
		return 250;
	}
	
	protected abstract Component initNavigator();
	
	protected ApplicationView initView()
	{
		ApplicationView view = super.initView();
		Component navigator = initNavigator();
		if (navigator == null)
			return view;
			
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		split.setOneTouchExpandable(true);
			
		// The root view must be a RootUI, or this cast throws ClassCastException.
		RootUI root = (RootUI) this.getRootView();
		split.setLeftComponent(navigator);
		// The current content root moves into the right side before the split becomes the new
		// content root.
		split.setRightComponent(root.getContentRoot());
		split.setDividerLocation(getNavigatorSize());
		root.setContentRoot(split);
		return view;
	}
	
	protected ApplicationCommandBuilder initCommandBuilder()
	{
		// Commands are created by reflection from the commands.ini file under Resources.rootDir.
		return new MDICommandBuilder(new ReflectCommandFactory(null, Resources.rootDir+"gui/commands/mdi/commands.ini"), getMDIApplication());
	}
	
	protected ApplicationCommandActionBuilder initActionBuilder()
	{
		return new MDICommandActionBuilder()
		{
			// Keeps the default document actions and also registers SaveAll with the enabler.
			protected void putDocsActionsToEnabler(ActionStore enabler, ActionStore docsActions)
			{
				super.putDocsActionsToEnabler(enabler, docsActions);
				enabler.putAction(docsActions.getAction("SaveAll"));
			}
		};
	}
	
}
