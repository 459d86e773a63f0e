/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi;

import mipt.mvc.GeneralEvent;

/**
 * An event about a doc; the doc is the event data.
 */
public class MDIEvent extends GeneralEvent
{
	private final int id;

	public MDIEvent(Object source, Doc doc, int id)
	{
		super(source, doc);
		this.id = id;
	}

	public int getID()
	{
		return id;
	}
}
