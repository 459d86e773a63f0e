/* Stand-in for the outside mipt.mvc framework: a small working replacement written from its callers. */
package mipt.mvc;

import java.util.EventListener;

public interface GeneralListener extends EventListener
{
	void eventOccured(GeneralEvent evt);
}
