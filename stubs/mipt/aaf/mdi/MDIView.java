/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi;

import mipt.aaf.ApplicationView;

/**
 * Shows the docs of an MDIApplication and tells it (setActiveDoc) which one the user activates.
 */
public interface MDIView
{
	ApplicationView getApplicationView();

	void addDoc(Doc doc);

	void removeDoc(Doc doc);

	void activateDoc(Doc doc);

	/** Shows the doc's title anew. */
	void updateDoc(Doc doc);
}
