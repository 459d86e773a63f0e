/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.sys.ae;

import mipt.math.array.BandedMatrix;
import mipt.math.array.Vector;

/** A linear system with a banded matrix: matrix * x = right part. */
public interface LinBandedAEProblem
{
	BandedMatrix getMatrix();

	Vector getRightPart();
}
