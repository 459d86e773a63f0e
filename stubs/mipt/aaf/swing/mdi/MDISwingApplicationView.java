/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.mdi;

import java.awt.Component;

import mipt.aaf.mdi.MDIView;
import mipt.aaf.swing.SwingApplicationView;
import mipt.gui.ComponentOwner;
import mipt.gui.GUIResource;
import mipt.gui.appl.RootUI;

/**
 * An application view shown by its MDIView (a DesktopMDIView unless initMDIView says otherwise).
 */
public class MDISwingApplicationView extends SwingApplicationView
{
	private MDIView mdiView;

	public MDISwingApplicationView(RootUI rootView, GUIResource resource)
	{
		super(rootView, resource);
	}

	public MDIView getMDIView()
	{
		if (mdiView == null)
			mdiView = initMDIView();
		return mdiView;
	}

	/** Must also be a ComponentOwner. */
	protected MDIView initMDIView()
	{
		return new DesktopMDIView(this);
	}

	public Component getComponent()
	{
		return ((ComponentOwner) getMDIView()).getComponent();
	}
}
