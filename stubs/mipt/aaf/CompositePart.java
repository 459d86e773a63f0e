/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A part holding sub-parts keyed by their ids; safe to use from several threads.
 */
public class CompositePart extends Part
{
	private final List<Part> parts = new CopyOnWriteArrayList<Part>();

	public Part getPart(Object id)
	{
		for (Part part : parts)
			if (id.equals(part.getId()))
				return part;
		return null;
	}

	public void addPart(Part part, Object constraints)
	{
		parts.add(part);
	}

	/** Removes the given sub-part itself, else the sub-part with the id. */
	public void removePart(Object id)
	{
		if (!parts.remove(id))
			parts.remove(getPart(id));
	}
}
