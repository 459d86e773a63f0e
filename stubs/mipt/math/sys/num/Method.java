/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.sys.num;

/** A numerical method. */
public interface Method
{
}
