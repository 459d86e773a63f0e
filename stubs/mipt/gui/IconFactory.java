/* Stand-in for the outside mipt.gui framework: a small working replacement written from its callers. */
package mipt.gui;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons read from the class path: directory + name + extension.
 */
public class IconFactory
{
	private final String dir, ext;

	/**
	 * @param dir a class path directory ending with '/', e.g. "mipt/aaf/swing/resources/images/"
	 * @param ext e.g. ".gif"
	 */
	public IconFactory(String dir, String ext)
	{
		this.dir = dir;
		this.ext = ext;
	}

	/** null when there is no such image. */
	public Icon getIcon(String name)
	{
		URL url = IconFactory.class.getClassLoader().getResource(dir + name + ext);
		return url == null ? null : new ImageIcon(url);
	}
}
