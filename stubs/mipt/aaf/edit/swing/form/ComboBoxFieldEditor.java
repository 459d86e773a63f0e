/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.edit.swing.form;

import java.awt.Component;

import javax.swing.JComboBox;

import mipt.aaf.edit.form.AbstractFieldEditor;

/**
 * Edits an Integer field as the index of the chosen item. Changes made while the combo box is
 * disabled come from the program and are not told to the form.
 */
public class ComboBoxFieldEditor extends AbstractFieldEditor
{
	private final JComboBox<Object> comboBox;

	public ComboBoxFieldEditor(Object[] items)
	{
		comboBox = new JComboBox<Object>(items);
		comboBox.addActionListener(e -> {
			if (comboBox.isEnabled())
				fireFieldChanging();
		});
	}

	public JComboBox<Object> getComboBox()
	{
		return comboBox;
	}

	public Component getComponent()
	{
		return comboBox;
	}

	/** An index beyond the items (e.g. before they are filled) is ignored. */
	public void setValue(Object value)
	{
		int index = value == null ? -1 : ((Integer) value).intValue();
		if (index < comboBox.getItemCount())
			comboBox.setSelectedIndex(index);
	}

	public Object getEditorValue()
	{
		int index = comboBox.getSelectedIndex();
		return index < 0 ? null : Integer.valueOf(index);
	}
}
