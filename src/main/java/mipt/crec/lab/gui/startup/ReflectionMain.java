package mipt.crec.lab.gui.startup;

import mipt.gui.appl.SplashWindow;

/**
 * A start whose main class and initializer are named: a subclass sets {@link #clazz} in its
 * static block and names its initializer class.
 */
public abstract class ReflectionMain extends AbstractMain
{
	protected static Class<? extends ReflectionMain> clazz;

	public static void main(String[] args) throws Exception
	{
		clazz.getDeclaredConstructor().newInstance().start(args);
	}

	protected abstract String getInitializerClassName();

	protected Initializer initInitializer() throws Exception
	{
		return (Initializer) Class.forName(getInitializerClassName()).getDeclaredConstructor().newInstance();
	}

	/** No splash is shown. */
	public SplashWindow getSplash()
	{
		return null;
	}
}
