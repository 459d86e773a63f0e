/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data.choice.event;

import java.util.EventListener;

import mipt.data.event.DataEvent;

/**
 * Hears that data were selected.
 */
public interface DataSelectListener extends EventListener
{
	void selected(DataEvent event);
}
