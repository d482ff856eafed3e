/*
 * Wraps a chart date or time span as a count of milliseconds held in a double, with NaN as the
 * hidden (empty) value. Constructors and static helpers convert between DateTime or TimeSpan ticks
 * and milliseconds at 10,000 ticks per millisecond. The value-conversion helpers map null or
 * hidden inputs to NaN, DateTime.MinValue or TimeSpan.MinValue. Equality treats a null reference
 * and a hidden value as the same.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

/**
 * Millisecond-based value for dates and time spans; NaN marks a hidden value.
 */
public final class ChartDateValue extends com.belnevo.sfxnet.System.Object {
	/**
	 * Evaluates to NaN, the same marker that isHidden and isHiddenValue test for.
	 */
	public static final double NaNValue = 0.0 / 0.0;
	public static final double Unit = 1d;
	public static final int TicksPerMillisecond = 10000;
	public static final double MillisPerSecond = 1000d;
	public static final double MillisPerMinute = 60 * MillisPerSecond;
	public static final double MillisPerHour = 60 * MillisPerMinute;
	public static final double MillisPerDay = 24 * MillisPerHour;
	/**
	 * These are fixed approximations that ignore leap days: 30 days gives 2,592,000,000 ms and 365
	 * days gives 31,536,000,000 ms.
	 */
	public static final double MillisPerThirtyDays = 30 * MillisPerDay;
	public static final double MillisPerYear = 365 * MillisPerDay;
	private double value = 0d;

	/**
	 * A value built with no argument starts hidden, not at zero.
	 */
	public ChartDateValue()
	{
		this.value = Double.NaN;
	}
	public ChartDateValue(double value)
	{
		this.value = value;
	}
	public ChartDateValue(DateTime dateTime)
	{
		this.value = fromDateTime(dateTime.copy());
	}
	public ChartDateValue(TimeSpan timeSpan)
	{
		this.value = (timeSpan.getTicks().mValue / TicksPerMillisecond);
	}
	public boolean isHidden()
	{
		return com.belnevo.sfxnet.System.Double.isNaN(this.value);
	}
	public static double zeroIfHidden(double value)
	{
		return com.belnevo.sfxnet.System.Double.isNaN(value)? 0d: value;
	}
	public static double fromDateTime(DateTime dateTime)
	{
		// Divides the tick count by 10,000, so 20,000 ticks gives 2 ms.
		return (dateTime.getTicks().mValue / TicksPerMillisecond);
	}
	public static double fromTimeSpan(TimeSpan timeSpan)
	{
		return (timeSpan.getTicks().mValue / TicksPerMillisecond);
	}
	public static DateTime toDateTime(double date)
	{
		// Reverses fromDateTime: 2.5 ms becomes 25,000 ticks, and the cast to long drops any
		// fraction of a tick.
		return DateTime.fromBinary((long)(date * TicksPerMillisecond));
	}
	public static TimeSpan toTimeSpan(double timespan)
	{
		return new TimeSpan((long)(timespan * TicksPerMillisecond));
	}
	@Override
	public boolean Equals(com.belnevo.sfxnet.System.Object obj)
	{
		// Anything that is not a ChartDateValue, including null, is handled as a null reference.
		ChartDateValue value = (obj instanceof ChartDateValue)? (ChartDateValue)obj: null;
		// notEqual(value, null) holds only for a non-null value that is not hidden, so the first
		// branch compares real numbers. The second branch makes a hidden instance equal to another
		// hidden instance or to a null or foreign object, which == on NaN would never give.
		return
			ChartDateValue.notEqual(value, null) && value.value == this.value ||
			ChartDateValue.areEqual(value, null) && ChartDateValue.isHiddenValue(this.value);
	}
	@Override
	public int GetHashCode()
	{
		return com.belnevo.sfxnet.System.Double.valueOf(this.value).GetHashCode();
	}
	public static boolean isNull(double value) { return isHiddenValue(value); }
	public static boolean isHiddenValue(double value)
	{
		return com.belnevo.sfxnet.System.Double.isNaN(value);
	}
	// a null reference counts as equal to a hidden value
	public static boolean areEqual(ChartDateValue x, ChartDateValue y)
	{
		boolean result;
		// Reference identity covers the case where x and y are both null. When only one side is
		// null, the other side must be hidden; otherwise the doubles are compared with ==, which
		// is false whenever either one is NaN.
		if(com.belnevo.sfxnet.System.Object.ReferenceEquals(x, y).mValue)
			result = true;
		else if(com.belnevo.sfxnet.System.Object.ReferenceEquals(x, null).mValue)
			result = y.isHidden();
		else if(com.belnevo.sfxnet.System.Object.ReferenceEquals(y, null).mValue)
			result = x.isHidden();
		else
			result = x.value == y.value;
		return result;
	}
	public static boolean notEqual(ChartDateValue x, ChartDateValue y)
	{
		return !areEqual(x, y);
	}
	public static ChartDateValue of(double date)
	{
		return new ChartDateValue(date);
	}
	public static double toDouble(ChartDateValue date)
	{
		// Null and hidden inputs both yield NaN.
		return areEqual(date, null)? Double.NaN: date.value;
	}
	// A scale that keeps its limits as plain numbers already holds the double.
	public static double toDouble(double value) { return value; }
	public static DateTime toDateTimeValue(ChartDateValue date)
	{
		DateTime r = new DateTime();
		// Null or hidden gives DateTime.MinValue rather than a converted NaN.
		if(ChartDateValue.areEqual(date, null))
		{
			r.set(DateTime.MinValue);
		}
		else
		{
			r.set(ChartDateValue.toDateTime(date.value));
		}
		return r;
	}
	public static TimeSpan toTimeSpanValue(ChartDateValue span)
	{
		TimeSpan r = new TimeSpan();
		if(ChartDateValue.areEqual(span, null))
		{
			r.set(TimeSpan.MinValue);
		}
		else
		{
			r.set(ChartDateValue.toTimeSpan(span.value));
		}
		return r;
	}
	public static ChartDateValue wrapDateTime(DateTime value)
	{
		return new ChartDateValue(value.copy());
	}
	public static ChartDateValue wrapTimeSpan(TimeSpan value)
	{
		return new ChartDateValue(value.copy());
	}
	@Override
	public String ToString()
	{
		// Hidden values print as the word Hidden instead of NaN.
		return isHiddenValue(this.value)? "Hidden": com.belnevo.sfxnet.System.Double.valueOf(this.value).ToString();
	}



    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom (com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((ChartDateValue) source);
        this.value = ((ChartDateValue) source).value;

        return this;

    }


    public static Assembly GetAssembly()
    {
        // Builds a new assembly object on every call.
        return new PelvoRix_WebForms_8();
    }

    

	// A scale section keeps its label value as an AxisValue, a number in the same units.
	public static double toDouble(AxisValue value) { return AxisValue.toDouble(value); }
	/**
	 * Goes through of(...), so a NaN AxisValue also ends up as MinValue.
	 */
	public static DateTime toDateTimeValue(AxisValue value) { return toDateTimeValue(of(AxisValue.toDouble(value))); }
	public static TimeSpan toTimeSpanValue(AxisValue value) { return toTimeSpanValue(of(AxisValue.toDouble(value))); }
	// A condition that keeps its bounds as plain numbers (NaN hidden).
	public static DateTime toDateTimeValue(double value) { return toDateTimeValue(of(value)); }
	public static TimeSpan toTimeSpanValue(double value) { return toTimeSpanValue(of(value)); }
}
