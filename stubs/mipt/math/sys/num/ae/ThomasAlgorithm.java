/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.sys.num.ae;

import mipt.math.Number;
import mipt.math.array.DefaultVector;
import mipt.math.array.Vector;
import mipt.math.sys.ae.LinBandedAEProblem;

/** Solves a tridiagonal system (diagonals lower, main, upper) by the sweep; the problem is left unchanged. */
public class ThomasAlgorithm
{
	private LinBandedAEProblem problem;

	public void setProblem(LinBandedAEProblem problem)
	{
		this.problem = problem;
	}

	public Vector calc()
	{
		Vector lo = problem.getMatrix().getDiagonal(0), mid = problem.getMatrix().getDiagonal(1),
			up = problem.getMatrix().getDiagonal(2), f = problem.getRightPart();
		int n = f.size();
		// Row i gives x_i = q[i+1] - p[i+1]*x_(i+1).
		double[] p = new double[n + 1], q = new double[n + 1];
		for (int i = 0; i < n; i++)
		{
			double a = i > 0 ? lo.get(i - 1).doubleValue() : 0, den = mid.get(i).doubleValue() - a * p[i];
			p[i + 1] = i < n - 1 ? up.get(i).doubleValue() / den : 0;
			q[i + 1] = (f.get(i).doubleValue() - a * q[i]) / den;
		}
		Vector x = new DefaultVector(n);
		double next = 0;
		for (int i = n - 1; i >= 0; i--)
			x.set(i, Number.createScalar(next = q[i + 1] - p[i + 1] * next));
		return x;
	}
}
