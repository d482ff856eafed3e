package com.belnevo.sfxnet.internal;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The calendar a DateTime keeps its instant in: a Gregorian calendar of the default time zone unless given one,
 * proleptic as .NET's is (no Julian dates before 1582), so that ticks count from 1 January of year 1 as .NET counts them.
 */
public class CalendarDate extends GregorianCalendar
{
	private static final long serialVersionUID = 1L;

	public CalendarDate()
	{
		setGregorianChange(new java.util.Date(Long.MIN_VALUE));
	}

	public CalendarDate(TimeZone zone)
	{
		super(zone);
		setGregorianChange(new java.util.Date(Long.MIN_VALUE));
	}

	/** month counts from 0, as java.util.Calendar does. */
	public CalendarDate(int year, int month, int dayOfMonth)
	{
		this(year, month, dayOfMonth, 0, 0, 0);
	}

	public CalendarDate(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second)
	{
		this();
		clear();
		set(year, month, dayOfMonth, hourOfDay, minute, second);
	}

	/**
	 * The OLE Automation date of this instant: days since midnight of 30 December 1899 in this calendar's zone, the
	 * fraction giving the time of day. Before that day the whole days count backwards and the fraction forwards, so
	 * 29 December 1899 06:00 is -1.25 (the inverse of DateTime.fromOADate).
	 */
	public double toOADate()
	{
		CalendarDate origin = new CalendarDate(getTimeZone());
		origin.clear();
		origin.set(1899, DECEMBER, 30, 0, 0, 0);
		long millis = getTimeInMillis() - origin.getTimeInMillis();
		final long millisPerDay = 86400000L;
		if (millis >= 0)
		{
			return millis / (double) millisPerDay;
		}
		long days = Math.floorDiv(millis, millisPerDay);
		long timeOfDay = Math.floorMod(millis, millisPerDay);
		return days - timeOfDay / (double) millisPerDay;
	}
}
