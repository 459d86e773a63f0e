/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi;

import java.util.ArrayList;
import java.util.List;

import mipt.mvc.GeneralEvent;
import mipt.mvc.GeneralListener;

/**
 * The data of a doc, known by its id; listeners hear of its changes.
 */
public abstract class DocModel
{
	private final List<GeneralListener> listeners = new ArrayList<GeneralListener>();
	private Object docId;

	public abstract String getDocType();

	/** Shown as the doc's window or tab title. */
	public abstract String getTitle();

	public abstract boolean isChanged();

	public abstract void save();

	public Object getDocId()
	{
		return docId;
	}

	public void setDocId(Object docId)
	{
		this.docId = docId;
	}

	public void addGeneralListener(GeneralListener listener)
	{
		listeners.add(listener);
	}

	/** Sends a GeneralEvent with this data. */
	public void fireEventOccured(Object eventData)
	{
		fireEventOccured(new GeneralEvent(this, eventData));
	}

	public void fireEventOccured(GeneralEvent evt)
	{
		for (GeneralListener listener : new ArrayList<GeneralListener>(listeners))
			listener.eventOccured(evt);
	}
}
