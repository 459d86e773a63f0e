/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf.mdi.command;

import mipt.aaf.mdi.Doc;

/**
 * A command on one doc; it is given the active doc (null: none) whenever that changes.
 */
public interface DocCommand
{
	void setDoc(Doc doc);
}
