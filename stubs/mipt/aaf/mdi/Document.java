/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi;

/**
 * The content of a doc.
 */
public interface Document
{
	/** Told when thisDoc becomes active (true) or stops being active (false). */
	void docActivated(Doc thisDoc, boolean activated);
}
