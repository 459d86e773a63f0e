package mipt.crec.lab.gui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import mipt.gui.IconFactory;

/**
 * The project's bundles and icons, found under the lab set's root package.
 */
public class Resources
{
	/** The root package of the lab set as a class path directory. */
	public static final String rootDir = "mipt/crec/lab/compmath/";

	private static Resources instance;

	private ResourceBundle bundle;
	private IconFactory icons;

	public static Resources getInstance()
	{
		if (instance == null)
			instance = new Resources();
		return instance;
	}

	/** The root package of the lab set, with a trailing dot. */
	public String getRoot()
	{
		return rootDir.replace('/', '.');
	}

	/** The bundle of that full name, or null when there is none. */
	public ResourceBundle initBundle(String name)
	{
		try
		{
			return ResourceBundle.getBundle(name);
		}
		catch (MissingResourceException e)
		{
			return null;
		}
	}

	/** The project bundle; the argument names no other one here. */
	public ResourceBundle getBundle(String name)
	{
		if (bundle == null)
			bundle = initBundle(getRoot() + "Bundle");
		return bundle;
	}

	/** The project icons; none are drawn, so each is null. */
	public IconFactory getIcons(String name)
	{
		if (icons == null)
			icons = new IconFactory(rootDir + "icons/", ".gif");
		return icons;
	}

	/** The project bundle's text, or the key itself when it has none. */
	public String getString(String name, String key)
	{
		try
		{
			return getBundle(name).getString(key);
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}
}
