package mipt.crec.lab.gui.startup;

/**
 * The first window of the program.
 */
public interface StartupUI
{
	void setVisible(boolean visible);
}
