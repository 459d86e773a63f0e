/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi;

import mipt.aaf.Part;

/**
 * An open document: its model, its content and its root part (a ComponentOwner in Swing views).
 */
public class Doc
{
	private final MDIApplication application;
	DocModel docModel;
	Document document;
	Part rootPart;

	Doc(MDIApplication application)
	{
		this.application = application;
	}

	public MDIApplication getMDIApplication()
	{
		return application;
	}

	public DocModel getDocModel()
	{
		return docModel;
	}

	public Document getDocument()
	{
		return document;
	}

	public Part getRootPart()
	{
		return rootPart;
	}
}
