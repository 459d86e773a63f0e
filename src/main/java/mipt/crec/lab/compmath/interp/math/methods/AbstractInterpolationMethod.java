/*
 * Common base for the interpolation methods. A caller passes (x, y) node rows through setDots,
 * then prepareData precomputes what the method needs, and only after that does calcValue evaluate
 * at a point. The binary search below assumes node x values are in ascending order. setParam
 * ignores its argument here, and the interval is only stored for subclasses that use it.
 */
package mipt.crec.lab.compmath.interp.math.methods;

import mipt.math.Number;
import mipt.math.sys.num.Method;

public abstract class AbstractInterpolationMethod implements Method 
{
	protected Number[][] dots;
	protected Double[] interval;
	
	public void setParam(Object param) {
	}
	
	public void setDots(Number[][] dots){
		this.dots = dots;
	}
	
	public abstract void prepareData();
	
	public abstract Number calcValue(Number x);

	
	/*
	 * Return an i for which (dots[i,0] <= x <= dots [i+1][0]). If not found return -1.
	 */
	protected int findGridIndex(Number x)
	{
		return findGridIndex(x,0,dots.length-1);
	}
	
	/**
	 * Returns -1 for fewer than two nodes or for x outside the range, and lastPos-1 when x hits
	 * the last node exactly; e.g. nodes 0, 1, 2, 3 and x = 2.5 recurse to (1,3), then (2,3),
	 * giving 2.
	 */
	private int findGridIndex(Number x, int startPos, int lastPos){
		
		int diff=lastPos-startPos;
		
		if(diff<=0) return -1;
		
		
		int compareStartPos=x.compareTo(dots[startPos][0]);
		int compareLastPos=x.compareTo(dots[lastPos][0]);
		
		if((compareStartPos==-1)||(compareLastPos==1)){
			return -1;
		}else if((diff==1)||(compareStartPos==0)){
			return startPos;
		}else if(compareLastPos==0){
			return lastPos-1;
		}else{
			
			int middlePos=(startPos+lastPos)/2;
			
			int compareMiddlePos=x.compareTo(dots[middlePos][0]);
			
			if(compareMiddlePos==0){
				return middlePos;
			}else if(compareMiddlePos==-1){
				return findGridIndex(x, startPos, middlePos);
			}else{
				return findGridIndex(x, middlePos, lastPos);
			}
			
		}
		
		
		
	}
	
	
	/*
	 * Set limits of interpolation interval.
	 */
	public void setInterval(Double[] interval) {
		this.interval = interval;
	}
	
	/*
	 *  Return interval over which interpolation conducted
	 */
	public Double[] getInterval(){
		return interval;
	}
}
