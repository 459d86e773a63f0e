/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.edit.form;

/**
 * A named field of a {@link Form}.
 */
public class Field
{
	private final String name;

	public Field(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
