/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.array;

/** A banded matrix given by its diagonals from the lowest up (tridiagonal: lower, main, upper). */
public class BandedMatrix
{
	private final Vector[] diagonals;

	public BandedMatrix(Vector[] diagonals)
	{
		this.diagonals = diagonals;
	}

	public Vector getDiagonal(int k)
	{
		return diagonals[k];
	}
}
