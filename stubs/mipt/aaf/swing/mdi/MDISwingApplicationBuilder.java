/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.mdi;

import mipt.aaf.ApplicationView;
import mipt.aaf.mdi.DefaultMDIApplication;
import mipt.aaf.mdi.DocBuilder;
import mipt.aaf.mdi.MDIApplication;
import mipt.aaf.swing.SwingApplicationBuilder;

/**
 * Builds a Swing MDI application: a DefaultMDIApplication (made on the first getMDIApplication(),
 * after the model) shown by the MDIView of an MDISwingApplicationView.
 */
public abstract class MDISwingApplicationBuilder extends SwingApplicationBuilder
{
	private DefaultMDIApplication application;

	public MDIApplication getMDIApplication()
	{
		if (application == null)
			application = new DefaultMDIApplication(getModel(), this::initDocBuilder);
		return application;
	}

	/** Called once for every doc opened: a new builder for each. */
	protected abstract DocBuilder initDocBuilder();

	/** The view must be an MDISwingApplicationView. */
	protected ApplicationView initView()
	{
		MDISwingApplicationView view = (MDISwingApplicationView) super.initView();
		getMDIApplication();
		application.setMDIView(view.getMDIView());
		return view;
	}
}
