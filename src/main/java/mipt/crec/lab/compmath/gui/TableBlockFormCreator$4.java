package mipt.crec.lab.compmath.gui;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

import mipt.aaf.edit.form.Field;
import mipt.aaf.edit.swing.form.TableFieldEditor;
import mipt.data.MutableData;

class TableBlockFormCreator$4 extends TableFieldEditor {
	final TableBlockFormCreator creator;
	private final Field field;

    TableBlockFormCreator$4(TableBlockFormCreator creator, JTable table, final Field field) {
        super(table);
        this.creator=creator;
        this.field=field;
    }
    
    public void setValue(Object value) {
        super.setValue(value);
        // Hands the value to the creator with index 0 once this editor holds it.
        creator.updateByArrayValue(field, 0, value);
    }
    
    /**
     * Any table change writes the whole current editor value into the first data item, under this
     * field's name.
     */
    public void tableChanged(TableModelEvent e) {
    	((MutableData)creator.getDelegate().getData(0)).set(getEditorValue(), getField().getName());
    }
    
    protected TableModel createTableModel(Object[][] data, Object[] columnNames)
    {
        // Cell edits go through this model, which asks this editor which cells may change.
        return new TableBlockFormCreator$4$1(this, data, columnNames);
    }
}
