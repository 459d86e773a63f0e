/*
 * Document that only holds a lab's top module. It ignores activation, and performAction consumes
 * no event, always returning false.
 */
package mipt.crec.lab.gui.startup.mdi;

import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.Document;
import mipt.crec.lab.Module;
import mipt.mvc.GeneralEvent;

public class LabDocument implements Document
{
	private Module module;
	
	public LabDocument(Module module)
	{
		this.module = module;
	}
	
	public final Module getModule()
	{
		return this.module;
	}
	
	public void docActivated(Doc thisDoc, boolean activated)
	{
	}
	
	public boolean performAction(GeneralEvent evt)
	{
		return false;
	}

}
