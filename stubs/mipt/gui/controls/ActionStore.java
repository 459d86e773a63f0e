/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.controls;

import java.util.LinkedHashMap;

/**
 * Actions by command name, in the order put.
 */
public class ActionStore extends LinkedHashMap<String, ButtonAction>
{
	public void putAction(ButtonAction action)
	{
		put(action.getCommand(), action);
	}

	/** null when there is none. */
	public ButtonAction getAction(String command)
	{
		return get(command);
	}
}
