/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.edit.form;

/**
 * Edits the value of one field of a form.
 */
public interface FieldEditor
{
	void setEnabled(boolean enabled);
}
