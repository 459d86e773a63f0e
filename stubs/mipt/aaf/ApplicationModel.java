/* Stand-in for the outside mipt.aaf framework: a small working replacement written from its callers. */
package mipt.aaf;

/**
 * The model of a whole application.
 */
public interface ApplicationModel
{
}
