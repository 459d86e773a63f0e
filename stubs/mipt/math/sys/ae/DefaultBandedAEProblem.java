/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.sys.ae;

import mipt.math.array.BandedMatrix;
import mipt.math.array.Vector;

public class DefaultBandedAEProblem implements LinBandedAEProblem
{
	private final BandedMatrix matrix;
	private final Vector rightPart;

	public DefaultBandedAEProblem(BandedMatrix matrix, Vector rightPart)
	{
		this.matrix = matrix;
		this.rightPart = rightPart;
	}

	public BandedMatrix getMatrix()
	{
		return matrix;
	}

	public Vector getRightPart()
	{
		return rightPart;
	}
}
