/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data;

import java.util.ArrayList;

/**
 * A list of records, stored in its parent under the records' type name.
 */
public class DataSet extends ArrayList<Data>
{
	/**
	 * Walks records in order.
	 */
	public interface Iterator
	{
		boolean hasNext();

		Data next();
	}

	public Iterator dataIterator()
	{
		final java.util.Iterator<Data> it = iterator();
		return new Iterator()
		{
			public boolean hasNext()
			{
				return it.hasNext();
			}

			public Data next()
			{
				return it.next();
			}
		};
	}
}
