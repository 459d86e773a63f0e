package mipt.crec.lab;

import mipt.gui.ComponentOwner;

/**
 * A module with its id, view and environment, and a computation that runs on the calling thread.
 */
public abstract class AbstractModule implements Module
{
	/** Name of the default variant file, without extension. */
	public static final String DEFAULT_VARIANT = "default";

	private String id;
	private ComponentOwner view;
	private Environment environment;
	private boolean computing, paused;

	public AbstractModule(String id)
	{
		this.id = id;
	}

	public String getID()
	{
		return id;
	}

	public ComponentOwner getView()
	{
		return view;
	}

	public void setView(ComponentOwner view)
	{
		this.view = view;
	}

	public Environment getEnvironment()
	{
		return environment;
	}

	public void setEnvironment(Environment environment)
	{
		this.environment = environment;
	}

	/**
	 * Runs {@link #compute()}; a paused computation is resumed instead.
	 */
	public void startComputing()
	{
		if (computing)
		{
			paused = false;
			return;
		}
		computing = true;
		try
		{
			compute();
		}
		finally
		{
			computing = false;
			paused = false;
		}
	}

	public void pauseComputing()
	{
		paused = computing;
	}

	public void stopComputing()
	{
		computing = false;
		paused = false;
	}

	public boolean isComputing()
	{
		return computing;
	}

	public boolean isPaused()
	{
		return paused;
	}

	protected abstract void compute();
}
