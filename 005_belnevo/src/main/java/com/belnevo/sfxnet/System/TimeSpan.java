/*
 * Holds a signed interval as one long tick count. Every constructor, factory and parser reduces
 * its input to that count, and every getter and formatter derives its output from it by division
 * by the Ticks constants. Factories that take a double round to whole milliseconds first. parse
 * accepts either bare days or a clock form. formatDefault writes the sign once and then the
 * magnitude of each part, so the two stay symmetric for negative spans. Resolver converts
 * instances to and from the API's TimeSpan type by tick count.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A time interval, held as a count of 100-nanosecond ticks as .NET's TimeSpan is. Text is "[-][d.]hh:mm:ss[.fffffff]".
 */
public final class TimeSpan
	extends ValueType
	implements IComparable, ICopyable, Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Each unit is built from the one before it: a second is 10,000,000 ticks and a day is
	 * 864,000,000,000.
	 */
	public static final long TicksPerMillisecond = 10000L;
	public static final long TicksPerSecond = TicksPerMillisecond * 1000;
	public static final long TicksPerMinute = TicksPerSecond * 60;
	public static final long TicksPerHour = TicksPerMinute * 60;
	public static final long TicksPerDay = TicksPerHour * 24;

	/**
	 * Shared instances whose mValue field is public.
	 */
	public static final TimeSpan Zero = new TimeSpan(0L);
	public static final TimeSpan MaxValue = new TimeSpan(java.lang.Long.MAX_VALUE);
	public static final TimeSpan MinValue = new TimeSpan(java.lang.Long.MIN_VALUE);

	/** The ticks. The field is public and mutable, as the other value types' are. */
	public long mValue;

	public TimeSpan()
	{
		mValue = 0;
	}

	public TimeSpan(long ticks)
	{
		mValue = ticks;
	}

	public TimeSpan(Int64 ticks)
	{
		mValue = ticks.mValue;
	}

	public TimeSpan(int hours, int minutes, int seconds)
	{
		this(0, hours, minutes, seconds, 0);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds)
	{
		this(days, hours, minutes, seconds, 0);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds)
	{
		// Each int is promoted to long by its long factor, so the sum is computed in long.
		// Example: 1, 2, 3, 4, 5 gives 864,000,000,000 + 72,000,000,000 + 1,800,000,000 +
		// 40,000,000 + 50,000 = 937,840,050,000 ticks.
		mValue = days * TicksPerDay + hours * TicksPerHour + minutes * TicksPerMinute + seconds * TicksPerSecond
			+ milliseconds * TicksPerMillisecond;
	}

	public TimeSpan(Int32 hours, Int32 minutes, Int32 seconds)
	{
		this(0, hours.mValue, minutes.mValue, seconds.mValue, 0);
	}

	public TimeSpan(Int32 days, Int32 hours, Int32 minutes, Int32 seconds)
	{
		this(days.mValue, hours.mValue, minutes.mValue, seconds.mValue, 0);
	}

	public TimeSpan(Int32 days, Int32 hours, Int32 minutes, Int32 seconds, Int32 milliseconds)
	{
		this(days.mValue, hours.mValue, minutes.mValue, seconds.mValue, milliseconds.mValue);
	}

	// ---------------------------------------------------------------- parts and totals

	public Int64 getTicks()
	{
		return new Int64(mValue);
	}

	public Int32 getDays()
	{
		// Java division truncates toward zero, so the parts of a negative span are negative or
		// zero. For -90 minutes, getDays is 0, getHours is -1 and getMinutes is -30.
		return new Int32((int) (mValue / TicksPerDay));
	}

	public Int32 getHours()
	{
		return new Int32((int) (mValue / TicksPerHour % 24));
	}

	public Int32 getMinutes()
	{
		return new Int32((int) (mValue / TicksPerMinute % 60));
	}

	public Int32 getSeconds()
	{
		return new Int32((int) (mValue / TicksPerSecond % 60));
	}

	public Int32 getMilliseconds()
	{
		return new Int32((int) (mValue / TicksPerMillisecond % 1000));
	}

	public Double getTotalDays()
	{
		// Totals divide in double, so fractions are kept: 36 hours gives 1.5 days.
		return new Double((double) mValue / TicksPerDay);
	}

	public Double getTotalHours()
	{
		return new Double((double) mValue / TicksPerHour);
	}

	public Double getTotalMinutes()
	{
		return new Double((double) mValue / TicksPerMinute);
	}

	public Double getTotalSeconds()
	{
		return new Double((double) mValue / TicksPerSecond);
	}

	public Double getTotalMilliseconds()
	{
		return new Double((double) mValue / TicksPerMillisecond);
	}

	// ---------------------------------------------------------------- factories

	/** As .NET does, the value is rounded to the nearest millisecond first. */
	private static TimeSpan interval(double value, long scale)
	{
		// scale divided by TicksPerMillisecond is exact for every scale passed here. Example:
		// fromSeconds(1.23456) gives millis 1234.56, which rounds to 1235, giving 12,350,000
		// ticks.
		double millis = value * (scale / TicksPerMillisecond);
		// Halves round away from zero: -1.5 ms becomes -2 ms and -1.4 ms becomes -1 ms. The cast
		// to long gives 0 for NaN.
		return new TimeSpan((long) (millis + (millis >= 0 ? 0.5 : -0.5)) * TicksPerMillisecond);
	}

	public static TimeSpan fromDays(Double value)
	{
		return interval(value.mValue, TicksPerDay);
	}

	public static TimeSpan fromHours(Double value)
	{
		return interval(value.mValue, TicksPerHour);
	}

	public static TimeSpan fromMinutes(Double value)
	{
		return interval(value.mValue, TicksPerMinute);
	}

	public static TimeSpan fromSeconds(Double value)
	{
		return interval(value.mValue, TicksPerSecond);
	}

	public static TimeSpan fromMilliseconds(Double value)
	{
		return interval(value.mValue, TicksPerMillisecond);
	}

	public static TimeSpan fromTicks(Int64 value)
	{
		return new TimeSpan(value.mValue);
	}

	// ---------------------------------------------------------------- operators

	public static TimeSpan add(TimeSpan t1, TimeSpan t2)
	{
		return new TimeSpan(t1.mValue + t2.mValue);
	}

	public static TimeSpan subtract(TimeSpan t1, TimeSpan t2)
	{
		return new TimeSpan(t1.mValue - t2.mValue);
	}

	public static TimeSpan negate(TimeSpan t)
	{
		return new TimeSpan(-t.mValue);
	}

	public TimeSpan duration()
	{
		// Math.abs of MinValue's ticks stays negative.
		return new TimeSpan(Math.abs(mValue));
	}

	public static Boolean equals2(TimeSpan t1, TimeSpan t2)
	{
		return new Boolean(t1.mValue == t2.mValue);
	}

	public static Boolean notEquals(TimeSpan t1, TimeSpan t2)
	{
		return new Boolean(t1.mValue != t2.mValue);
	}

	public static Boolean lessThan(TimeSpan t1, TimeSpan t2)
	{
		return new Boolean(t1.mValue < t2.mValue);
	}

	public static Boolean greaterThan(TimeSpan t1, TimeSpan t2)
	{
		return new Boolean(t1.mValue > t2.mValue);
	}

	public Int32 compareTo2(Object v)
	{
		if (v == null)
		{
			return new Int32(1);
		}
		// Any object that is not a TimeSpan throws ClassCastException.
		return new Int32(java.lang.Long.compare(mValue, ((TimeSpan) v).mValue));
	}

	// ---------------------------------------------------------------- text

	private static final Pattern FORMAT = Pattern.compile(
		"\\s*(-)?(?:(\\d+)\\.)?(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:\\.(\\d{1,7}))?)?\\s*");
	/**
	 * A bare integer means days, so "5" is five days, not five hours.
	 */
	private static final Pattern DAYS_ONLY = Pattern.compile("\\s*(-)?(\\d+)\\s*");

	/** Reads "[-][d.]hh:mm[:ss[.fffffff]]" or a whole number of days. Hours above 23 or minutes above 59 are refused. */
	public static TimeSpan parse(String s)
	{
		if (s == null || s.mValue == null)
		{
			throw new ArgumentNullException(new String("s is a null reference."));
		}
		// The days-only form is tried first because FORMAT requires a colon and would reject such
		// text.
		Matcher d = DAYS_ONLY.matcher(s.mValue);
		if (d.matches())
		{
			long days = java.lang.Long.parseLong(d.group(2));
			return new TimeSpan((d.group(1) != null ? -days : days) * TicksPerDay);
		}
		Matcher m = FORMAT.matcher(s.mValue);
		if (!m.matches())
		{
			throw new FormatException(new String("String was not recognized as a valid TimeSpan."));
		}
		// Regex groups: 1 is the sign, 2 the days, 3 and 4 hours and minutes, 5 the optional
		// seconds, and 6 the optional fraction.
		long hours = java.lang.Long.parseLong(m.group(3));
		long minutes = java.lang.Long.parseLong(m.group(4));
		long seconds = m.group(5) == null ? 0 : java.lang.Long.parseLong(m.group(5));
		if (hours > 23 || minutes > 59 || seconds > 59)
		{
			throw new FormatException(new String("String was not recognized as a valid TimeSpan."));
		}
		// The magnitude is summed first and the sign applied once at the end. "-1.02:03:04.5"
		// gives 937,845,000,000 ticks before negation.
		long ticks = (m.group(2) == null ? 0 : java.lang.Long.parseLong(m.group(2))) * TicksPerDay + hours * TicksPerHour
			+ minutes * TicksPerMinute + seconds * TicksPerSecond;
		if (m.group(6) != null)
		{
			// The fraction's digits are tenths, hundredths, ... of a second, down to single ticks.
			java.lang.String f = (m.group(6) + "000000").substring(0, 7);
			// "5" is padded to "5000000", which is 5,000,000 ticks or half a second. "0000001" is
			// a single tick.
			ticks += java.lang.Long.parseLong(f);
		}
		return new TimeSpan(m.group(1) != null ? -ticks : ticks);
	}

	public static TimeSpan parse(String s, IFormatProvider provider)
	{
		return parse(s);
	}

	/** "[-][d.]hh:mm:ss[.fffffff]", the fraction written only when there is one. */
	@Override
	public String formatDefault()
	{
		long t = mValue;
		StringBuilder sb = new StringBuilder();
		if (t < 0)
		{
			sb.append('-');
		}
		// Taking the magnitude of both the quotient and the remainder means the '-' above is the
		// only sign. -937,845,000,000 ticks prints "-1.02:03:04.5000000".
		long days = Math.abs(t / TicksPerDay);
		long rest = Math.abs(t % TicksPerDay);
		// The day part and its dot are left out for spans under a day, so 90 minutes prints
		// "01:30:00".
		if (days != 0)
		{
			sb.append(days).append('.');
		}
		sb.append(java.lang.String.format("%02d:%02d:%02d", rest / TicksPerHour, rest / TicksPerMinute % 60,
			rest / TicksPerSecond % 60));
		long fraction = rest % TicksPerSecond;
		if (fraction != 0)
		{
			// The fraction is always seven digits, one per tick place, matching what parse reads
			// back.
			sb.append('.').append(java.lang.String.format("%07d", fraction));
		}
		return new String(sb.toString());
	}

	@Override
	public java.lang.String toString()
	{
		return formatDefault().mValue;
	}

	/** Every format gives the constant form "[-][d.]hh:mm:ss[.fffffff]" (.NET's "c"). */
	public String toFormattedString(String format, IFormatProvider provider)
	{
		return formatDefault();
	}

	// ---------------------------------------------------------------- value semantics

	@Override
	public Object assignValue(Object srcValue)
	{
		// Copies the ticks into this instance in place. A source that is not a TimeSpan throws
		// ClassCastException.
		mValue = ((TimeSpan) srcValue).mValue;
		return this;
	}

	public TimeSpan copyFrom(TimeSpan srcValue)
	{
		return (TimeSpan) assignValue(srcValue);
	}

	@Override
	public TimeSpan duplicate()
	{
		return new TimeSpan(mValue);
	}

	@Override
	public void reset()
	{
		mValue = 0;
	}

	@Override
	public Boolean equalsTo(Object obj)
	{
		// The exact class is compared, so null and every other type give false.
		if (obj == null || obj.getClass() != TimeSpan.class)
		{
			return Boolean.FalseValue;
		}
		return new Boolean(mValue == ((TimeSpan) obj).mValue);
	}

	@Override
	public Int32 getHashCode()
	{
		return new Int32(java.lang.Long.hashCode(mValue));
	}

	@Override
	public Type getType()
	{
		return Type.of(getClass());
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// The byte before the long must be read and discarded by readObject in the same order.
		oos.writeByte(1);
		oos.writeLong(mValue);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		ois.readByte();
		mValue = ois.readLong();
	}

	/** Converts between this runtime TimeSpan and the API's com.belnevo.TimeSpan, tick for tick. */
	public static class Resolver
	{
		/**
		 * null maps to null. A runtime TimeSpan is returned unchanged, an API TimeSpan is rebuilt
		 * from its ticks, and any other type throws IllegalArgumentException.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			if (obj instanceof TimeSpan)
			{
				return obj;
			}
			if (obj instanceof com.belnevo.TimeSpan)
			{
				return new TimeSpan(((com.belnevo.TimeSpan) obj).getTicks());
			}
			throw new IllegalArgumentException();
		}

		/**
		 * This is the mirror of getNETObject, carrying mValue across as the tick count.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			if (obj instanceof com.belnevo.TimeSpan)
			{
				return obj;
			}
			if (obj instanceof TimeSpan)
			{
				return new com.belnevo.TimeSpan(((TimeSpan) obj).mValue);
			}
			throw new IllegalArgumentException();
		}
	}

	// ---------------------------------------------------------------- the names the parts call these operations by
	public TimeSpan copy() { return new TimeSpan(mValue); }
	public TimeSpan cloneValue() { return (TimeSpan) cloneSafely(); }
	// the desktop's licence code (the version-7 server's copy names them duration and getTotalDays)
	public TimeSpan aQ() { return duration(); }
	public Double aN() { return getTotalDays(); }

	// other parts' names of the same operations
	public TimeSpan set(TimeSpan v) { mValue = v.mValue; return this; }
	/**
	 * Same value as getTotalDays.
	 */
	public Double totalDays() { return getTotalDays(); }
	public String asString() { return toNetString(); }
}
