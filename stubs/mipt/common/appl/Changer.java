/* Stand-in for the outside mipt.common framework: a small working replacement written from its callers. */
package mipt.common.appl;

/**
 * Something that changes the application's data (the type only: nothing here uses one).
 */
public interface Changer
{
}
