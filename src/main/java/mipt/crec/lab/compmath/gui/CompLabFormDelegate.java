package mipt.crec.lab.compmath.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import mipt.aaf.edit.form.Field;
import mipt.data.Data;
import mipt.data.MutableData;

/**
 * Lets a lab adapt the form that a {@link TableBlockFormCreator} builds: it checks typed numbers,
 * names the fields that may stay empty and adds components below fields.
 */
public class CompLabFormDelegate
{
	/** The creator that owns this delegate. */
	protected TableBlockFormCreator parent;
	/** The records the form edits. */
	MutableData[] data;

	public TableBlockFormCreator getParentCreator()
	{
		return parent;
	}

	public Data getData(int i)
	{
		return data[i];
	}

	/**
	 * Refuses, with a message, text that is not a number.
	 */
	public boolean shouldStopCellEditing(String text)
	{
		try
		{
			Double.valueOf(text);
			return true;
		}
		catch (NumberFormatException e)
		{
			parent.showError("NotANumber", new Exception(text));
			return false;
		}
	}

	/** Names of the text fields that may be left empty. */
	public List<String> initListOfNotNecessaryFieldNames()
	{
		return new ArrayList<String>();
	}

	/** How many extra components each field may have. */
	public int getExtraComponentCount()
	{
		return 0;
	}

	/** The i-th component shown below the field, or null. */
	public JComponent getExtraComponent(int i, Field field)
	{
		return null;
	}
}
