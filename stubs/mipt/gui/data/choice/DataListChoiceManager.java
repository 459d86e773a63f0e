/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui.data.choice;

import java.awt.Component;

import mipt.gui.data.choice.tree.TreeChoiceModel;

/**
 * A component where the user chooses data, with its model and its chooser.
 */
public interface DataListChoiceManager
{
	TreeChoiceModel getModel();

	DataListChooser getListChooser();

	DataListChooser getListSelector();

	DataListChooser getActor();

	/** The component that gets the mouse. */
	Component getEventComponent();

	/** The component to show. */
	Component getComponent();

	void setSingleChoiceMode(boolean single);
}
