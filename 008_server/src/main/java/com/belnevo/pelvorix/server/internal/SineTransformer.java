/*
 * Plot source that fills one value between rangeMin and rangeMax from a product of a sine and a
 * cosine, with the range set through setRange. It reports -1 for both count and dimension and
 * returns no labels.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PseudoRandom;

public final class SineTransformer extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.server.internal.IPlotSource {

    private double rangeMin = 0;
    private double rangeMax = 0;
    
    public int getCount() { return -1; }
    public int getDimension() { return -1; }
    
    public void fillValues(double[] values, PseudoRandom random, int start, int count, int position, int index)
    {
        // A count of 1 counts as 2, so the divisor steps - 1 is never zero.
        final int steps = Math.max(count, 2);
        double angle = start * 2 * 3.141592653589793 / (steps - 1);
        double angle1 = MathUtil.sin(angle);
        // Because 1 + sin*cos lies between 0 and 2, the value stays between rangeMin and rangeMax.
        // Example: range 0 to 10, count 5, start 1 and position 0 give steps 5, sin(pi/2) = 1 and
        // cos(5pi/2) = 0, so values[0] = 5.
        values[0] = rangeMin + (1 + angle1 * MathUtil.cos((position+5) * 2 * 3.141592653589793 / (steps - 1))) * (rangeMax - rangeMin) / 2;
    }
 
    public void setRange(double min, double max)
    {
        rangeMin = min;
        rangeMax = max;
    }
    
 
    public String getLabel(int index) { return null; }
    
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p1)
	{
		super.copyFrom(((com.belnevo.pelvorix.server.internal.SineTransformer)p1));
		this.rangeMin = ((com.belnevo.pelvorix.server.internal.SineTransformer)p1).rangeMin;
		this.rangeMax = ((com.belnevo.pelvorix.server.internal.SineTransformer)p1).rangeMax;
		return this;
	}

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }

}
