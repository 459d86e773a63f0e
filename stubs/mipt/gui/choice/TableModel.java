/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.choice;

import javax.swing.table.DefaultTableModel;

/**
 * A table model over rows of cells.
 */
public class TableModel extends DefaultTableModel
{
	public TableModel(Object[][] data, Object[] columnNames)
	{
		super(data, columnNames);
	}
}
