/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf;

/**
 * A part with no sub-parts.
 */
public class ElementaryPart extends Part
{
}
