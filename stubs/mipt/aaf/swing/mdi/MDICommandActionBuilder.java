/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.mdi;

import mipt.aaf.command.ApplicationCommand;
import mipt.aaf.command.ApplicationCommandBuilder;
import mipt.aaf.mdi.MDIApplication;
import mipt.aaf.mdi.command.DocCommand;
import mipt.aaf.mdi.command.MDICommandBuilder;
import mipt.aaf.swing.ApplicationCommandActionBuilder;
import mipt.aaf.swing.resources.mdi.SwingDocCommand;
import mipt.gui.GUIResource;
import mipt.gui.controls.ActionStore;
import mipt.gui.controls.ButtonAction;

/**
 * Actions of the commands of an MDICommandBuilder. SwingDocCommands get the application; each
 * DocCommand gets the active doc whenever it changes; the actions put in the enabler are
 * disabled while no doc is open.
 */
public class MDICommandActionBuilder extends ApplicationCommandActionBuilder
{
	private final ActionStore enabler = new ActionStore();
	private MDIApplication application;

	public ActionStore buildActions(ApplicationCommandBuilder commandBuilder, GUIResource resource)
	{
		application = ((MDICommandBuilder) commandBuilder).getMDIApplication();
		ActionStore actions = super.buildActions(commandBuilder, resource);
		for (ButtonAction action : actions.values())
		{
			ApplicationCommand command = ((CommandAction) action).getApplicationCommand();
			if (command instanceof SwingDocCommand)
				((SwingDocCommand) command).setMDIApplication(application);
		}
		putDocsActionsToEnabler(enabler, actions);
		application.addGeneralListener(evt -> {
			for (ButtonAction action : actions.values())
			{
				ApplicationCommand command = ((CommandAction) action).getApplicationCommand();
				if (command instanceof DocCommand)
					((DocCommand) command).setDoc(application.getActiveDoc());
			}
			refresh();
		});
		return actions;
	}

	/** Puts the actions of the DocCommands. */
	protected void putDocsActionsToEnabler(ActionStore enabler, ActionStore docsActions)
	{
		for (ButtonAction action : docsActions.values())
			if (((CommandAction) action).getApplicationCommand() instanceof DocCommand)
				enabler.putAction(action);
	}

	protected boolean shouldEnable(CommandAction action)
	{
		return (application.getActiveDoc() != null || !enabler.containsValue(action)) && super.shouldEnable(action);
	}
}
