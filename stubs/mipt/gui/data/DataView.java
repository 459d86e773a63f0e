/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data;

import javax.swing.Icon;

import mipt.data.Data;

/**
 * How data look in a chooser.
 */
public interface DataView
{
	/** The icon (null: none); type 1 is for an expanded node, 0 otherwise. */
	Icon getIcon(Data data, int type);

	/** A java.awt.Font style, or -1 for the normal font. */
	int getFontStyle(Data data);
}
