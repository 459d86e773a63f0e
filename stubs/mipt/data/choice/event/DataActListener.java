/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data.choice.event;

import java.util.EventListener;

import mipt.data.event.DataEvent;

/**
 * Hears that an action on data was asked for (e.g. a double click).
 */
public interface DataActListener extends EventListener
{
	void actRequired(DataEvent event);
}
