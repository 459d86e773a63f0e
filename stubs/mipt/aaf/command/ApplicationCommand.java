/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.command;

/**
 * A command run by an action; its action is enabled while shouldEnable() says so.
 */
public abstract class ApplicationCommand
{
	/** @param specification the ActionEvent when run from a menu or button, else null */
	public abstract void execute(Object specification);

	/** Asked after every command and whenever the active document changes. */
	protected boolean shouldEnable()
	{
		return true;
	}

	public final boolean isEnabled()
	{
		return shouldEnable();
	}
}
