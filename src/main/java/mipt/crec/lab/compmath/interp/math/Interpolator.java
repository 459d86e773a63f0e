package mipt.crec.lab.compmath.interp.math;

import mipt.crec.lab.compmath.interp.math.methods.AbstractInterpolationMethod;
import mipt.crec.lab.compmath.interp.math.methods.LagrangeMethod;
import mipt.math.Number;
import mipt.math.function.arg.DependenceFunction;
import mipt.math.function.set.MathFactory;

/**
 * Samples a method over evenly spaced plot points. It records interpolated values, the absolute
 * error against function when one is given, and the Lebesgue function of a Lagrange method built
 * on the same dots.
 */
public class Interpolator {

	private AbstractInterpolationMethod method;
	private DependenceFunction function;
	private MathFactory factory;
	private Double[][] dots;
	private int plotPoints;
	private Double[] interval;
	
	LagrangeMethod lm;

	private Number[] xs;
	private Number[] interpY;
	private Number[] errorY;
	private Number[] lebesgueY;
	private Number maxError = null;
	private Number maxLebesgue = null;

	
	public Interpolator(AbstractInterpolationMethod method,
			MathFactory factory, DependenceFunction function,
			Double[][] dots, Double[] interval, int plotPoints, int gridType)
	{
		this.method = method;
		this.factory = factory;
		this.dots = dots;
		this.plotPoints = plotPoints;
		this.interval=interval;
		this.function = function; // for counting differences
		// Dots go to the method before prepareData, because prepareData reads them.
		method.setDots(convertDots(dots));
		method.prepareData();

		// Takes the interval the method holds at this point, so set it on the method before
		// constructing.
		lm = initLagrangeMethod();
	}

	
	/** Conversion from Double to Number **/
	private Number[][] convertDots(Double[][] dots) 
	{
		if (dots == null) return null;
		// Each row keeps its (x, y) order; every row is read with the length of the first row.
		Number[][] result = new Number[dots.length][2]; // count of parameters (x,y) is 2
		for (int i = 0; i < dots.length; i++) 
		{
			for (int j = 0; j < dots[0].length; j++) 
			{
				result[i][j] = factory.createNumber(dots[i][j]);
			}
		}
		return result;
	}

	public void calculate() 
	{
		// With no dots the arrays become empty, while lebesgueY and both maxima keep whatever they
		// held before.
		if ((dots == null) || (dots.length == 0)) 
		{
			xs = new Number[0];
			interpY = new Number[0];
			errorY = new Number[0];
			return;
		}

		xs = prepareXs();

		// One more value than plotPoints, because both ends a and b are included.
		int size = 1 + plotPoints;
		interpY = new Number[size];
		errorY = new Number[size];
		lebesgueY = new Number[size];
		
		if (function != null) // then find max error while searching for interpolated y
			maxError  = Number.createConstant(xs[0], false);
		
		
		for (int i = 0; i < xs.length; i++) 
		{
			interpY[i] = method.calcValue(xs[i]);
			
			lebesgueY[i] = lm.calcLebesgueValue(xs[i]);
			// maxLebesgue is never reset, so a second calculate can only raise it.
			if ((maxLebesgue==null)||(maxLebesgue.compareTo(lebesgueY[i])<0))
			{
				// Copied so that later in-place arithmetic on the array entry leaves the maximum
				// unchanged.
				maxLebesgue = lebesgueY[i].copy();
			}
			
			if (function != null) 
			{
				// if we have real function, then find errorY and its max value
				errorY[i] = calcDotError(xs[i], interpY[i]);
				if (maxError.compareTo(errorY[i]) < 0)
					maxError = errorY[i].copy();
			} 
		}
	}

	/*
	 * lm is for native counting Λ(x)
	 */
	private LagrangeMethod initLagrangeMethod()
	{
		LagrangeMethod lm=new LagrangeMethod();
		lm.setInterval(method.getInterval()); // from constructor
		lm.setDots(convertDots(dots)); // from constructor
		lm.prepareData();
		return lm;
	}
	
	/*
	 * Calculate plot points over [a; b].
	 */
	private Number[] prepareXs()
	{
		Number[] arr=null;
		
		// Defaults to the first and last node x, which assumes dots are sorted by x.
		Double a = dots[0][0], b = dots[dots.length-1][0];

		if (interval != null) { // if we use interpolation over some interval, not dots
			a = interval[0];
			b = interval[1];
		}
		
		arr = new Number[1+plotPoints];
		
		arr[0] = factory.createNumber(a);
		arr[plotPoints] = factory.createNumber(b);
		
		// Step between plot points; for example a=0, b=2, plotPoints=4 gives dx=0.5 and xs 0, 0.5,
		// 1, 1.5, 2.
		Number dx = Number.minus(arr[plotPoints], arr[0]).mult(1/(double)plotPoints);
		for (int i = 1; i < plotPoints; i++) 
		{
			// dx is copied first because mult and add change the receiver in place.
			arr[i] = dx.copy().mult(i).add(arr[0]);
		}
		return arr;
	}

	public final Number[] getErrorY() {
		return errorY;
	}
	
	
	public final Number[] getInterpY() {
		return interpY;
	}

	public final Number[] getXs() {
		return xs;
	}


	public final Number[] getLebesgueY(){
		return lebesgueY;
	}

	public final Number getMaxLebesgue(){
		return maxLebesgue;
	}
	
	/*
	 * Get max Δ (error)
	 */
	public final Number getMaxError() {
		return maxError;
	}

	
	/*
	 * Calculate difference between real function and interpolation polynomial at x
	 */
	public Number calcDotError(Number x, Number y) 
	{
		Number err = function.calc(x).minus(y);
		// Negative differences are negated, so the error is always non-negative.
		return (err.compareTo(0.0) < 0) ? err.setMinus() : err;
	}
}
