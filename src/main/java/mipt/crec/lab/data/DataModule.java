package mipt.crec.lab.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mipt.crec.lab.AbstractModule;
import mipt.crec.lab.io.VariantIO;
import mipt.data.DataWrapper;
import mipt.mvc.GeneralEvent;
import mipt.mvc.GeneralListener;

/**
 * A module over a variant. Its listeners hear of a new variant (the event data is the variant),
 * of an edit made in place by the view ({@link Boolean#TRUE}) and of new number options (an
 * Integer, the digits).
 */
public abstract class DataModule extends AbstractModule
{
	private DataWrapper data;
	private int digits = 6;
	private List<GeneralListener> listeners = new ArrayList<GeneralListener>();

	public DataModule(String id)
	{
		super(id);
	}

	public final DataWrapper getData()
	{
		return data;
	}

	public void setData(DataWrapper data)
	{
		this.data = data;
		fireEventOccured(data);
	}

	/**
	 * Loads the variant file (null: the default variant) from this module's environment, or saves
	 * the current variant in it.
	 */
	public void setVariant(String file, boolean save) throws IOException
	{
		if (save)
			VariantIO.getVariantIO().saveVariant(data, getEnvironment(), file);
		else
			setData((DataWrapper) VariantIO.getVariantIO().loadVariant(getEnvironment(), file == null ? DEFAULT_VARIANT : file));
	}

	/**
	 * Called by the view after it changed the variant in place.
	 */
	public void dataEdited()
	{
		fireEventOccured(Boolean.TRUE);
	}

	/** How many significant digits the lab shows numbers with. */
	public final int getDigits()
	{
		return digits;
	}

	public void setDigits(int digits)
	{
		this.digits = digits;
		fireEventOccured(Integer.valueOf(digits));
	}

	public void addGeneralListener(GeneralListener listener)
	{
		listeners.add(listener);
	}

	protected void fireEventOccured(Object eventData)
	{
		GeneralEvent event = new GeneralEvent(this, eventData);
		for (GeneralListener listener : new ArrayList<GeneralListener>(listeners))
			listener.eventOccured(event);
	}
}
