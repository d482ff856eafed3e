/*
 * Chart point source that writes a single value into values[0] on each drawPoints call, placing it
 * between the base and scale last given to moveTo by a cosine of the point index times a sine of
 * the series index. Width and height are reported as -1 and every label is null. Until moveTo runs
 * both bounds are 0, so every drawn value is 0.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PseudoRandom;

public final class CurvePointSource extends Object
  implements ChartRenderer2{
	
	private Double baseValue_;
	private Double scale_;

	public CurvePointSource()
	{
		this.baseValue_ = new Double(0.0D);
		this.scale_ = new Double(0.0D);
	}
	
	public Int32 getWidth()
	{
		return Int32.negate(new Int32(1));
	}

	public Int32 getHeight()
	{
		return Int32.negate(new Int32(1));
	}

	/**
	 * Computes base + (1 +
	 * cos(2·pointIndex·π/(total−1))·sin(2·(seriesIndex+5)·π/(total−1)))·(scale−base)/2; the
	 * product of cosine and sine lies in [−1, 1], so the result never leaves the range from base
	 * to scale, and only values[0] is written.
	 */
	public void drawPoints(Double[] values, PseudoRandom context, Int32 pointIndex, Int32 pointCount, Int32 seriesIndex, Int32 mode)
	{
		// Example: pointCount 5, pointIndex 0, seriesIndex 0 gives cos 0 = 1 and sin(10π/4) = 1,
		// so values[0] becomes base + 2·(scale − base)/2 = scale. A pointCount of 1 counts as 2,
		// so the divisor is never zero.
		Int32 total = Int32.isGreater(pointCount, new Int32(1)).mValue ? pointCount.copyValue() : new Int32(2);
		// weights the range between base and scale by a product of two angular terms of the point and series index
		values[0].set(Double.add(this.baseValue_, Double.divide(Double.multiply(Double.add(new Double(1.0D),
				Double.multiply(MathUtil.cos(Double.divide(Double.multiply(Double.fromInt32(Int32.multiply(pointIndex, new Int32(2))), MathUtil.PI), Double.fromInt32(Int32.subtract(total, new Int32(1)))).copyValue()),
				MathUtil.sin(Double.divide(Double.multiply(Double.fromInt32(Int32.multiply(Int32.add(seriesIndex, new Int32(5)), new Int32(2))), MathUtil.PI), Double.fromInt32(Int32.subtract(total, new Int32(1)))).copyValue()))),
				Double.subtract(this.scale_, this.baseValue_)), new Double(2.0D))));
	}

	public void moveTo(Double baseValue, Double scale)
	{
		// Sets the two bounds that drawPoints interpolates between; when base equals scale, every
		// drawn value equals that bound.
		this.baseValue_.set(baseValue);
		this.scale_.set(scale);
	}

	public String getLabel(Int32 index)
	{
		return null;
	}

	@Override
	public Object copyFrom(Object other)
	{
		// other must be a CurvePointSource, or the cast throws ClassCastException.
		super.copyFrom((CurvePointSource)other);
		this.baseValue_.set(((CurvePointSource)other).baseValue_);
		this.scale_.set(((CurvePointSource)other).scale_);
		return this;
	}

	@Override
	public void resetFields()
	{
		super.resetFields();
		this.baseValue_ = new Double();
		this.scale_ = new Double();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
