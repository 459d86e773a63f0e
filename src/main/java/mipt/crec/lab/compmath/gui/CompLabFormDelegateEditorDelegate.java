package mipt.crec.lab.compmath.gui;

import javax.swing.JTextField;

import mipt.gui.choice.DefaultCellEditor;

class CompLabFormDelegateEditorDelegate extends DefaultCellEditor.EditorDelegate {
	private final JTextField field;
   final CompLabFormDelegateEditor cellEditor;

	CompLabFormDelegateEditorDelegate(CompLabFormDelegateEditor cellEditor, JTextField field) {
		// EditorDelegate is an inner class; this binds it to the enclosing cell editor.
		cellEditor.super();
		this.cellEditor = cellEditor;
		this.field = field;
	}

	@Override
	public void setValue(Object value) {
		field.setText((value != null) ? value.toString() : cellEditor.getNullText());
		// So the first keystroke replaces the old value.
		field.selectAll();
	}

	@Override
	public Object getCellEditorValue() {
		// The raw text, not parsed.
		return field.getText();
	}
	
	
	/** Пустой текст не принимается; иначе решение принимает CompLabFormDelegate. */
	@Override
	public boolean shouldStopEditing() {
		String editorText = field.getText();
		if (editorText.length() == 0)
			return false;
		return cellEditor.formDelegate.shouldStopCellEditing(editorText);
	}
}
