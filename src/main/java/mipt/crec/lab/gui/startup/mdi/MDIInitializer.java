/*
 * Starts an MDI application by setting the look and feel, then creating a frame startup UI,
 * building the application with that UI as its root view, and attaching the splash window if one
 * exists. Subclasses choose the application builder.
 */
package mipt.crec.lab.gui.startup.mdi;

import mipt.aaf.swing.SwingApplicationBuilder;
import mipt.crec.lab.gui.startup.AbstractMain;
import mipt.crec.lab.gui.startup.ApplicationInitializer;
import mipt.crec.lab.gui.startup.FrameStartupUI;
import mipt.crec.lab.gui.startup.Initializer;
import mipt.crec.lab.gui.startup.ReflectionMain;
import mipt.crec.lab.gui.startup.StartupUI;
import mipt.gui.appl.SplashWindow;

public abstract class MDIInitializer implements Initializer
{
	public void initialize(AbstractMain main)
	{
		ApplicationInitializer.setLookAndFeel(main);		
	}
	
	public StartupUI initStartupUI(AbstractMain main)
	{
		FrameStartupUI startupUI = createStartupUI(main);
		// setRootView must come before build so that the builder lays out into this frame.
		SwingApplicationBuilder builder = initApplicationBuilder(main, startupUI);
		builder.setRootView(startupUI);
		builder.build();
		// Only a ReflectionMain can hold a splash window, and a null splash is skipped.
		if (main instanceof ReflectionMain)
		{
			SplashWindow splash = ((ReflectionMain) main).getSplash();
			if (splash != null)
			{
				startupUI.setSplash(splash);
			}
		}
		return startupUI;
	}
	
	protected abstract SwingApplicationBuilder initApplicationBuilder(AbstractMain main, FrameStartupUI startupUI);
	
	protected FrameStartupUI createStartupUI(AbstractMain main)
	{
		return new FrameStartupUI(getInitTitle(), null);
	}
	
	protected String getInitTitle()
	{
		return ApplicationInitializer.getPermanentTitle(null);
	}
	
}
