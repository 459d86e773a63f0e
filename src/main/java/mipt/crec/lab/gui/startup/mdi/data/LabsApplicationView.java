package mipt.crec.lab.gui.startup.mdi.data;

import mipt.aaf.swing.mdi.MDISwingApplicationView;
import mipt.gui.GUIResource;
import mipt.gui.appl.RootUI;

/**
 * The view of the labs application: its documents beside the navigator.
 */
public class LabsApplicationView extends MDISwingApplicationView
{
	public LabsApplicationView(RootUI root, GUIResource resource)
	{
		super(root, resource);
	}
}
