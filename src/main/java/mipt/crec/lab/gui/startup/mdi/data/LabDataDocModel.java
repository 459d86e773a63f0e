/*
 * Document model for one variant that detects edits by comparing the current data with a copy
 * taken when the data was set, saved or reloaded. setDocData, save and setVariant each refresh
 * that copy. Listeners get the variant data after a reload and a Boolean change flag from
 * fireChanged.
 */
package mipt.crec.lab.gui.startup.mdi.data;

import java.io.IOException;

import mipt.aaf.mdi.data.DataApplicationModel;
import mipt.aaf.mdi.data.DataDocModel;
import mipt.crec.lab.DefaultEnvironment;
import mipt.crec.lab.Module;
import mipt.crec.lab.io.VariantIO;
import mipt.data.Data;
import mipt.data.DataWrapper;
import mipt.data.MutableComparableData;

public class LabDataDocModel extends DataDocModel {
	protected MutableComparableData savedData;

	public LabDataDocModel(DataApplicationModel appl) {
		super(appl);
	}

	public void setDocData(Data docData) {
		super.setDocData(docData);
		copyData(docData);
	}

	public boolean isChanged() {
		return !getDocData().equals(savedData);
	}

	/**
	 * Writes to the file named by fileName, in the top environment's child named by labId. Then it
	 * refreshes the copy and fires, so listeners see FALSE. An IOException becomes a
	 * RuntimeException carrying only its message.
	 */
	public void save() {		
		if (!isChanged()) {
			return;
		}
		Data d = getDocData();
		try {
			VariantIO.getVariantIO().saveVariant(d, DefaultEnvironment.getTop().getChild(d.getString("labId")), d.getString("fileName"));
			copyData(d);
			fireChanged();
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * The module loads or switches the file first; the copy is refreshed afterwards, so the new
	 * variant counts as unchanged.
	 */
	public void setVariant(Module module, String file, boolean save) throws IOException {
		module.setVariant(file, save);
		copyData(getDocData());
		fireEventOccured(getVariantEventData());
		fireChanged();
	}
	
	protected Object getVariantEventData() {
		return getDocData();	
	}
	
	public void fireChanged() {
		fireEventOccured(isChanged() ? Boolean.TRUE : Boolean.FALSE);
	}

	/**
	 * Unwraps a DataWrapper; data of any other type leaves the previous copy in place.
	 */
	protected void copyData(Data docData) {
		MutableComparableData data = null;
		if (docData instanceof DataWrapper) {
			data = ((DataWrapper) docData).getContents();
		} else if (docData instanceof MutableComparableData) {
			data = (MutableComparableData) docData;
		}
		if (data != null) {
			savedData = (MutableComparableData) data.copy();
		}
	}
}
