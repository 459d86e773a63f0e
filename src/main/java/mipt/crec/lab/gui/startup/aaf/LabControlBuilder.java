package mipt.crec.lab.gui.startup.aaf;

import mipt.aaf.swing.ControlBuilder;
import mipt.gui.GUIResource;
import mipt.gui.controls.ActionStore;
import mipt.gui.controls.Menu;

/**
 * The menus and tool bar of a lab: New and Open, Save As, the number options and the
 * computation commands.
 */
public class LabControlBuilder extends ControlBuilder
{
	public LabControlBuilder(GUIResource resource)
	{
		super(resource);
	}

	protected void buildFileOpenClose(ActionStore actions, Menu menu)
	{
		addTool(addItem("New", actions, menu));
		addTool(addItem("Open_", actions, menu));
	}

	protected void buildFileSave(ActionStore actions, Menu menu)
	{
		super.buildFileSave(actions, menu);
		addItem("SaveAs_", actions, menu);
	}

	/** The number options, then the Computation menu after Options. */
	protected Menu buildOptions(ActionStore actions, Menu menu)
	{
		addItem("NumberOptions", actions, menu);
		Menu computation = addMenu("Computation");
		addTool(addItem("StartComputation", actions, computation));
		addTool(addItem("PauseComputation", actions, computation));
		addTool(addItem("StopComputation", actions, computation));
		return menu;
	}
}
