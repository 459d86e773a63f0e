/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi;

import mipt.aaf.Part;

/**
 * Builds one doc: its model (holding the doc data), root part and document, in this order.
 */
public abstract class DocBuilder
{
	/**
	 * A doc could not be built.
	 */
	public static class DocInitializationException extends RuntimeException
	{
		public DocInitializationException(String message)
		{
			super(message);
		}
	}

	private Doc doc;

	/** The doc being built (or last built). */
	public Doc getDoc()
	{
		return doc;
	}

	public Doc buildDoc(MDIApplication application, Object docData)
	{
		doc = new Doc(application);
		doc.docModel = initDocModel();
		doc.docModel.setDocId(docData);
		doc.rootPart = initRootPart();
		doc.document = initDocument();
		return doc;
	}

	protected abstract DocModel initDocModel();

	protected abstract Part initRootPart();

	/** May throw DocInitializationException. */
	protected abstract Document initDocument();
}
