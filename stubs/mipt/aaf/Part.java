/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf;

/**
 * A piece of an application or a document, known by its id; only a CompositePart has sub-parts.
 */
public abstract class Part
{
	private Object id;

	public Object getId()
	{
		return id;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	/** The sub-part whose id equals the given one, or null. */
	public Part getPart(Object id)
	{
		return null;
	}

	/** @param constraints ignored: parts keep the order they are added in */
	public void addPart(Part part, Object constraints)
	{
		throw new UnsupportedOperationException();
	}

	public void removePart(Object id)
	{
		throw new UnsupportedOperationException();
	}
}
