/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.edit.swing.form;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import mipt.aaf.edit.form.AbstractFieldEditor;

/**
 * Edits an Object[][] field in a table; the column names are those of the table's model. A cell
 * typed as text in a column of Doubles is given back as a Double.
 */
public class TableFieldEditor extends AbstractFieldEditor implements TableModelListener
{
	private final JTable table;
	private boolean[] doubles = {};

	public TableFieldEditor(JTable table)
	{
		this.table = table;
	}

	public Component getComponent()
	{
		return table;
	}

	/** Installs a new model made of the rows. */
	public void setValue(Object value)
	{
		TableModel old = table.getModel();
		Object[] names = new Object[old.getColumnCount()];
		for (int j = 0; j < names.length; j++)
			names[j] = old.getColumnName(j);
		Object[][] rows = (Object[][]) value;
		doubles = new boolean[names.length];
		for (int j = 0; j < names.length; j++)
			doubles[j] = rows != null && rows.length > 0 && rows[0][j] instanceof Double;
		TableModel model = createTableModel(rows, names);
		model.addTableModelListener(this);
		table.setModel(model);
	}

	protected TableModel createTableModel(Object[][] data, Object[] columnNames)
	{
		return new DefaultTableModel(data, columnNames);
	}

	public Object getEditorValue()
	{
		TableModel model = table.getModel();
		Object[][] rows = new Object[model.getRowCount()][model.getColumnCount()];
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < rows[i].length; j++)
			{
				rows[i][j] = model.getValueAt(i, j);
				if (doubles[j] && rows[i][j] instanceof String)
					rows[i][j] = Double.valueOf((String) rows[i][j]);
			}
		return rows;
	}

	public void tableChanged(TableModelEvent e)
	{
		fireFieldChanging();
	}
}
