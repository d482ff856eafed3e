package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Globalization.DateTimeFormatInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ArrayTypeMismatchException;
import com.belnevo.sfxnet.internal.CalendarDate;
import com.belnevo.sfxnet.internal.DateTimeStyles;
import com.belnevo.sfxnet.internal.DayOfWeekType;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.ReflectionException;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Value type that holds one CalendarDate; every accessor reads from it. setDate, initialize,
 * reset, copyFrom and assign replace it in place, so an instance is mutable.
 */
public final class DateTime extends ValueType implements IComparable, IConvertible, ICopyable, Serializable {
    private static final long serialVersionUID = 8203472456359342405L;
    //=== Class fields ===
    public static final DateTime MinValue;
    public static final DateTime MaxValue;
    //--- Characters that are pattern letters in a java date format ---
    private static char[] formatChars = new char[]{
            'D', 'E', 'F', 'G', 'H', 'K', 'M', 'S', 'W', 'Z', //--- sorted array ---
            'a', 'd', 'h', 'k', 'm', 's', 'w', 'y', 'z'
    };
    /**
     * Built lazily by lookupToken under the class lock; stays null until the first lookup.
     */
    private static Hashtable<java.lang.String, java.lang.String> netToJavaTokens = null;

    static {
        // computeTicks measures from this value. It must be assigned before anything calls
        // computeTicks, compares, subtracts or reads ticks.
        MinValue = new DateTime(new Int32(1), new Int32(1), new Int32(1));
        MaxValue = new DateTime(MinValue.calendar.getTimeInMillis() + 3155378975999999999L / 10000L);
    }

    /**
     * Patterns tried when parsing with the locale's date formats fails.
     */
    private static final java.lang.String[] knownFormats = {
            "yyyy-MM-dd",
            "yyyy-MM-ddTHH:mm:sszzz",
            "yyyy-MM-ddTHH:mm:ss.fffffff",
            "yyyy-MM-ddTHH:mm:ss.fffffffzzz",
            "yyyy-M-d H:m:s.fffffff",
            "yyyy/MM/ddTHH:mm:ssZ",
            "yyyy/M/dZ",
            "yyyy/M/d HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss 'GMT'",
            "MM/dd/yyyy",
            "ddd, d MMM yyyy HH:mm:ss",
            "yyyy/MM/dd HH':'mm':'ssZ",
            "M/d/yyyy HH':'mm':'ss tt",
            "H':'mm':'ss tt",
            "dd-MMM-yy",
            "dddd, dd MMMM yyyy",
            "dddd, dd MMMM yyyy HH:mm",
            "dddd, dd MMMM yyyy HH:mm:ss",
            "yyyy MMMM",
            "MMMM dd, yyyy",
            "yyyyMMddHHmmssZ",
            "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'",
            "yyyy'年'MM'月'dd'日' HH'時'mm'分'ss'秒'",
    };

    //=== Static Method ===
    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    //=== Fields ===
    private CalendarDate calendar;

    /**
     * @param year  Int32
     * @param month Int32, 1 to 12
     * @param day   Int32
     */
    public DateTime(Int32 year, Int32 month, Int32 day) {
        setDate(year, month, day);
    }

    public DateTime(int year, int month, int day) {
        this(new Int32(year), new Int32(month), new Int32(day));
    }

    /**
     * Creates a DateTime with the current date & time.
     */
    public DateTime() {
        initialize();
    }

    /**
     *    Creates a DateTime from the given java.util.Date object.
     *
     * @param date   The date to create from.
     */
    public DateTime(Date date) {
        // Only the instant is copied, so later changes to date do not reach this DateTime.
        calendar = new CalendarDate();
        calendar.setTime(date);
    }

    /**
     * Constructor for DateTime.
     * This does not clone the supplied calendar
     *
     * @param calendar Calendar
     */
    public DateTime(Calendar calendar) {
        // Only the time zone and the instant are taken; other settings of the given calendar are
        // not carried over.
        this.calendar = new CalendarDate(calendar.getTimeZone());
        this.calendar.setTime(calendar.getTime());
    }

    /**
     * Constructor for DateTime.
     * This does clone the supplied CalendarDate
     *
     * @param value CalendarDate
     */
    public DateTime(CalendarDate value) {
        // Cloned so the caller's later changes to value do not reach this DateTime.
        this.calendar = (CalendarDate) value.clone();
    }


    /**
     * Constructor for DateTime.
     *
     * @param millis long
     */
    private DateTime(long millis) {
        this(new Date(millis));
    }

    /**
     * The day of this DateTime as a number between 1 and 31.
     *
     * @return Int32
     */
    public Int32 getDay() {
        return new Int32(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The day of the week this DateTime has.
     *
     * @return DayOfWeekType.DayOfWeek
     */
    public DayOfWeekType.DayOfWeek getDayOfWeek() {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives 0 (Sunday) to 6
        // (Saturday).
        return new DayOfWeekType.DayOfWeek((calendar.get(Calendar.DAY_OF_WEEK) - 1));
    }

    /**
     * The hour of this DateTime as a number between 0 and 11.
     *
     * @return Int32
     */
    public Int32 getHour() {
        return new Int32(calendar.get(Calendar.HOUR));
    }

    /**
     * The minute of this DateTime as a number between 0 and 59.
     *
     * @return Int32
     */
    public Int32 getMinute() {
        return new Int32(calendar.get(Calendar.MINUTE));
    }

    /**
     * The second of this DateTime as a number between 0 and 59.
     *
     * @return Int32
     */
    public Int32 getSecond() {
        return new Int32(calendar.get(Calendar.SECOND));
    }

    /**
     * The millisecond of this DateTime as a number between 0 and 999.
     *
     * @return Int32
     */
    public Int32 getMillisecond() {
        return new Int32(calendar.get(Calendar.MILLISECOND));
    }

    /**
     * The month of this DateTime as a number between 1 and 12.
     *
     * @return Int32
     */
    public Int32 getMonth() {
        // Calendar.MONTH is zero-based: January is 0 and is returned as 1.
        return new Int32(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Gets a computed <code>DateTime</code>
     * object representing the exact date and time that this
     * method was executed.
     *
     * @return DateTime
     */
    public static DateTime now() {
        return new DateTime();
    }

    /**
     * Gets a computed <code>DateTime</code> value
     * object representing the exact date and time that this
     * method was executed.
     *
     * @return DateTime
     */
    public static DateTime utcNow() {
        return new DateTime();
    }

    /**
     * The year of this DateTime within the specified calendar.
     *
     * @return Int32
     */
    public Int32 getYear() {
        return new Int32(calendar.get(Calendar.YEAR));
    }

    /**
     * Create a new DateTime representing this DateTime moved forward by
     * the given number of days, counted as 24 hours each.
     * <br><br><b>Parameters:</b>
     * <ul>
     * <em>value</em> - Amount, positive or negative, by which to adjust this date.
     * </ul>
     *
     * @param days Double
     * @return A new DateTime which represents the time obtained by adjusting this date by the given amount
     */
    public DateTime addDays(Double days) {
        // The constructor clones the calendar, so this DateTime is not changed.
        DateTime dt = new DateTime(this.calendar);
        // Days become elapsed milliseconds, truncated toward zero. For example, 1.5 days gives
        // 129,600,000 ms, and -0.0000001 days (-8.64 ms) gives -8.
        long num = new java.lang.Double(days.mValue * 24.0d * 60.0d * 60.0d * 1000d).longValue();
        dt.calendar.setTimeInMillis(dt.calendar.getTimeInMillis() + num);
        return dt;
    }

    /**
     * Create a new DateTime representing this DateTime moved forward by
     * the given number of months.
     *
     * @return A new DateTime which represents the time obtained by adjusting this date by the given amount
     */
    public DateTime addMonths(Int32 months) {
        // Works on a clone so this DateTime is not changed; the constructor below clones again.
        CalendarDate c = (CalendarDate) this.calendar.clone();
        c.add(Calendar.MONTH, months.mValue);
        return new DateTime(c);
    }

    /**
     * Create a new DateTime representing this DateTime moved forward by
     * the given number of years.
     *
     * @return A new DateTime which represents the time obtained by adjusting this date by the given amount
     */
    public DateTime addYears(Int32 years) {
        CalendarDate c = (CalendarDate) this.calendar.clone();
        c.add(Calendar.YEAR, years.mValue);
        return new DateTime(c);
    }

    /**
     * This method returns the number of days in a given month across the range of supported years.
     *
     * @return The number of days in the given year and month.
     */
    public static Int32 daysInMonth(Int32 year1, Int32 month1) {
        // month1 is 1 to 12 and is shifted to Calendar's zero-based month. Day 1 is valid in every
        // month. For example, (2024, 2) gives 29.
        CalendarDate c = new CalendarDate(year1.mValue, month1.mValue - 1, 1);
        return new Int32(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     *    Create a DateTime instance from an OLEAUTOMATION date, counted in days
     * from December 30, 1899.
     *
     * @return A new DateTime representing the time given by the OLEAUTOMATION date
     */
    public static DateTime fromOADate(Double d) {
        double oaDate = d.mValue;
        if (oaDate <= -115859d) {
            // Values at or below -115859 are shifted by ten days
            oaDate = oaDate + 10;
        }
        // OA day 0 is midnight of 30 December 1899. The result is that instant plus the day count
        // as elapsed milliseconds.
        CalendarDate utcTime = new CalendarDate(1899, Calendar.DECEMBER, 30, 0, 0, 0);
        BigDecimal dt = new BigDecimal(oaDate);
        BigDecimal frac = null;
        if (oaDate < 0) {
            // Negative values: whole days count backwards, the fraction counts forwards
            BigDecimal temp = dt.setScale(0, BigDecimal.ROUND_DOWN);
            frac = temp.subtract(dt.subtract(temp));
        } else {
            // new BigDecimal(double) holds the exact binary value, so rounding to 12 places
            // removes the noise. For example, 1.5 stays 1.5, giving 31 December 1899 at 12:00.
            frac = dt.setScale(12, BigDecimal.ROUND_HALF_EVEN);
        }
        BigDecimal numberOfMillisPerDay = new BigDecimal(1000 * 60 * 60 * 24);
        BigDecimal millis = frac.multiply(numberOfMillisPerDay);
        // Rounds to the nearest whole millisecond, with ties going to the even value.
        BigDecimal roundedMillis = millis.setScale(0, BigDecimal.ROUND_HALF_EVEN);
        long millisInDays = new java.lang.Double(roundedMillis.longValue()).longValue();
        utcTime.setTimeInMillis(utcTime.getTimeInMillis() + millisInDays);
        // if Daylight Savings Time is in effect, subtract an hour
        if (utcTime.getTimeZone().inDaylightTime(utcTime.getTime())) {
            utcTime.add(Calendar.HOUR_OF_DAY, -1);
        }
        return new DateTime(utcTime);
    }

    /**
     * Returns a boolean indicating whether <code>t1</code> is greater than or equal to <code>t2</code>.
     *
     * @return The result of <code>t1</code> greater than or equal to <code>t2</code>.
     */
    public static Boolean isGreaterOrEqual(DateTime t1, DateTime t2) {
        // Compares instants through ticks, so the time zones of the two calendars do not matter.
        long ticks1 = t1.computeTicks();
        long ticks2 = t2.computeTicks();
        return new Boolean(ticks1 >= ticks2);
    }

    /**
     * Returns a boolean indicating whether <code>t1</code> is less than or equal to <code>t2</code>.
     *
     * @return The result of <code>t1</code> less than or equal to <code>t2</code>.
     */
    public static Boolean isLessOrEqual(DateTime t1, DateTime t2) {
        long ticks1 = t1.computeTicks();
        long ticks2 = t2.computeTicks();
        return new Boolean(ticks1 <= ticks2);
    }

    /**
     * Returns a TimeSpan representing the amount of time between two DateTimes.
     *
     * @param lhs DateTime
     * @param rhs DateTime
     * @return TimeSpan
     */
    public static TimeSpan subtract(com.belnevo.sfxnet.System.DateTime lhs, com.belnevo.sfxnet.System.DateTime rhs) {
        return lhs.subtractDate(rhs);
    }

    /**
     * Returns a DateTime representing the instant obtained by taking a DateTime and subtracting a TimeSpan.
     * Returns null if <code>lhs</code> is null.
     */
    public static DateTime subtractSpan(DateTime lhs, TimeSpan rhs) {
        if (lhs == null) {
            return null;
        }
        return lhs.minusSpan(rhs);
    }

    /**
     * Always returns null.
     */
    public static DateTime addSpan(DateTime lhs, TimeSpan rhs) {
        return null;
    }

    /**
     * @param s        String
     * @param provider IFormatProvider
     */
    public static DateTime parse2(String s, IFormatProvider provider) throws ArgumentNullException, FormatException {
        // A null wrapper and a wrapper holding null both throw.
        if (s == null || s.mValue == null) {
            throw new ArgumentNullException();
        }
        java.lang.String input = s.mValue;
        // The locale's own date formats are tried first. The known formats are used only when none
        // of those match.
        Date date = parseDate(input, provider);
        if (date != null) {
            CalendarDate cal = new CalendarDate();
            cal.setTime(date);
            return new DateTime(cal);
        }
        java.lang.String format;
        for (int i = 0; i < knownFormats.length; i++) {
            format = knownFormats[i];
            // Only known formats whose pattern text has the same length as the input are tried.
            // The first one that parses wins, so the order of knownFormats matters. For example,
            // "2024-01-05" (10 characters) is tried only against "yyyy-MM-dd".
            if (format.length() == s.length().mValue) {
                try {
                    // A FormatException here only means this format did not match, so the loop
                    // moves on to the next one.
                    return parseExact(s, new String(format), provider);
                } catch (FormatException e) {
                }
            }
        }
        throw new FormatException(new String("Could not parse date " + s));
    }

    /**
     * @param s        String
     * @param format   String
     * @param provider IFormatProvider
     */
    public static DateTime parseExact(String s, String format, IFormatProvider provider) {
        // An empty format is rejected with a FormatException. A null format or a null s throws
        // ArgumentNullException.
        if (s == null || format == null) {
            throw new ArgumentNullException();
        }
	    if(format.mValue == null || format.mValue.length() == 0){
		    throw new FormatException (new String ("Format is an empty string."));
	    }
        try {
            DateFormat df = createFormat(format.mValue, provider);
            // DateFormat.parse needs only the start of the text to match and ignores the rest. A
            // parse failure becomes a FormatException.
            Date date = df.parse(s.mValue);
            CalendarDate cal = new CalendarDate();
            cal.setTime(date);
            return new DateTime(cal);
        } catch (ParseException pe) {
            throw new FormatException(pe);
        }
    }

    /**
     * TimeSpan This DateTime minus <code>value</code>.
     *
     * @return Amount of time between this date and the given date as a new TimeSpan.
     */
    public TimeSpan subtractDate(DateTime value) {
        long ticks1 = computeTicks();
        long ticks2 = value.computeTicks();
        // Both tick counts come from milliseconds, so the difference is always a multiple of
        // 10,000 ticks.
        long difference = ticks1 - ticks2;
        return new TimeSpan(difference);
    }

    /**
     * DateTime This DateTime minus <code>value</code>.
     * Returns a copy of this DateTime if <code>value</code> is null.
     *
     * @return DateTime.
     */
    public DateTime minusSpan(TimeSpan value) {
        // A null span returns a copy, never this instance.
        if (value == null) {
            return (DateTime) this.clone();
        }
        long ticks1 = computeTicks();
        long ticks2 = value.getTicks().mValue;
        long ticks3 = ticks1 - ticks2;
        return new DateTime(MinValue.calendar.getTimeInMillis() + ticks3 / 10000L);
    }

    /**
     * Convert this DateTime to a real java number in the same way that Microsoft uses with the
     * OLEAUTOMATION object.
     *
     * @return A Double which represents this DateTime.
     */
    public Double toOADate() {
        double oaDate = calendar.toOADate();
        return new Double(oaDate);
    }

    /**
     * Always M/d/yyyy with no zero padding, whatever the locale. For example, 5 January 2024 gives
     * "1/5/2024".
     */
    public String toShortDate() {
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        java.lang.String sMonth = java.lang.String.valueOf(month + 1);
        return new String(sMonth + "/" + day + "/" + year);
    }

    /**
     * Returns false only when parseExact throws a ReflectionException or a subclass of it;
     * args.result is then left as it was. Any other exception propagates.
     */
    public static Boolean tryParseExact(final ParseArgs args) {
        try {
            args.result = parseExact(args.input, args.format, args.provider);
            return Boolean.TrueValue;
        } catch (ReflectionException ex) {
            return Boolean.FalseValue;
        }
    }

    public static class ParseArgs {
        public String input;
        public String format;
        public IFormatProvider provider;
        public DateTimeStyles.DateTimeStyle styles = DateTimeStyles.None.mUnderlyingValue;
        public DateTime result;

        public ParseArgs(String input, String format, IFormatProvider provider, DateTimeStyles.DateTimeStyle style, DateTime result) {
            this.input = input;
            this.format = format;
            this.provider = provider;
            this.styles = style;
            this.result = result;
        }
    }

    @Override
    public Object copyFrom(Object object) {
        // Deep copy, so the two instances never share a calendar.
        calendar = (CalendarDate) (((DateTime) object).calendar.clone());
        return this;
    }

    public DateTime assign(DateTime object) {
        return (DateTime) copyFrom(object);
    }

    @Override
    public DateTime clone() {
        return (DateTime) cloneSafely();
    }

    public static DateTime[] createArray(Int32 size) {
        // A negative size throws NegativeArraySizeException. Each element is its own instance
        // holding the current time.
        DateTime[] array = new DateTime[size.mValue];

        for (int i = 0; i < size.mValue; i++) {
            array[i] = new DateTime();
        }

        return array;
    }

    public void setDate(Int32 year, Int32 month, Int32 day) {
        // month is 1 to 12; Calendar expects a zero-based month.
        this.calendar = new CalendarDate(year.mValue, month.mValue - 1, day.mValue);
    }


    /**
     * Sets this DateTime to the current date and time.
     */
    public void initialize() {
        calendar = new CalendarDate();
    }

    @Override
    public Boolean equalsObject(Object value) {
        if (value == null) {
            return Boolean.FalseValue;
        }

        // DateTime is final, so this exact-class test matches instanceof apart from null.
        if (!value.getClass().equals(DateTime.class)) {
            return Boolean.FalseValue;
        }

        return new Boolean(calendar.equals(((DateTime) value).calendar));
    }

    @Override
    public Int32 getHashCode() {
        // Derived from the same calendar that equalsObject compares, which keeps equal values
        // hashing alike.
        return new Int32(calendar.hashCode());
    }

    public Int32 compareTo2(Object value) {
        // null sorts before every DateTime. A value that is not a DateTime throws
        // ClassCastException.
        if (value == null) return new Int32(1);
        long thisMillis = this.computeTicks();
        long valueMillis = ((DateTime) value).computeTicks();
        if (thisMillis == valueMillis) {
            return new Int32(0);
        } else if (thisMillis < valueMillis) {
            return new Int32(-1);
        } else {
            return new Int32(1);
        }
    }

    //==== IConvertible interface ===============================================================================
    public Int16 toInt16(IFormatProvider arg0) {
        //No conversions specified between DateTime and Int16
        throw new ArrayTypeMismatchException(new String("Cannot convert DateTime to Int16"));
    }

    public Int32 toInt32(IFormatProvider arg0) {
        //No conversions specified between DateTime and Int32
        throw new ArrayTypeMismatchException(new String("Cannot convert DateTime to Int32"));
    }

    public UInt32 toUInt32(IFormatProvider arg0) {
        //No conversions specified between DateTime and UInt32
        throw new ArrayTypeMismatchException(new String("Cannot convert DateTime to UInt32"));
    }

    public Int64 toInt64(IFormatProvider arg0) {
        //No conversions specified between DateTime and Int64
        throw new ArrayTypeMismatchException(new String("Cannot convert DateTime to Int64"));
    }

    public Double toDouble(IFormatProvider arg0) {
        //No conversions specified between DateTime and Double
        throw new ArrayTypeMismatchException(new String("Cannot convert DateTime to Double"));
    }

    @Override
    public Type getType() {
        return Type.of(this.getClass());
    }

    //==============

    /**
     * The toString method returns a string which represents this DateTime,
     * formatted with the default date/time format of the default locale.
     *
     * @return The string representation (in the default locale) of this DateTime.
     */
    @Override
    public java.lang.String toString() {
        return toDateTimeString().mValue;
    }

    public static DateTime fromDate(Date date) {
        if (date == null) {
            return null;
        } else {
            return new DateTime(date);
        }
    }

    public static DateTime fromCalendar(Calendar c) {
        if (c == null) {
            return null;
        } else {
            return new DateTime(c);
        }
    }

    public static Date toDate(DateTime dt) {
        if (dt == null) {
            return null;
        } else {
            // Returns a new Date, so the caller cannot change this DateTime through it.
            return new Date(dt.calendar.getTime().getTime());
        }
    }

    /**
     * Returns this DateTime formatted with the default date/time format of the default locale.
     *
     * @return String
     */
    @Override
    public String toDateTimeString() {
	    // DateFormat formats in the JVM's default time zone, not in the calendar's own zone.
	    java.lang.String theString = DateFormat.getDateTimeInstance().format (calendar.getTime());
        return new String(theString);
    }

    /**
     * When the converted pattern is empty, the provider's DateTimeFormatInfo supplies the format,
     * so provider must not be null in that case.
     */
    private static DateFormat createFormat(java.lang.String pattern, IFormatProvider provider) {
        Locale locale = getLocale(provider);
        java.lang.String netPattern = convertPattern(pattern, locale);
        if (netPattern != null && netPattern.length() != 0) {
            return new SimpleDateFormat(netPattern, locale);
	    }
        return ((DateTimeFormatInfo)
                provider.getFormat(Type.of(DateTimeFormatInfo.class))).getDateFormat();
    }

    //--- Locale of the provider, or of the current culture when there is none ---
    private static Locale getLocale(IFormatProvider provider) {
        Locale locale;
        if (provider != null) {
            // The provider must return a CultureInfo for this request, or the cast fails.
            CultureInfo cInfo = (CultureInfo) provider.getFormat(Type.of(CultureInfo.class));
            locale = cInfo.getLocale();
        } else {
            locale = CultureInfo.getCurrentCulture().getLocale();
        }
        return locale;
    }

    /**
     * Parse a date in various formats using the given or default locale.
     *
     * @param s        the text to parse
     * @param provider supplies the locale, may be null
     * @return the parsed date, or null if no format matched
     */
    private static Date parseDate(java.lang.String s, IFormatProvider provider) {
        // Styles are tried in the order MEDIUM, SHORT, LONG, FULL. The first style whose parse
        // succeeds decides the result.
        Locale locale = getLocale(provider);
        //--- Try parsing with Medium format ---
        SimpleDateFormat formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        try {
            return formatter.parse(s);
        }
        catch (ParseException e) {
        }
        //--- Try parsing with Short format ---
        formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
        try {
            return formatter.parse(s);
        }
        catch (ParseException e) {
        }
        //--- Try parsing with long format ---
        formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG, locale);
        try {
            return formatter.parse(s);
        }
        catch (ParseException e) {
        }
        //--- Last try full format ---
        formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.FULL, locale);
        try {
            return formatter.parse(s);
        }
        catch (ParseException e) {
            return null;
        }
    }

    /**
     * Wraps every character that is not a Java pattern letter in single quotes, and passes
     * already-quoted text through unchanged. For example, "yyyy-MM-ddTHH" becomes
     * "yyyy'-'MM'-'dd'T'HH". Arrays.binarySearch needs formatChars kept sorted.
     */
    private static java.lang.String quoteLiterals(java.lang.String pattern) {
        //--- Wrap characters that are not java pattern letters in quotes ---
        StringBuffer result = new StringBuffer();
        boolean inQuotes = false;
        boolean displayQuotes = false;
        for (int i = 0; i < pattern.length(); i++) {
            char nextLiteral = pattern.charAt(i);
            // A quote that arrives while an automatic quote is already open joins that quote
            // instead of starting a new one. For example, ":'x'" becomes "':x'".
            if (nextLiteral == '\'') {
                if (inQuotes) {
                    inQuotes = false;
                    result.append('\'');
                    displayQuotes = false;
                    continue;
                }
                inQuotes = true;
                if (displayQuotes) {
                    continue;
                }
            }
            //---
            if (!inQuotes && Arrays.binarySearch(formatChars,
                    nextLiteral) < 0) {
                // Opens an automatic quote before the first literal of a run. The else branch
                // closes it at the next pattern letter.
                if (!displayQuotes) {
                    result.append('\'');
                    displayQuotes = true;
                }
            } else if (!inQuotes && displayQuotes) {
                result.append('\'');
                displayQuotes = false;
            }
            //---
            result.append(nextLiteral);
        }
        if (displayQuotes) {
            result.append('\'');
        }
        return result.toString();
    }

    /**
     * Example: "yyyy-MM-dd" gives ["yyyy", "-", "MM", "-", "dd"]. The pattern must not be empty,
     * because charAt(0) would throw. The callers only pass patterns longer than one character.
     */
    private static java.lang.String[] splitRuns(java.lang.String pattern) {
        //--- Split a pattern into runs of the same char ---
        ArrayList<java.lang.String> array = new ArrayList<java.lang.String>();
        StringBuffer buf = new StringBuffer();
        char lastChar = pattern.charAt(0);
        for (int i = 0; i < pattern.length(); i++) {
            char nextChar = pattern.charAt(i);
            if (lastChar == nextChar) {
                buf.append(nextChar);
            } else {
                array.add(buf.toString());
                buf.setLength(0);
                lastChar = pattern.charAt(i);
                buf.append(lastChar);
            }
        }
        //---
        if (buf.length() > 0) {
            array.add(buf.toString());
        }
        //---
        return (java.lang.String[]) array.toArray(new java.lang.String[0]);
    }

    /**
     * A single character is a standard format. Otherwise each run goes through the token map, and
     * unknown runs such as yyyy, MM and HH are copied unchanged. For example, "dddd, dd MMMM yyyy"
     * becomes "EEEE, dd MMMM yyyy".
     */
    private static java.lang.String translatePattern(java.lang.String pattern, Locale locale) {
        StringBuffer buf = new StringBuffer();
        //---
        if (pattern.length() == 1) {
            buf.append(expandStandardPattern(pattern, locale));
        } else {
            java.lang.String[] segments = splitRuns(pattern);
            for (int i = 0; i < segments.length; i++) {
                java.lang.String segment = lookupToken(segments[i]);
                if (segment != null) {
                    buf.append(segment);
                } else {
                    buf.append(segments[i]);
                }
            }
        }
        return buf.toString();
    }

    private static java.lang.String convertPattern(java.lang.String pattern, Locale locale) {
        //--- Convert a format to a java pattern ---
        if (pattern == null || pattern.length() == 0) {
            return pattern;
        }
        // Translation must come before quoting. Otherwise letters such as t, which is not a Java
        // pattern letter, would be quoted as literals before they become a.
        pattern = translatePattern(pattern, locale);
        pattern = quoteLiterals(pattern);
        return pattern;
    }

    /**
     * The result is not passed through the token map, but convertPattern quotes it afterwards.
     * That is why the bare T in the "s" pattern still works.
     */
    private static java.lang.String expandStandardPattern(java.lang.String format, Locale locale) {
        java.lang.String pattern = null;
        if (format.equals("t")) { //--- Short Time Format ---
            try {
                SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale);
                pattern = fmt.toPattern();
            } catch (Exception e) {
                pattern = "HH:mm aa";
            }
        } else if (format.equals("T")) { //--- Long Time Format ---
            try {
                SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.LONG, locale);
                pattern = fmt.toPattern();
                // Every z is replaced by a space and then trimmed. For example, "h:mm:ss a z"
                // becomes "h:mm:ss a".
                if (pattern.endsWith("z")) {
                    pattern = pattern.replace('z', ' ');
                }
                pattern = pattern.trim();
            } catch (Exception e) {
                pattern = "HH:mm:ss aa";
            }
        } else if (format.equals("d")) { //--- Short Date Format ---
            try {
                SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
                java.lang.String native_pattern = fmt.toPattern();
                int slen = native_pattern.length();
                // Inserts "yy" after the last y. For example, "M/d/yy" becomes "M/d/yyyy". With no
                // y at all, sDex is -1 and "yy" is put in front.
                int sDex = native_pattern.lastIndexOf('y');
                pattern = native_pattern.substring(0, sDex + 1) + "yy" +
                        ((sDex + 1 < slen) ? native_pattern.substring(sDex + 1, slen) : "");
            } catch (Exception e) {
                pattern = "MM/dd/yyyy";
            }
        } else if (format.equals("D")) { //--- Long Date Format ---
            try {
                SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG, locale);
                java.lang.String native_pattern = fmt.toPattern();
                // Four or more E letters give the full day name in SimpleDateFormat.
                pattern = "EEEEE, " + native_pattern;
            } catch (Exception e) {
                pattern = "EEEEE, MMMMM dd, yyyy";
            }
        } else if (format.equals("f")) { //--- Full date and short time ---
            try {
                java.lang.String date_string = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.FULL, locale)).toPattern();
                SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale);
                pattern = date_string + " " + fmt.toPattern();
            } catch (Exception e) {
                pattern = "EEEEE, MMMMM dd, yyyy HH:mm";
            }
        } else if (format.equals("F")) {  //--- Full date and medium time ---
            try {
                java.lang.String date_string = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.FULL, locale)).toPattern();
                SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
                pattern = date_string + " " + fmt.toPattern();
            } catch (Exception e) {
                pattern = "EEEEE, MMMMM dd, yyyy HH:mm:ss";
            }
        } else if (format.equals("g")) { //--- General (short date and short time) ---
            try {
                // Reuses the "d" expansion so that the widened year applies here too.
                java.lang.String date_string = expandStandardPattern("d", locale);
                SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale);
                pattern = date_string + " " + fmt.toPattern();
            } catch (Exception e) {
                pattern = "MM/dd/yyyy HH:mm";
            }
        } else if (format.equals("G")) { //--- General (short date and Medium time) ---
            try {
                java.lang.String date_string = expandStandardPattern("d", locale);
                SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
                pattern = date_string + " " + fmt.toPattern();
            } catch (Exception e) {
                pattern = "MM/dd/yyyy HH:mm:ss";
            }
        } else if (format.equals("R") || format.equals("r")) {  //--- RFC 1123 pattern ---
            pattern = "EEE, dd MMM yyyy HH:mm:ss zzz";
        } else if (format.equals("s")) { //--- Sortable
            pattern = "yyyy-MM-ddTHH:mm:ss";
        } else if (format.equals("m")) { //--- Month Day Format ---
            pattern = "MMMM dd";
        } else if (format.equals("M")) { //--- Month Day Format ---
            pattern = "MMMM dd";
        } else if (format.equals("u")) { //--- universal sortable date/time ---
            pattern = "yyyy-MM-dd HH:mm:ss'Z'";
        } else if (format.equals("U")) { //--- universal date/time long format, same pattern as F ---
            // Only the pattern is shared with F; format2 shifts the time to UTC for U.
            pattern = expandStandardPattern("F", locale);
        } else if (format.equals("Y") || format.equals("y")) { //--- Year month format ---
            pattern = "MMMM, yyyy";
        } else {
            pattern = format;
        }
        return pattern;
    }

    /**
     * Synchronized so that the map is built once, and never read while it is still being filled.
     */
    private static synchronized java.lang.String lookupToken(java.lang.String netToken) {
        if (netToJavaTokens == null) {
            initTokenMap();
        }
        return (java.lang.String) netToJavaTokens.get(netToken);
    }

    private static void initTokenMap() {
        netToJavaTokens = new Hashtable<java.lang.String, java.lang.String>(10);
        //--- Three or more day (ddd or dddd) should be EEE ---
        netToJavaTokens.put("ddd", "EEE");
        netToJavaTokens.put("dddd", "EEEE");
        netToJavaTokens.put("ddddd", "m/d/y");
        netToJavaTokens.put("dddddd", "mmmm dd,yyyy");
        //--- 12 hour clock ---
        netToJavaTokens.put("h", "h");
        netToJavaTokens.put("hh", "hh");
        //--- am/pm marker ---
        netToJavaTokens.put("t", "a");
        netToJavaTokens.put("tt", "aa");
    }

    //--- 100 nanosecond ticks since MinValue ---
    private long computeTicks() {
        // 1 ms is 10,000 ticks of 100 ns. For example, one day after MinValue is 86,400,000 ms ×
        // 10,000 = 864,000,000,000 ticks. Precision below a millisecond is never present.
        long t1 = calendar.getTimeInMillis();
        long t2 = MinValue.calendar.getTimeInMillis();
        long compTick = (t1 - t2) * 10000L;
        return compTick;
    }

    public Int64 getTicks() {
        return new Int64(computeTicks());
    }

    public boolean isAfter(DateTime date) {
        // Compares instants, not field values.
        return this.calendar.after(date.calendar);
    }

    public boolean isBefore(DateTime date) {
        return this.calendar.before(date.calendar);
    }
    public static boolean isAfter(DateTime a, DateTime b) { return a.isAfter(b); }
    public static boolean isBefore(DateTime a, DateTime b) { return a.isBefore(b); }

    @Override
    public void reset() {
        initialize();
    }

    public String format2(final String str, IFormatProvider provider) {
        if (str == null || str.mValue == null) {
            // A null format falls back to the general "G" format.
            return format2(new String("G"), provider);
        }
        DateFormat df = createFormat(str.mValue, provider);
        //--- Get UTC time ---
        if (str.mValue.equals("U")) {
            // Moves the instant back by the zone's offset at this instant, so that local
            // formatting shows UTC wall time. For example, 12:00 at UTC+2 prints as 10:00.
            GregorianCalendar gmt = (GregorianCalendar) calendar.clone();
            gmt.add(Calendar.MILLISECOND, -calendar.getTimeZone().getOffset(calendar.getTimeInMillis()));
            return new String(df.format(gmt.getTime()));
        }
        return new String(df.format(calendar.getTime()));
    }

    private void writeObject(ObjectOutputStream out) throws java.io.IOException {
        // The version byte comes before the calendar; readObject must read them in the same order.
        out.writeByte(1);   // version
        out.writeObject(calendar);
    }

    private void readObject(ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        // The version byte is read only to step past it.
        in.readByte();      // version, not checked

        calendar = (CalendarDate) in.readObject();
    }

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return format2(format, provider);
	}

	public java.lang.String format(java.lang.String pattern, IFormatProvider provider) { return format2(new String(pattern), provider).mValue; }

    /** Converts between this runtime DateTime and the API's java.util.Date, to the millisecond. */
    public static class Resolver {
        public static DateTime getNETObject(java.lang.Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof DateTime) {
                return (DateTime) obj;
            }
            if (obj instanceof Date) {
                return new DateTime((Date) obj);
            }
            if (obj instanceof Calendar) {
                return new DateTime((Calendar) obj);
            }
            throw new IllegalArgumentException();
        }

        public static java.lang.Object getAPIObject(java.lang.Object obj) {
            if (obj == null || obj instanceof Date) {
                return obj;
            }
            if (obj instanceof DateTime) {
                return toDate((DateTime) obj);
            }
            throw new IllegalArgumentException();
        }
    }

	// ---------------------------------------------------------------- the names the parts call these operations by
	public static DateTime getNow() { return now(); }
	public static boolean op_GreaterThan(DateTime a, DateTime b) { return a.getTicks().mValue > b.getTicks().mValue; }
	public static Boolean greaterThan(DateTime a, DateTime b) { return new Boolean(a.getTicks().mValue > b.getTicks().mValue); }
	public static boolean op_GreaterThanOrEqual(DateTime a, DateTime b) { return isGreaterOrEqual(a, b).mValue; }
	public static Boolean greaterThanOrEqual(DateTime a, DateTime b) { return isGreaterOrEqual(a, b); }
	public static Boolean greaterOrEqual(DateTime a, DateTime b) { return isGreaterOrEqual(a, b); }
	public static boolean op_LessThan(DateTime a, DateTime b) { return a.getTicks().mValue < b.getTicks().mValue; }
	public static Boolean lessThan(DateTime a, DateTime b) { return new Boolean(a.getTicks().mValue < b.getTicks().mValue); }
	public static TimeSpan op_Subtraction(DateTime a, DateTime b) { return subtract(a, b); }
	public static DateTime fromJavaDate(Date date) { return fromDate(date); }
	public static DateTime fromJava(Date date) { return fromDate(date); }
	public static DateTime fromTimestamp(Date date) { return fromDate(date); }
	public static DateTime fromDouble(Double oaDate) { return fromOADate(oaDate); }
	public static DateTime fromNumber(Double oaDate) { return fromOADate(oaDate); }
	public Int64 toTicks() { return getTicks(); }
	public DateTime copy() { return (DateTime) cloneSafely(); }
	@Override public DateTime copyValue() { return copy(); }
	public DateTime cloneValue() { return (DateTime) cloneSafely(); }
	/** Midnight of this date. */
	public DateTime getDate() { return new DateTime(getYear(), getMonth(), getDay()); }
	public DateTime qO() { return (DateTime) cloneSafely(); }
	public DateTime D(Double days) { return addDays(days); }
	public DateTime addDays(double days) { return addDays(new Double(days)); }
	/** Counted as addDays counts: elapsed milliseconds, truncated toward zero; this DateTime is not changed. */
	public DateTime addSeconds(double seconds) { DateTime dt = new DateTime(this.calendar); dt.calendar.setTimeInMillis(dt.calendar.getTimeInMillis() + (long) (seconds * 1000d)); return dt; }
	public DateTime c(DateTime v) { return assign(v); }
	// the version-8 server's date stepping with Java ints
	public static int getDaysInMonth(int year, int month) { return daysInMonth(new Int32(year), new Int32(month)).mValue; }
	public void setDate(int year, int month, int day) { setDate(new Int32(year), new Int32(month), new Int32(day)); }
	public DateTime addMonths(int months) { return addMonths(new Int32(months)); }
	public DateTime addYears(int years) { return addYears(new Int32(years)); }
	// the desktop's licence code (the version-7 server's copy names them now, greaterOrEqual, lessThan, subtract)
	public static DateTime qJ() { return now(); }
	public static DateTime E(Double oaDate) { return fromOADate(oaDate); }
	public static Boolean a(DateTime t1, DateTime t2) { return isGreaterOrEqual(t1, t2); }
	public static Boolean b(DateTime t1, DateTime t2) { return lessThan(t1, t2); }
	public static TimeSpan c(DateTime t1, DateTime t2) { return subtract(t1, t2); }

	/**
	 * .NET's FromBinary, the inverse of ToBinary: the low 62 bits are .NET ticks (100 ns since 1 January 0001 of the
	 * proleptic Gregorian calendar); with the local-kind bit they count UTC time and the value is that instant in this
	 * zone, otherwise they are the date and time as written.
	 */
	public static DateTime fromBinary(long dateData) {
		final long ticksMask = 0x3FFFFFFFFFFFFFFFL;
		final long ticksCeiling = 0x4000000000000000L;
		final long ticksPerDay = 864000000000L;
		final long unixEpochMillis = 62135596800000L;
		long ticks = dateData & ticksMask;
		if ((dateData & 0x8000000000000000L) != 0) {
			if (ticks > ticksCeiling - ticksPerDay) {
				ticks -= ticksCeiling;
			}
			return new DateTime(new Date(ticks / 10000L - unixEpochMillis));
		}
		Calendar utc = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
		utc.setTimeInMillis(ticks / 10000L - unixEpochMillis);
		CalendarDate local = new CalendarDate();
		local.clear();
		local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH),
				utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND));
		local.set(Calendar.MILLISECOND, utc.get(Calendar.MILLISECOND));
		return new DateTime(local);
	}

	/** .NET's SpecifyKind: the same date and time. This DateTime keeps no kind, so the value is a copy. */
	public static DateTime specifyKind(DateTime value, int kind) { return value.copy(); }

	/** .NET's TryParse(s, out result) with the current culture: false, and MinValue in result, when s is no date. */
	public static boolean tryParse(java.lang.String s, DateTime result) {
		try {
			result.assign(parse2(new String(s), CultureInfo.getCurrentCulture()));
			return true;
		} catch (FormatException | ArgumentNullException e) {
			result.assign(MinValue);
			return false;
		}
	}

	/** TryParseExact(s, format, provider, style, out result) with Java text, as the version-7 server calls it. */
	public static class TryParseExact_String_String_IFormatProvider_Enum_DateTime_r {
		public java.lang.String s;
		public java.lang.String format;
		public IFormatProvider provider;
		public int style;
		public DateTime result;

		public TryParseExact_String_String_IFormatProvider_Enum_DateTime_r(java.lang.String s, java.lang.String format, IFormatProvider provider, int style, DateTime result) {
			this.s = s;
			this.format = format;
			this.provider = provider;
			this.style = style;
			this.result = result;
		}
	}

	/** As parseExact; on failure false, and MinValue in result as .NET's TryParseExact leaves it. */
	public static boolean tryParseExact(TryParseExact_String_String_IFormatProvider_Enum_DateTime_r args) {
		try {
			args.result = parseExact(args.s == null ? null : new String(args.s), args.format == null ? null : new String(args.format), args.provider);
			return true;
		} catch (FormatException | ArgumentNullException e) {
			args.result = MinValue.copy();
			return false;
		}
	}

	/** TryParse(s, out result) of a stored value's text (a runtime or Java string), as the version-7 server calls it. */
	public static class ParseResult {
		public java.lang.String text;
		public DateTime result;

		public ParseResult(java.lang.Object text, DateTime result) {
			this.text = String.unbox(text);
			this.result = result;
		}
	}

	public static boolean tryParse(ParseResult args) {
		DateTime value = new DateTime();
		boolean ok = tryParse(args.text, value);
		args.result = value;
		return ok;
	}

	// other parts' names of the same operations
	public DateTime set(DateTime v) { return assign(v); }
	public DateTime setValue(DateTime v) { return assign(v); }
	public DateTime copyDateTime() { return copy(); }
	public static DateTime parse(String s, IFormatProvider provider) { return parse2(s, provider); }
	public static DateTime parse(java.lang.String s, IFormatProvider provider) { return parse2(new String(s), provider); }
	/** The runtime keeps no UTC or local kind (utcNow is now), so both conversions give a copy of the same time. */
	public DateTime toLocalTime() { return copy(); }
	public DateTime toUniversalTime() { return copy(); }
	public java.lang.String toDisplayString() { return toString(); }
	public String toText() { return toNetString(); }
	public Double toNumber() { return toOADate(); }
	/** The instant as Java milliseconds since 1970 (for HTTP date headers). */
	public long toJavaMillis() { return calendar.getTimeInMillis(); }
	public static DateTime getToday() { return now().getDate(); }
}
