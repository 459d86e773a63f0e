/* Stand-in for the outside mipt.mvc framework: a small working replacement written from its callers. */
package mipt.mvc;

import java.util.EventObject;

/**
 * An event from a model that carries one piece of data.
 */
public class GeneralEvent extends EventObject
{
	private Object eventData;

	public GeneralEvent(Object source, Object eventData)
	{
		super(source);
		this.eventData = eventData;
	}

	public Object getEventData()
	{
		return eventData;
	}
}
