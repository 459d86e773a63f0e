package mipt.crec.lab;

import java.io.IOException;

import mipt.gui.ComponentOwner;

/**
 * A lab: its view, its environment, its variant and the computation that the Start, Pause and
 * Stop commands drive.
 */
public interface Module
{
	String getID();

	ComponentOwner getView();

	Environment getEnvironment();

	void setEnvironment(Environment environment);

	/**
	 * Loads the variant file (null: the default variant) into the module, or saves the module's
	 * variant into it when save is true.
	 */
	void setVariant(String file, boolean save) throws IOException;

	void startComputing();

	void pauseComputing();

	void stopComputing();

	boolean isComputing();

	boolean isPaused();
}
