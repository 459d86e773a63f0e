/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.resources.mdi;

import java.awt.Component;

import mipt.aaf.command.ApplicationCommand;
import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.MDIApplication;
import mipt.aaf.swing.SwingApplicationView;

/**
 * A command of a Swing MDI application on its active doc; enabled while there is one.
 */
public abstract class SwingDocCommand extends ApplicationCommand
{
	private MDIApplication application;

	/** Called by the MDICommandActionBuilder. */
	public void setMDIApplication(MDIApplication application)
	{
		this.application = application;
	}

	protected MDIApplication getMDIController()
	{
		return application;
	}

	/** The active doc, or null. */
	protected Doc getDoc()
	{
		return application.getActiveDoc();
	}

	/** The parent for dialogs: the root window. */
	protected Component getParentComponent()
	{
		return getView().getRootView().getRootComponent();
	}

	/** From the application's resource; null when absent. */
	protected String getString(String key)
	{
		return getView().getResource().getString(key);
	}

	protected boolean shouldEnable()
	{
		return getDoc() != null;
	}

	private SwingApplicationView getView()
	{
		return (SwingApplicationView) application.getMDIView().getApplicationView();
	}
}
