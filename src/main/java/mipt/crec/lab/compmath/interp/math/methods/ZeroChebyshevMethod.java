package mipt.crec.lab.compmath.interp.math.methods;

import mipt.crec.lab.compmath.gui.math.Function;
import mipt.math.Number;
import mipt.math.array.DefaultVector;
import mipt.math.array.Vector;

/**
 * Expands in Chebyshev polynomials on the zeros of T_n, n being the node count. Node and
 * evaluation x values are mapped from interval, which must be set before prepareData.
 */
public class ZeroChebyshevMethod extends AbstractInterpolationMethod {

	private Vector aks;

	/** New numbers T_0(x) .. T_(n-1)(x), by T_(k+1) = 2x*T_k - T_(k-1); x is left unchanged. */
	public static Vector calcTk(Number x, int n) {
		Vector tks = new DefaultVector(n);
		for (int k = 0; k < n; k++)
			tks.set(k, k == 0 ? Number.createConstant(x, true) : k == 1 ? x.copy()
					: x.copy().mult(tks.get(k-1)).mult(2).minus(tks.get(k-2)));
		return tks;
	}

	@Override
	public Number calcValue(Number realX) {
		Vector tks = calcTk(Function.mapReal2Chebyshev(realX, interval[0], interval[1]), aks.size());
		Number res = Number.createConstant(realX, false);
		for (int k = 0; k < aks.size(); k++)
			res.add(tks.get(k).mult(aks.get(k)));
		return res;
	}

	/**
	 * a_k = (2/n) * sum of y_j*T_k(x_j), halved for k = 0. The T_k are orthogonal over the zeros of
	 * T_n, so the sum of a_k*T_k passes through every node.
	 */
	@Override
	public void prepareData() {
		int n = dots.length;
		aks = new DefaultVector(n);
		for (int k = 0; k < n; k++)
			aks.set(k, Number.createConstant(dots[0][1], false));
		for (int j = 0; j < n; j++) {
			Vector tks = calcTk(Function.mapReal2Chebyshev(dots[j][0], interval[0], interval[1]), n);
			for (int k = 0; k < n; k++)
				aks.get(k).add(tks.get(k).mult(dots[j][1]).mult((k == 0 ? 1 : 2) / (double)n));
		}
	}
}
