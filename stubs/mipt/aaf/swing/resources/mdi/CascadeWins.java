/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.resources.mdi;

import mipt.aaf.swing.mdi.DesktopMDIView;

/**
 * Lays the doc windows out a step apart. Only for a DesktopMDIView.
 */
public class CascadeWins extends SwingDocCommand
{
	public void execute(Object specification)
	{
		((DesktopMDIView) getMDIController().getMDIView()).cascade();
	}
}
