/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.swing.mdi;

import mipt.aaf.mdi.Doc;
import mipt.aaf.mdi.DocBuilder;
import mipt.aaf.mdi.MDIApplication;

/**
 * A doc builder whose docs refresh the application's actions on every event of their model.
 */
public abstract class SwingActionDocBuilder extends DocBuilder
{
	private final MDICommandActionBuilder actionBuilder;

	public SwingActionDocBuilder(MDICommandActionBuilder actionBuilder)
	{
		this.actionBuilder = actionBuilder;
	}

	public Doc buildDoc(MDIApplication application, Object docData)
	{
		Doc doc = super.buildDoc(application, docData);
		doc.getDocModel().addGeneralListener(evt -> actionBuilder.refresh());
		return doc;
	}
}
