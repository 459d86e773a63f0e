/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi.data;

import mipt.aaf.ApplicationModel;

/**
 * An application model whose docs hold Data, each under a parent (its lab).
 */
public abstract class DataApplicationModel implements ApplicationModel
{
	public abstract String getDocType(Object docData);

	public abstract String getDocParentName(Object docData);
}
