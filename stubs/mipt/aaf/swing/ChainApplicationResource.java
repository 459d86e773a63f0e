/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing;

import java.util.ResourceBundle;

import javax.swing.Icon;

import mipt.gui.IconFactory;

/**
 * Its own bundle and icons first, then those of the resource it extends.
 */
public class ChainApplicationResource extends ApplicationResource
{
	private final ApplicationResource next;

	public ChainApplicationResource(ApplicationResource next, ResourceBundle bundle)
	{
		this(next, bundle, null);
	}

	public ChainApplicationResource(ApplicationResource next, ResourceBundle bundle, IconFactory icons)
	{
		super(bundle, icons);
		this.next = next;
	}

	public String getString(String key)
	{
		String s = super.getString(key);
		return s != null ? s : next.getString(key);
	}

	public Icon getIcon(String name)
	{
		Icon icon = super.getIcon(name);
		return icon != null ? icon : next.getIcon(name);
	}
}
