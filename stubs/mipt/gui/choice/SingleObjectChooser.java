/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.choice;

/**
 * Lets the user choose one object.
 */
public interface SingleObjectChooser
{
	/** The chosen object, or null when the user cancels. */
	Object chooseObject();
}
