/*
 * Creates the labs application builder with the tabs placement parsed by DataMDIReflectionMain.
 * Main must be that class, or the cast fails.
 */
package mipt.crec.lab.gui.startup.mdi.data;

import mipt.aaf.swing.SwingApplicationBuilder;
import mipt.crec.lab.gui.startup.AbstractMain;
import mipt.crec.lab.gui.startup.FrameStartupUI;
import mipt.crec.lab.gui.startup.mdi.MDIInitializer;

public class DataMDIInitializer extends MDIInitializer
{
	
	protected SwingApplicationBuilder initApplicationBuilder(AbstractMain main, FrameStartupUI startupUI)
	{
		return new LabsApplicationBuilder(((DataMDIReflectionMain) main).getTabsPlace());
	}

}
