/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data;

import mipt.data.Data;

/**
 * Data with a shown name (its toString) and a view.
 */
public interface GUIData extends Data
{
	void setName(String name);

	DataView getView();

	void setView(DataView view);
}
