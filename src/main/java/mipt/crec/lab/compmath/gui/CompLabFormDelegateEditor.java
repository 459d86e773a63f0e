package mipt.crec.lab.compmath.gui;

import javax.swing.JTextField;

import mipt.gui.choice.DefaultCellEditor;

/** Редактор ячейки на основе {@link javax.swing.JTextField}'а.
 *  Перед окончанием редактирования введённое значение проходит "проверку"
 *  в {@link CompLabFormDelegate}.
 */
@SuppressWarnings("serial")
class CompLabFormDelegateEditor extends DefaultCellEditor  {
   final CompLabFormDelegate formDelegate;
   
	CompLabFormDelegateEditor(CompLabFormDelegate formDelegate, JTextField editor) {
		super(editor);
		this.formDelegate = formDelegate;
	}
	
	/**
	 * Uses a delegate that lets formDelegate check the typed text before editing stops.
	 */
	@Override
	protected EditorDelegate createDelegate(JTextField editor) {
		return new CompLabFormDelegateEditorDelegate(this, editor);
	}

	@Override
	protected String getNullText() {
		// Null cell values open in the editor as this text.
		return "0.0";
	}
}
