/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.edit.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import mipt.data.MutableData;

/**
 * A form over data fields; it is its own field model. Each field lives in a data record under its
 * name; an edit writes every editor's value back into its record and tells the listeners.
 */
public class Form
{
	private final Map<String, Field> fields = new HashMap<String, Field>();
	private final Map<String, MutableData> records = new HashMap<String, MutableData>();
	private final Map<String, AbstractFieldEditor> editors = new HashMap<String, AbstractFieldEditor>();
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	/**
	 * Adds the field kept in the record; the editor (null: none) shows its value.
	 */
	public void addField(Field field, MutableData record, AbstractFieldEditor editor)
	{
		String name = field.getName();
		fields.put(name, field);
		records.put(name, record);
		if (editor != null)
		{
			editors.put(name, editor);
			editor.init(this, field);
			editor.updateValue(record.get(name));
		}
	}

	public Form getFieldModel()
	{
		return this;
	}

	public Object getFieldValue(Field field)
	{
		return records.get(field.getName()).get(field.getName());
	}

	public Field getField(String name)
	{
		return fields.get(name);
	}

	public FieldEditor getFieldEditor(String name)
	{
		return editors.get(name);
	}

	public void addChangeListener(ChangeListener listener)
	{
		listeners.add(listener);
	}

	void fieldChanging(AbstractFieldEditor source)
	{
		for (AbstractFieldEditor editor : editors.values())
		{
			Object value = editor.getEditorValue();
			if (value != null)
				records.get(editor.getField().getName()).set(value, editor.getField().getName());
		}
		ChangeEvent event = new ChangeEvent(source);
		for (ChangeListener listener : listeners)
			listener.stateChanged(event);
	}
}
