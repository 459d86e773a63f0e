/*
 * Joins neighbouring nodes with straight lines. prepareData stores each interval's x and y
 * increments, and calcValue finds the interval of x and returns y_i + (x - x_i)·Δy_i/Δx_i; e.g.
 * nodes (0,1), (2,5) at x = 0.5 give 2.
 */
package mipt.crec.lab.compmath.interp.math.methods;

import mipt.math.Number;

public class PiecewiseLinearMethod extends AbstractInterpolationMethod {

	private Number[] diffX;
	private Number[] diffY;

	public PiecewiseLinearMethod() {

	}

	@Override
	public Number calcValue(Number x) {
		int i = findGridIndex(x);
		
		
		
		return x.copy().minus(dots[i][0]) // x-x_i
				.mult(diffY[i]).divide(diffX[i]) // delta(y_i,y_i+1)/delta(x_i,x_i+1)
			.add(dots[i][1]); // y_i
	}

	@Override
	public void prepareData() {
		
		int n = -1 + dots.length;

		diffX = new Number[n];
		diffY = new Number[n];

		for (int i = 0; i < n; i++) {
			diffX[i] = dots[i + 1][0].copy().minus(dots[i][0]);
			diffY[i] = dots[i + 1][1].copy().minus(dots[i][1]);
		}
	}
	
}
