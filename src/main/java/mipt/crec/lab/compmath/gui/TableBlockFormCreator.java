/*
 * Builds a Swing editing panel for one block of a DataModule's variant, with a label and an editor
 * on each row of a GridBagLayout. Each field is bound to a record of the variant: the block
 * itself, its functionBlock, or the variant for plotPoints. The delegate is shared both ways: it
 * gets this creator and the edited record, and it supplies the optional field names, the number
 * check and the extra components. Every change the form reports reaches the module through
 * dataEdited, so its listeners hear of in-place edits.
 */
package mipt.crec.lab.compmath.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import mipt.aaf.edit.form.AbstractFieldEditor;
import mipt.aaf.edit.form.Field;
import mipt.aaf.edit.form.Form;
import mipt.aaf.edit.swing.form.ComboBoxFieldEditor;
import mipt.aaf.edit.swing.form.TableFieldEditor;
import mipt.crec.lab.data.DataModule;
import mipt.crec.lab.gui.Resources;
import mipt.data.Data;
import mipt.data.MutableData;
import mipt.gui.UIUtils;

/**
 * Builds the form of one block of the module's variant ("table" or "algorithm"). The fields live
 * in the variant's data, and every edit tells the module through {@link DataModule#dataEdited()}.
 */
public class TableBlockFormCreator
{
	private final CompLabFormDelegate delegate;
	private final DataModule module;
	private final Form form = new Form();
	private final JPanel panel = new JPanel(new GridBagLayout());
	private final List<Field> shown = new ArrayList<Field>();
	private List<String> optional;

	public TableBlockFormCreator(CompLabFormDelegate delegate, DataModule module)
	{
		this.delegate = delegate;
		this.module = module;
		// Set before any editing, since the delegate's number check shows its error through this
		// creator.
		delegate.parent = this;
		// Each form change fires a Boolean.TRUE event to the module's listeners.
		form.addChangeListener(e -> module.dataEdited());
	}

	/**
	 * Builds the block's fields: the table block has its data source, formula, grid, interval,
	 * node count, dots and the variant's plotPoints; the algorithm block the method, its class
	 * (not shown) and its option.
	 */
	public JComponent createForm(String block)
	{
		MutableData variant = (MutableData) getModelData(), data = (MutableData) variant.getData(block);
		// Index 0 is the block's record; updateByArrayValue and the dots editor write into it.
		delegate.data = new MutableData[] {data};
		// Read by TextEditor.commit, so it is set before any field editor exists.
		optional = delegate.initListOfNotNecessaryFieldNames();
		if (block.equals("table"))
		{
			MutableData function = (MutableData) data.getData("functionBlock");
			add("dataSource", data, combo("DataSourceFormula", "DataSourceTable"), true);
			add("formula", function, new TextEditor(), true);
			add("grid", function, combo("GridUniform", "GridZeroChebyshev", "GridExtremumChebyshev"), true);
			add("a", function, new TextEditor(), true);
			add("b", function, new TextEditor(), true);
			add("nodeCount", function, new TextEditor(), true);
			add("plotPoints", variant, new TextEditor(), true);
			// Kept out of the panel; its value only decides which dots cells DotsTableModel lets
			// the user edit.
			add("matrix", data, null, false);
			JTable table = new JTable(new DefaultTableModel(new Object[] {"x", "y"}, 0));
			// One cell editor serves both the Object and the Number columns, so every typed cell
			// goes through the delegate.
			CompLabFormDelegateEditor cellEditor = new CompLabFormDelegateEditor(delegate, new JTextField());
			table.setDefaultEditor(Object.class, cellEditor);
			table.setDefaultEditor(Number.class, cellEditor);
			Field dots = new Field("dots");
			form.addField(dots, data, new DotsEditor(this, table, dots));
			shown.add(dots);
		}
		else
		{
			add("method", data, new TextEditor(), true);
			// The method's class is bound but not shown.
			add("mathClass", data, new TextEditor(), false);
			// Starts with no items.
			add("methodParams", data, new ComboBoxFieldEditor(new Object[0]), true);
		}
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 2, 2, 2);
		c.fill = GridBagConstraints.BOTH;
		for (Field field : shown)
		{
			// gridy starts as RELATIVE (-1), so the first field lands on row 0 and each later
			// field or extra component takes the next row.
			c.gridy++;
			c.gridx = 0;
			c.gridwidth = 1;
			c.weightx = 0;
			panel.add(new JLabel(getString(field.getName())), c);
			c.gridx = 1;
			c.weightx = 1;
			Component editor = ((AbstractFieldEditor) form.getFieldEditor(field.getName())).getComponent();
			if (editor instanceof JTable)
			{
				// A table only shows its header and scrolls inside a scroll pane; the pane gets
				// weight 1 so this row takes the spare height.
				editor = new JScrollPane(editor);
				editor.setPreferredSize(new Dimension(200, 120));
			}
			c.weighty = editor instanceof JScrollPane ? 1 : 0;
			panel.add(editor, c);
			c.gridx = 0;
			c.gridwidth = 2;
			c.weighty = 1;
			// Each non-null extra component gets its own row spanning both columns, below its
			// field.
			for (int i = 0; i < delegate.getExtraComponentCount(); i++)
			{
				JComponent extra = delegate.getExtraComponent(i, field);
				if (extra != null)
				{
					c.gridy++;
					panel.add(extra, c);
				}
			}
		}
		return panel;
	}

	private void add(String name, MutableData data, AbstractFieldEditor editor, boolean show)
	{
		Field field = new Field(name);
		form.addField(field, data, editor);
		if (show)
			shown.add(field);
	}

	private ComboBoxFieldEditor combo(String... keys)
	{
		Object[] items = new Object[keys.length];
		for (int i = 0; i < keys.length; i++)
			items[i] = getString(keys[i]);
		return new ComboBoxFieldEditor(items);
	}

	private static String getString(String key)
	{
		// Passing null selects the project bundle; a missing text comes back as the key itself.
		return Resources.getInstance().getString(null, key);
	}

	public Form getForm()
	{
		return form;
	}

	public CompLabFormDelegate getDelegate()
	{
		return delegate;
	}

	/** The whole variant. */
	public Data getModelData()
	{
		return module.getData();
	}

	/** Stores the value of an array field into the index-th edited record. */
	public void updateByArrayValue(Field field, int index, Object value)
	{
		((MutableData) delegate.getData(index)).set(value, field.getName());
	}

	/** Shows the bundle's message followed by the exception's. */
	public void showError(String bundleKey, Exception e)
	{
		UIUtils.showError(panel, getString(bundleKey) + ": " + e.getMessage());
	}

	/**
	 * Edits a String, Integer or Double field as text. Numbers pass the delegate's check; empty
	 * text is taken only in the delegate's not necessary fields. A refused text is replaced by the
	 * value.
	 */
	private class TextEditor extends AbstractFieldEditor implements FocusListener
	{
		private final JTextField text = new JTextField(8);
		private Object value;

		TextEditor()
		{
			text.addActionListener(e -> commit());
			text.addFocusListener(this);
		}

		public Component getComponent()
		{
			return text;
		}

		public void setValue(Object value)
		{
			this.value = value;
			text.setText(value == null ? "" : value.toString());
		}

		public Object getEditorValue()
		{
			return value;
		}

		public void focusGained(FocusEvent e)
		{
		}

		public void focusLost(FocusEvent e)
		{
			commit();
		}

		private void commit()
		{
			String s = text.getText().trim();
			Object v = s;
			// Empty text in a required field is refused. In an optional field it passes this test,
			// but a numeric field still refuses it in the number check, since "" does not parse.
			if (s.isEmpty() && !optional.contains(getField().getName()))
				v = null;
			else if (value instanceof Number)
				v = !delegate.shouldStopCellEditing(s) ? null
					: value instanceof Integer ? (Object) Integer.valueOf(Double.valueOf(s).intValue()) : Double.valueOf(s);
			// A refused or unchanged text is replaced by the old value and nothing is reported.
			if (v == null || v.equals(value))
				setValue(value);
			else
			{
				setValue(v);
				// Reported only after the new value is in place, so the form reads the new value.
				fireFieldChanging();
			}
		}
	}

	/** Edits the dots table; every change is written into the edited record. */
	private static class DotsEditor extends TableFieldEditor
	{
		final TableBlockFormCreator creator;
		private final Field field;

		DotsEditor(TableBlockFormCreator creator, JTable table, final Field field)
		{
			super(table);
			this.creator=creator;
			this.field=field;
		}

		public void setValue(Object value)
		{
			super.setValue(value);
			// The record is updated on every setValue, including loads, and not only on user
			// edits.
			creator.updateByArrayValue(field, 0, value);
		}

		public void tableChanged(TableModelEvent e)
		{
			((MutableData)creator.getDelegate().getData(0)).set(getEditorValue(), getField().getName());
		}

		protected TableModel createTableModel(Object[][] data, Object[] columnNames)
		{
			return new DotsTableModel(this, data, columnNames);
		}
	}

	/** The dots table's model: it tells its editor of each stored cell. */
	private static class DotsTableModel extends mipt.gui.choice.TableModel
	{
		final DotsEditor editor;

		DotsTableModel(DotsEditor editor, Object[][] data, Object[] columnNames)
		{
			super(data, columnNames);
			this.editor=editor;
		}

		public void setValueAt(Object value, int row, int column)
		{
			super.setValueAt(value, row, column);
			// Each stored cell is reported as a field change, which reaches the module's
			// listeners.
			editor.fireFieldChanging();
		}

		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			// The matrix field's value chooses the editable cells: 0 none, 1 the diagonal (row
			// equals column), 2 the diagonal and its two neighbours, any other value all of them.
			Integer type=(Integer)editor.creator.getForm().getFieldModel().getFieldValue(editor.creator.getForm().getField("matrix"));
			if(type.intValue()==0)
				return false;
			if(type.intValue()==1)
			{
				// With the two columns x and y, this allows only cells (0,0) and (1,1).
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
}
