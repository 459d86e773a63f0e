/*
 * Interpolates by a sum of Chebyshev polynomials a_k·T_k. Node x values are mapped from the stored
 * interval onto the Chebyshev variable, prepareData derives the coefficients from trapezoid-style
 * sums over the nodes, and calcValue maps x the same way and adds up the series. The interval must
 * be set before either call.
 */
package mipt.crec.lab.compmath.interp.math.methods;

import mipt.crec.lab.compmath.gui.math.Function;
import mipt.math.Number;
import mipt.math.array.DefaultVector;
import mipt.math.array.Vector;

public class ExtremumChebyshevMethod extends AbstractInterpolationMethod {
	
	Vector aks;
	

	@Override
	public Number calcValue(Number realX) {
		int n=dots.length;
		
		
		Number x = Function.mapReal2Chebyshev(realX, interval[0], 
				interval[1]);

		// values of Chebyshev polynomials T_k at x
		Vector tks = ZeroChebyshevMethod.calcTk(x.copy(), n);
		Number res = Number.createConstant(x, false);
		// res  = ∑ak*Ti(x)
		for (int j = 0; j < n; j++) {
			res = res.add(tks.get(j).mult(aks.get(j)));
		}
		
		
		return res;

	}

	@Override
	public void prepareData() {
		int n = dots.length;
		
		Vector tks[] = new Vector[n];
		
		
		// End nodes are skipped because the formulas take the first node at -1 and the last at +1,
		// where T_i is (-1)^i and 1.
		for (int i = 1; i < n-1; i++) {
			
			Number x = Function.mapReal2Chebyshev(dots[i][0].copy(), 
					interval[0], interval[1]);
 
			
			tks[i] = ZeroChebyshevMethod.calcTk(x.copy(), n);
		}
		
		
		aks = new DefaultVector(n);

		
		int len = n-1;
		
		
		// a_0 is the mean with both end values halved; e.g. y = 1, 2, 3 gives (2 + 2) / 2 = 2.
		Number sum = dots[0][1].copy().add(dots[n-1][1]).mult(0.5);

		
		for (int j = 1; j < n-1; j++) {
			sum = sum.add(dots[j][1]);
		}
		sum = sum.mult(1 / (double)len);
		aks.set(0, sum); // a0 is count
		
		
		for(int i=1; i<n-1; i++){
			sum = Number.createConstant(dots[0][0], false);

			for (int j = 1; j < n-1; j++) {
				sum = sum.add(dots[j][1].copy().mult(tks[j].get(i)));
			}
			sum = sum.mult(2).add(dots[n-1][1]);
			
			
			// The first node maps to -1, so the sign of its term alternates with the parity of i.
			if (i%2==1) {
				sum = sum.minus(dots[0][1]);
			} else {
				sum = sum.add(dots[0][1]);
			}
			sum = sum.mult(1 / (double)len);
			aks.set(i, sum);
		}
		
		sum = dots[n-1][1].copy();
		
		
		if (len%2==1) {
			sum = sum.minus(dots[0][1]);
		} else {
			sum = sum.add(dots[0][1]);
		}
		for (int j = 1; j < n-1; j++)
			sum = sum.add(dots[j][1].copy().mult(tks[j].get(n-1)).mult(2));
	
		// The last coefficient carries an extra half, like a_0.
		sum = sum.mult(0.5 / (double)len);
		aks.set(n-1, sum);
		
		
	}
}
