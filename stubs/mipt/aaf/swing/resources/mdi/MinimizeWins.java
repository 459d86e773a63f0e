/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.resources.mdi;

import mipt.aaf.swing.mdi.DesktopMDIView;

/**
 * Minimizes every doc window. Only for a DesktopMDIView.
 */
public class MinimizeWins extends SwingDocCommand
{
	public void execute(Object specification)
	{
		((DesktopMDIView) getMDIController().getMDIView()).minimize();
	}
}
