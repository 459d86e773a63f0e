/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.edit.form;

import java.awt.Component;

/**
 * A field editor with a Swing component; user edits reach the form through
 * {@link #fireFieldChanging()}, values set by the program through {@link #updateValue(Object)} do not.
 */
public abstract class AbstractFieldEditor implements FieldEditor
{
	private Form form;
	private Field field;
	private boolean updating;

	void init(Form form, Field field)
	{
		this.form = form;
		this.field = field;
	}

	public Field getField()
	{
		return field;
	}

	public abstract Component getComponent();

	/** Shows the value. */
	public abstract void setValue(Object value);

	/** The shown value, null when there is none. */
	public abstract Object getEditorValue();

	/** Shows the value without telling the form. */
	public void updateValue(Object value)
	{
		updating = true;
		try
		{
			setValue(value);
		}
		finally
		{
			updating = false;
		}
	}

	public void fireFieldChanging()
	{
		if (!updating && form != null)
			form.fieldChanging(this);
	}

	public void setEnabled(boolean enabled)
	{
		getComponent().setEnabled(enabled);
	}
}
