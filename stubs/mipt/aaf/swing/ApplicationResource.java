/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing;

import java.util.ResourceBundle;

import javax.swing.Icon;

import mipt.gui.GUIResource;
import mipt.gui.IconFactory;

/**
 * Strings of a bundle and icons of an IconFactory.
 */
public class ApplicationResource implements GUIResource
{
	private final ResourceBundle bundle;
	private IconFactory icons;

	/** @param bundle may be null: no strings */
	public ApplicationResource(ResourceBundle bundle)
	{
		this.bundle = bundle;
	}

	protected ApplicationResource(ResourceBundle bundle, IconFactory icons)
	{
		this(bundle);
		this.icons = icons;
	}

	/** @param dir a class path directory ending with '/' */
	public void setIcons(String dir, String ext)
	{
		icons = new IconFactory(dir, ext);
	}

	public String getString(String key)
	{
		return bundle != null && bundle.containsKey(key) ? bundle.getString(key) : null;
	}

	public Icon getIcon(String name)
	{
		return icons == null ? null : icons.getIcon(name);
	}
}
