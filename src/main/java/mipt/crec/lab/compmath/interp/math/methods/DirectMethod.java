/*
 * Interpolates by one polynomial of degree n-1 through all n nodes. prepareData fills the
 * Vandermonde matrix, with row i holding successive powers of x_i, and solves it with pivoting by
 * column for the coefficients a; calcValue then sums a[i]·x^i.
 */
package mipt.crec.lab.compmath.interp.math.methods;

import mipt.math.Number;
import mipt.math.array.ColumnMatrix;
import mipt.math.array.DefaultVector;
import mipt.math.array.Vector;
import mipt.math.sys.num.ae.DirectAESolver;
import mipt.math.sys.num.ae.PrincipalInColumnElement;

/**
 * This class implements direct method for approximation
 * function with polynomial. 
 */
public class DirectMethod extends AbstractInterpolationMethod {

	/**
	 * Array of coefficients of polynomial a[0] + a[1]x + a[2]x^2 + ...
	 */
	private Vector a;

	@Override
	public Number calcValue(Number x) {
		Number result = a.get(0).copy();

		for (int i = 1; i < a.size(); i++) {
			Number sum = a.get(i).copy();

			for (int j = 1; j <= i; j++) {
				sum.mult(x);
			}

			result.add(sum);
		}

		return result;
	}

	@Override
	public void prepareData() {
		DirectAESolver solver = new DirectAESolver();
		solver.getDirectAlgorithm().setMethod(
				new PrincipalInColumnElement());

		int n = dots.length;

		ColumnMatrix A = new ColumnMatrix(n, n);
		DefaultVector b = new DefaultVector(n);

		for (int i = 0; i < n; i++) {
			Number fi = dots[i][1];
			Number xi = dots[i][0];

			Number c = Number.createConstant(fi, true);

			b.set(i, fi);

			for (int j = 0; j < n; j++) {
				// The copy is stored because mult changes c in place for the next power.
				A.set(i, j, c.copy());
				c = c.mult(xi);
			}
		}

		a = solver.solve(A, b, null);
	}

}
