/* Stand-in for the outside mipt.data framework: a small working replacement written from its callers. */
package mipt.data.impl;

import mipt.data.MutableComparableData;
import mipt.data.MutableData;

/**
 * Data kept in a cache: every field is read from and written to the cache data.
 */
public class FieldCacheData extends DefaultDataWrapper
{
	public FieldCacheData(MutableComparableData cache)
	{
		super(cache);
	}

	public MutableData getCache()
	{
		return getContents();
	}
}
