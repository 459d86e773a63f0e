package mipt.crec.lab.gui.startup;

import java.awt.Image;

import mipt.gui.appl.RootUI;
import mipt.gui.appl.SplashWindow;

/**
 * The main frame; a splash, if one is set, is closed when the frame shows.
 */
public class FrameStartupUI extends RootUI implements StartupUI
{
	private SplashWindow splash;

	public FrameStartupUI(String title, Image icon)
	{
		super(title);
		setIconImage(icon);
		setSize(1000, 700);
		setLocationRelativeTo(null);
	}

	public void setSplash(SplashWindow splash)
	{
		this.splash = splash;
	}

	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if (visible && splash != null)
			splash.dispose();
	}
}
