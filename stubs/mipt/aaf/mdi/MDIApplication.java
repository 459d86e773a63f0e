/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi;

import java.util.Iterator;

import mipt.aaf.ApplicationModel;
import mipt.mvc.GeneralListener;

/**
 * An application of many documents, one of them active; it is its own controller.
 */
public interface MDIApplication
{
	ApplicationModel getModel();

	MDIView getMDIView();

	/** This application. */
	MDIApplication getMDIController();

	/** A copy: docs may be removed while iterating. */
	Iterator<Doc> getDocsIterator();

	/** The doc whose id equals docId, or null. */
	Doc getDoc(Object docId);

	/** null when no doc is open. */
	Doc getActiveDoc();

	/** Called by the view when the user activates a doc. */
	void setActiveDoc(Doc doc);

	/**
	 * Opens a new doc of docData (doc null) or shows the given doc again, and activates it.
	 * @return the doc, or null when it could not be built (the cause is printed)
	 */
	Doc docOpening(Doc doc, Object docData, Object constraints);

	/** Closes the doc without asking anything. */
	void removeDoc(Doc doc);

	/** Told (a GeneralEvent with the active doc) when the active doc or the doc list changes. */
	void addGeneralListener(GeneralListener listener);
}
