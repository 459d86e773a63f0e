/* Stand-in for the outside mipt.math framework: a small working replacement written from its callers. */
package mipt.math.sys.num.ae;

import mipt.math.Number;
import mipt.math.array.ColumnMatrix;
import mipt.math.array.DefaultVector;
import mipt.math.array.Vector;

/** Gauss elimination choosing the largest element of each column as pivot. */
public class PrincipalInColumnElement
{
	public Vector solve(ColumnMatrix a, Vector b)
	{
		int n = b.size();
		double[][] m = new double[n][n + 1];
		for (int i = 0; i < n; i++)
		{
			for (int j = 0; j < n; j++)
				m[i][j] = a.get(i, j).doubleValue();
			m[i][n] = b.get(i).doubleValue();
		}
		for (int k = 0; k < n; k++)
		{
			int p = k;
			for (int i = k + 1; i < n; i++)
				if (Math.abs(m[i][k]) > Math.abs(m[p][k])) p = i;
			double[] t = m[p]; m[p] = m[k]; m[k] = t;
			for (int i = k + 1; i < n; i++)
			{
				double f = m[i][k] / m[k][k];
				for (int j = k; j <= n; j++)
					m[i][j] -= f * m[k][j];
			}
		}
		Vector x = new DefaultVector(n);
		for (int i = n - 1; i >= 0; i--)
		{
			double s = m[i][n];
			for (int j = i + 1; j < n; j++)
				s -= m[i][j] * x.get(j).doubleValue();
			x.set(i, Number.createScalar(s / m[i][i]));
		}
		return x;
	}
}
