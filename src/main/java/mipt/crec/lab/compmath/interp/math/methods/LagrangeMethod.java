/*
 * Evaluates the Lagrange form of the interpolation polynomial and its Lebesgue function.
 * prepareData caches every node difference x_i - x_j once, and each evaluation refills the num
 * field with x - x_i. A basis value l_i is then the product of num without i divided by the
 * product of row i of den. calcValue weights l_i by y_i, while calcLebesgueValue adds up |l_i|.
 */
package mipt.crec.lab.compmath.interp.math.methods;

import mipt.math.Number;

public class LagrangeMethod extends AbstractInterpolationMethod {

	private Number[][] den;
	private Number[] num;
	
	
	public LagrangeMethod() {}

	
	@Override
	public void prepareData() {
		
		den=new Number[dots.length][dots.length];
		
		for(int i=0; i<dots.length; i++){
			
			for(int j=i+1; j<dots.length; j++){
				den[i][j]=dots[i][0].copy().minus(dots[j][0]);
				// den is antisymmetric, so the lower half is the negated upper half; the diagonal
				// stays null and calcDenominator skips it.
				den[j][i]=den[i][j].copy().setMinus();
			}
			
		}
		
	}


	private void prepareNumData(Number x) {
		num = new Number[dots.length];

		for (int i = 0; i < dots.length; i++) {
			num[i] = x.copy().minus(dots[i][0]);
		}
	}

	
	/*
	 * With the help of prepared data (num) or den
	 * this function calculates multiplication in numerator (without [i] of course)
	 */
	private Number calcNumerator(int ind, Number x) {
		Number result = null;

		for (int i = 0; i < num.length; i++) {
			if (i != ind) {
				if (result == null) {
					result = num[i].copy();
				} else {
					result.mult(num[i]);
				}
			}
		}

		
		return result;
	}

	private Number calcDenominator(int ind) {
		Number result = null;
		 
		for (int i = 0; i < den.length; i++) {
			if (i != ind) {
				if (result == null) {
					result = den[ind][i].copy();
				} else {
					result.mult(den[ind][i]);
				}
			}
		}

		return result;
	}

	/*
	 * Count = counting P_n(x) at x
	 */
	@Override
	public Number calcValue(Number x) {
		Number y = null;

		prepareNumData(x);

		for (int i = 0; i < dots.length; i++) {
			Number sum = calcNumerator(i, x).divide(calcDenominator(i));
			sum = sum.mult(dots[i][1]);

			if (y == null) {
				y = sum;
			} else {
				y.add(sum);
			}
		}
		return y;
	}
	
	/*
	 * Count Lebesgue function (counting Λ at x)
	 */
	public Number calcLebesgueValue(Number x) {
		Number y = null;

		prepareNumData(x);

		for (int i = 0; i < dots.length; i++) {
			// E.g. nodes 0, 1, 2 at x = 0.5 give l = 0.375, 0.75, -0.125, so Λ = 1.25.
			Number sum = calcNumerator(i, x).divide(calcDenominator(i));
			
			if(sum.signum()==-1){
				sum = sum.setMinus();
			}
			
			if (y == null) {
				y = sum;
			} else {
				y.add(sum);
			}
		}
		return y;
	}

	

}
