package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.AutoScaleCalculatorResult;
import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.NiceNumberCalculatorOption;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.String;

/**
 * The interval a scale shows while its min or max is not set: it starts from the seed interval
 * (or 0..100 without one) and grows to take in every indicator value included, its ends rounded
 * outwards to a nice step (a tenth of the span rounded up to 1, 2 or 5 times a power of ten).
 */
public class AutoScaleCalculator extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Scale scale;
	private ValueRange seed;
	private ValueRange interval;

	public AutoScaleCalculator(Scale scale)
	{
		this(scale, (ValueRange)null);
	}

	public AutoScaleCalculator(Scale scale, ValueRange seed)
	{
		this.scale = scale;
		this.seed = seed;
		this.interval = seed;
	}

	public Scale getScale()
	{
		return this.scale;
	}

	/** True once a seed was given or a value widened the default interval. */
	public Boolean hasInterval()
	{
		return new Boolean(this.interval != null);
	}

	public ValueRange getInterval()
	{
		if (this.interval == null)
			return new ValueRange(Range.defaultMin, Range.defaultMax);
		return this.interval;
	}

	/**
	 * Widens the interval so it holds value. For example 0..100 including 137 gives 0..140 (step
	 * 20 for the span 137), and including 50 changes nothing.
	 */
	public Change include(Double value)
	{
		ValueRange current = this.getInterval();
		double start = current.getStart().mValue;
		double end = current.getEnd().mValue;
		double v = value.mValue;

		if (java.lang.Double.isNaN(v) || java.lang.Double.isInfinite(v) || (v >= start && v <= end))
			return new Change(AutoScaleCalculatorResult.IntervalNotChanged.mUnderlyingValue, current);

		double low = Math.min(start, v);
		double high = Math.max(end, v);
		double step = NiceNumberCalculator.calculate(new Double((high - low) / 10.0), NiceNumberCalculatorOption.None.mUnderlyingValue).mValue;
		if (step > 0.0)
		{
			if (v < start)
				low = Math.floor(low / step) * step;
			if (v > end)
				high = Math.ceil(high / step) * step;
		}

		this.interval = new ValueRange(new Double(low), new Double(high));
		return new Change(AutoScaleCalculatorResult.IntervalChanged.mUnderlyingValue, this.interval);
	}

	/** Back to the seed interval (the default one without a seed). */
	public void clear()
	{
		this.interval = this.seed;
	}

	/** Saves the interval as text under name, or loads it (a loaded interval becomes the seed). */
	public void persist(String name, Boolean isExport, ObjectSerializer archive)
	{
		RangeConverter converter = new RangeConverter();
		String text = this.hasInterval().mValue ? converter.convertToString(this.getInterval()) : (String)null;
		ObjectSerializer.StringProperty property = new ObjectSerializer.StringProperty(name, text);
		archive.serializeString(property);
		if (!archive.isSaving() && property.value != null && property.value.toString().trim().length() > 0)
		{
			this.seed = (ValueRange)converter.convertFromString(property.value);
			this.interval = this.seed;
		}
	}

	/** What an include did to the interval. */
	public static final class Change extends com.belnevo.sfxnet.System.Object
	{
		private final AutoScaleCalculatorResult.Underlying result;
		private final ValueRange interval;

		public Change(AutoScaleCalculatorResult.Underlying result, ValueRange interval)
		{
			this.result = result;
			this.interval = interval;
		}

		public AutoScaleCalculatorResult.Underlying getResult()
		{
			return this.result;
		}

		public ValueRange getInterval()
		{
			return this.interval;
		}
	}
}
