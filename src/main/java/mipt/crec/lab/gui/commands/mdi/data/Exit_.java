/*
 * Exit command whose real exit first shuts down the help manager and then ends the JVM with status
 * 0. It names open documents by the "name" string of their data.
 */
package mipt.crec.lab.gui.commands.mdi.data;

import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.data.DataDocModel;
import mipt.common.appl.HelpManager;

/**
 * Exit command that also shuts down the help system before exiting.
 *
 */
public class Exit_ extends mipt.aaf.swing.resources.mdi.Exit_ {
	@Override
	protected RealExit initExit() {
		return new RealExit() {
			@Override
			public void systemExit(Object specification) {
				// Help shutdown must come first because nothing after System.exit runs.
				HelpManager.getInstance().exit();
				System.exit(0);
			}
		};
	}

	@Override
	protected String getDocName(Doc doc) {
		return ((DataDocModel)doc.getDocModel()).getDocData().getString("name");
	}
	
}
