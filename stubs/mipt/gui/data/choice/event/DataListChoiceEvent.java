/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.choice.event;

import mipt.data.Data;
import mipt.data.event.DataEvent;

/**
 * A choice of several data; getData() gives the data only when there is one.
 */
public class DataListChoiceEvent extends DataEvent
{
	private final Data[] list;

	public DataListChoiceEvent(Object source, Data[] list)
	{
		super(source, list.length == 1 ? list[0] : null);
		this.list = list;
	}

	public Data[] getDataList()
	{
		return list;
	}
}
