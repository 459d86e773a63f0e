/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.resources.mdi;

/**
 * Closes the active doc, asking whether to save it if changed.
 */
public class CloseDoc extends CloseAllDocs
{
	public void execute(Object specification)
	{
		close(getDoc());
	}
}
