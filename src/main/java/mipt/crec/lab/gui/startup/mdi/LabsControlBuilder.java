/*
 * Adds MDI entries to the lab control builder: close-document and close-all items, a save-all
 * item, and an optional Window menu. The close-all and save-all actions each go into both the menu
 * and the toolbar. The hasWindowMenu flag, fixed at construction, decides whether the Window menu
 * is built.
 */
package mipt.crec.lab.gui.startup.mdi;

import java.awt.event.KeyEvent;

import mipt.crec.lab.Module;
import mipt.crec.lab.gui.startup.aaf.LabControlBuilder;
import mipt.gui.GUIResource;
import mipt.gui.controls.ActionStore;
import mipt.gui.controls.ButtonAction;
import mipt.gui.controls.Menu;

public class LabsControlBuilder extends LabControlBuilder
{
	protected boolean hasWindowMenu;
	
	public LabsControlBuilder(GUIResource resource, boolean hasWindowMenu)
	{
		super(resource);
		this.hasWindowMenu = hasWindowMenu;
	}

	protected void buildFileOpenClose(ActionStore actions, Menu menu)
	{
		super.buildFileOpenClose(actions, menu);
		menu.addSeparator();
		// CloseDoc gets the F4 key as its accelerator. A separator divides these items from the
		// inherited open/close items.
		addItem("CloseDoc", actions, menu).setAccelerator(KeyEvent.VK_F4);
		ButtonAction closeAllAction = getAction(actions, "CloseAllDocs");
		addItem(closeAllAction, menu);
		addTool(closeAllAction);
	}
	
	protected void buildFileSave(ActionStore actions, Menu menu)
	{
		super.buildFileSave(actions, menu);
		ButtonAction saveAllAction = getAction(actions, "SaveAll");
		addItem(saveAllAction, menu);
		addTool(saveAllAction);
	}
	
	protected Menu buildOptions(ActionStore actions, Menu menu)
	{
		super.buildOptions(actions, menu);
		// The Window menu is created only when the flag is set, and it is added after the options
		// menu has been built.
		if (hasWindowMenu)
			buildWindow(actions, addMenu("Window"));
		return menu;
	}
	
	protected Module getModule()
	{
		return null;
	}
	
	/**
	 * Adds the cascade, minimize and restore window commands in this order.
	 */
	protected Menu buildWindow(ActionStore actions, Menu menu)
	{
		addItem("CascadeWins", actions, menu);
		addItem("MinimizeWins", actions, menu);
		addItem("RestoreWins", actions, menu);
		return menu;
	}
		
}
