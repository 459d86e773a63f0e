package mipt.crec.lab.gui.startup;

/**
 * Prepares the program for a start and builds its first window.
 */
public interface Initializer
{
	void initialize(AbstractMain main);

	StartupUI initStartupUI(AbstractMain main);
}
