/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data.event;

import java.util.EventObject;

import mipt.data.Data;

/**
 * An event about one data (null when it concerns several).
 */
public class DataEvent extends EventObject
{
	private Data data;

	public DataEvent(Object source, Data data)
	{
		super(source);
		this.data = data;
	}

	public Data getData()
	{
		return data;
	}
}
