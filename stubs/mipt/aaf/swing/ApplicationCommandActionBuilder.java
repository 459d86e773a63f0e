/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import mipt.aaf.command.ApplicationCommand;
import mipt.aaf.command.ApplicationCommandBuilder;
import mipt.gui.GUIResource;
import mipt.gui.controls.ActionStore;
import mipt.gui.controls.ButtonAction;

/**
 * Makes an action for each command: label (the command name when the resource has none), icon and
 * tool tip (key name + ".tip") from the resource by the command name.
 */
public class ApplicationCommandActionBuilder
{
	private final ActionStore actions = new ActionStore();

	public ActionStore buildActions(ApplicationCommandBuilder commandBuilder, GUIResource resource)
	{
		for (Map.Entry<String, ApplicationCommand> entry : commandBuilder.buildCommands().entrySet())
		{
			String name = entry.getKey(), label = resource.getString(name);
			actions.putAction(new CommandAction(name, label == null ? name : label, resource.getIcon(name), resource.getString(name + ".tip"), entry.getValue()));
		}
		return actions;
	}

	/** Enables each action as shouldEnable says. */
	public void refresh()
	{
		for (ButtonAction action : actions.values())
			action.setEnabled(shouldEnable((CommandAction) action));
	}

	protected boolean shouldEnable(CommandAction action)
	{
		return action.getApplicationCommand().isEnabled();
	}

	/**
	 * Runs its command; a RuntimeException is shown in a message box. All actions are refreshed
	 * afterwards.
	 */
	protected class CommandAction extends ButtonAction
	{
		private final ApplicationCommand command;

		public CommandAction(String name, String label, Icon icon, String toolTip, ApplicationCommand command)
		{
			super(name, label, icon, toolTip);
			this.command = command;
		}

		public ApplicationCommand getApplicationCommand()
		{
			return command;
		}

		public void actionPerformed(ActionEvent e)
		{
			try
			{
				command.execute(e);
			}
			catch (RuntimeException x)
			{
				x.printStackTrace(System.err);
				JOptionPane.showMessageDialog(null, x.getMessage(), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
			}
			finally
			{
				refresh();
			}
		}
	}
}
