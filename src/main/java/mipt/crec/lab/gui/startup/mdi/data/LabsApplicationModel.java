/*
 * Application model with nothing of its own to save or close; it never reports a change. It maps
 * lab ids to lab data, so a document finds its lab and that lab's name through its labId.
 */
package mipt.crec.lab.gui.startup.mdi.data;

import java.util.HashMap;

import mipt.aaf.mdi.data.DataApplicationModel;
import mipt.common.appl.Changer;
import mipt.data.Data;

public class LabsApplicationModel extends DataApplicationModel {
	private HashMap labs;

	public boolean isChanged() {
		return false;
	}

	public void save() {
	}

	public void close() {
	}

	protected Changer getChanger() {
		return null;
	}

	/**
	 * Looks up by labId, or by toString for non-Data objects. It finds a lab only if those strings
	 * equal the id values passed to setLabData; otherwise it returns null and getDocParentName
	 * fails.
	 */
	public Data getDocParent(Object docData) {
		return (Data) getLabs().get(getDocType(docData));
	}

	public String getDocParentName(Object docData) {
		return getDocParent(docData).getString("name");
	}

	public String getDocType(Object docData) {
		if (!(docData instanceof Data)) {
			return docData.toString();
		}
		return ((Data) docData).getString("labId");
	}

	public void setLabData(Data lab) {
		getLabs().put(lab.get("id"), lab);
	}

	/**
	 * Created on first use, so setLabData and getDocParent work in either order.
	 */
	protected final HashMap getLabs() {
		if (labs == null) {
			labs = new HashMap(20);
		}
		return labs;
	}

}
