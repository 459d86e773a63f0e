/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.choice;

import javax.swing.JTextField;

/**
 * A table cell editor over a text field; editing stops only when its delegate agrees.
 */
public class DefaultCellEditor extends javax.swing.DefaultCellEditor
{
	public DefaultCellEditor(JTextField field)
	{
		super(field);
		delegate = createDelegate(field);
	}

	protected EditorDelegate createDelegate(JTextField field)
	{
		return new EditorDelegate();
	}

	/** The text a null value is edited as. */
	protected String getNullText()
	{
		return "";
	}

	/**
	 * Moves the value between the cell and the text field.
	 */
	public class EditorDelegate extends javax.swing.DefaultCellEditor.EditorDelegate
	{
		public void setValue(Object value)
		{
			((JTextField)editorComponent).setText(value == null ? getNullText() : value.toString());
		}

		public Object getCellEditorValue()
		{
			return ((JTextField)editorComponent).getText();
		}

		/** Whether the typed value may be taken. */
		public boolean shouldStopEditing()
		{
			return true;
		}

		public boolean stopCellEditing()
		{
			return shouldStopEditing() && super.stopCellEditing();
		}
	}
}
