/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.choice;

import mipt.data.Data;
import mipt.data.choice.event.DataActListener;
import mipt.data.choice.event.DataSelectListener;

/**
 * The user's choice among data, and the listeners of it.
 */
public interface DataListChooser
{
	/** The (first) chosen data, or null. */
	Data getChosenData();

	int getChosenCount();

	Data[] getChosenList();

	/** Chooses the data (null: none) without telling the select listeners. */
	void setChosenData(Data data);

	/** Told of each choice the user makes. */
	void addSelectListener(DataSelectListener l);

	/** Told when the user asks to act on the chosen data. */
	void addActListener(DataActListener l);
}
