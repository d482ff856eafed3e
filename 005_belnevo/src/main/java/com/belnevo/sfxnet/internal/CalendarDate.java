package com.belnevo.sfxnet.internal;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/** The calendar a DateTime keeps its instant in: a Gregorian calendar of the default time zone unless given one. */
public class CalendarDate extends GregorianCalendar
{
	private static final long serialVersionUID = 1L;

	public CalendarDate()
	{
	}

	public CalendarDate(TimeZone zone)
	{
		super(zone);
	}

	/** month counts from 0, as java.util.Calendar does. */
	public CalendarDate(int year, int month, int dayOfMonth)
	{
		super(year, month, dayOfMonth);
	}

	public CalendarDate(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second)
	{
		super(year, month, dayOfMonth, hourOfDay, minute, second);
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
