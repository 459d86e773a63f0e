/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf;

/**
 * The view of a whole application.
 */
public interface ApplicationView
{
}
