package mipt.crec.lab.compmath.gui;

import mipt.gui.choice.TableModel;

class TableBlockFormCreator$4$1 extends TableModel
{
	final TableBlockFormCreator$4 editor;

    TableBlockFormCreator$4$1(TableBlockFormCreator$4 editor, Object[][] literature, Object[] arguments) {
        super(literature, arguments);
        this.editor=editor;
    }
	
	public void setValueAt(Object value, int row, int column)
	{
		super.setValueAt(value, row, column);
		// Fired after the store, so listeners read the new cell value.
		editor.fireFieldChanging();
	}
	
	/**
	 * Editability follows the form's "matrix" field: 0 locks every cell, 1 opens only the
	 * diagonal, 2 opens the diagonal and its two neighbours, and any other value opens all cells.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		Integer type=(Integer)editor.creator.getForm().getFieldModel().getFieldValue(editor.creator.getForm().getField("matrix"));
		if(type.intValue()==0)
			return false;
		if(type.intValue()==1)
		{
			if(rowIndex==columnIndex)
				return true;
			else
				return false;
		}
		if(type.intValue()==2)
		{
			if(rowIndex==columnIndex||rowIndex==columnIndex-1||rowIndex==columnIndex+1)
				return true;
			return false;
		}
		return true;
	}
}
