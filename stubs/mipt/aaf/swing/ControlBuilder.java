/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing;

import java.awt.BorderLayout;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import mipt.gui.GUIResource;
import mipt.gui.appl.RootUI;
import mipt.gui.controls.ActionStore;
import mipt.gui.controls.ButtonAction;
import mipt.gui.controls.Menu;

/**
 * Builds the menu bar and the tool bar of the actions; menu labels come from the resource by the
 * menu name (the name when it has none).
 */
public class ControlBuilder
{
	protected final GUIResource resource;
	private JMenuBar menuBar;
	private JToolBar toolBar;

	public ControlBuilder(GUIResource resource)
	{
		this.resource = resource;
	}

	/** Puts the menu bar into the root and the tool bar at the top of its content pane. */
	public void build(RootUI root, ActionStore actions)
	{
		menuBar = new JMenuBar();
		toolBar = new JToolBar();
		toolBar.setFloatable(false);
		buildMenus(actions);
		root.setJMenuBar(menuBar);
		root.getContentPane().add(toolBar, BorderLayout.NORTH);
	}

	/** File (open/close items, save items, Exit), then Options. */
	protected void buildMenus(ActionStore actions)
	{
		Menu file = addMenu("File");
		buildFileOpenClose(actions, file);
		file.addSeparator();
		buildFileSave(actions, file);
		file.addSeparator();
		addItem("Exit", actions, file);
		buildOptions(actions, addMenu("Options"));
	}

	protected void buildFileOpenClose(ActionStore actions, Menu menu)
	{
	}

	/** Save, in the menu and the tool bar. */
	protected void buildFileSave(ActionStore actions, Menu menu)
	{
		addTool(addItem("Save", actions, menu));
	}

	protected Menu buildOptions(ActionStore actions, Menu menu)
	{
		return menu;
	}

	/** Adds a menu to the end of the menu bar. */
	protected Menu addMenu(String name)
	{
		String label = resource.getString(name);
		Menu menu = new Menu(label == null ? name : label);
		menuBar.add(menu);
		return menu;
	}

	/** Throws IllegalArgumentException when there is no such command. */
	protected ButtonAction getAction(ActionStore actions, String command)
	{
		ButtonAction action = actions.getAction(command);
		if (action == null)
			throw new IllegalArgumentException("No command " + command + " in commands.ini");
		return action;
	}

	protected ButtonAction addItem(String command, ActionStore actions, Menu menu)
	{
		return addItem(getAction(actions, command), menu);
	}

	protected ButtonAction addItem(ButtonAction action, Menu menu)
	{
		menu.add(action);
		return action;
	}

	protected void addTool(ButtonAction action)
	{
		toolBar.add(action);
	}
}
