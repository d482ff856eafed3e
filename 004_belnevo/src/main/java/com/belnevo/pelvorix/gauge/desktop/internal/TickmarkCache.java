package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.MajorAutoStepComputationMode;
import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.NiceNumberCalculatorOption;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;

/**
 * The automatic major step of a section's tickmarks, per computation mode, worked out once. The
 * scale's length (TickSettings.getStepValue) holds at most getDivisionCount divisions and none
 * shorter than getMinValue; the span over that many divisions, rounded up to a nice number, is the
 * best step. BiggerStepToBest takes the next nice number above it.
 */
public class TickmarkCache extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final BaseSection section;
	private final Double[] steps = new Double[2];

	public TickmarkCache(BaseSection section)
	{
		this.section = section;
	}

	public static Boolean equalTo(TickmarkCache a, TickmarkCache b)
	{
		return new Boolean(a == b);
	}

	/** Forgets the steps worked out, so they are worked out again (after the gauge was resized). */
	public void invalidate()
	{
		this.steps[0] = null;
		this.steps[1] = null;
	}

	/** Whether a step was worked out for any mode. */
	public Boolean isComputed()
	{
		return new Boolean(this.steps[0] != null || this.steps[1] != null);
	}

	public Boolean hasStep(MajorAutoStepComputationMode.Underlying mode)
	{
		return new Boolean(this.steps[mode.mValue] != null);
	}

	public Double getStep(MajorAutoStepComputationMode.Underlying mode)
	{
		if (this.steps[mode.mValue] == null)
			this.steps[mode.mValue] = this.computeStep(mode);
		return this.steps[mode.mValue].copy();
	}

	/**
	 * For example a span of 100 over a sweep of 270 degrees with at least 20 degrees per division
	 * and at most 15 divisions: 13 divisions, 100 / 13 = 7.7, so the best step is 10 and the
	 * bigger one 20.
	 */
	private Double computeStep(MajorAutoStepComputationMode.Underlying mode)
	{
		Scale scale = this.section.resolveScale();
		TickSettings settings = scale.getTickSettings();
		double span = Math.abs(scale.getMax().mValue - scale.getMin().mValue);
		if (span == 0.0 || java.lang.Double.isNaN(span) || java.lang.Double.isInfinite(span))
			return new Double(0.0);

		double length = Math.abs(settings.getStepValue().mValue);
		double minSpacing = settings.getMinValue().mValue;
		int divisions = settings.getDivisionCount().mValue;
		if (minSpacing > 0.0)
			divisions = (int)Math.min(divisions, Math.floor(length / minSpacing));
		if (divisions < 1)
			divisions = 1;

		Double best = NiceNumberCalculator.calculate(new Double(span / divisions), NiceNumberCalculatorOption.None.mUnderlyingValue);
		if (mode.mValue == MajorAutoStepComputationMode.BiggerStepToBest.mUnderlyingValue.mValue)
			return NiceNumberCalculator.calculate(best, NiceNumberCalculatorOption.AbsoluteGreaterThanMinValue.mUnderlyingValue);
		return best;
	}
}
