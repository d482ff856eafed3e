package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;
import java.util.Locale;

/**
 * This class provides simple methods to format numeric and datetime values.
 */
public final class ValueFormat
{
    /**
     * Initializes a new instance of the ValueFormat class.
     */
    public ValueFormat()
    {
        // The no-argument constructor creates a new internal ValueFormat. Every accessor below
        // delegates to it, so this wrapper keeps no state of its own.
        this(new com.belnevo.pelvorix.server.internal.ValueFormat());
    }

    /**
     * Gets or sets the custom numeric or datetime format specifier.
     * @return The custom numeric or datetime format specifier.
     */
    public String getCustomFormat()
    {
        return underlying.getCustomFormat();
    }

    /**
     *  Gets or sets the custom numeric or datetime format specifier.
     * @param value The custom numeric or datetime format specifier.
     */
    public void setCustomFormat(String value)
    {
        underlying.setCustomFormat(value);
    }

    /**
     * Gets or sets the format applied to values.
     * @return The format applied to values.
     */
    public AxisFormat getFormat()
    {
        // The stored int is converted through AxisFormat.getEnumValue on every call, so the result
        // reflects the internal value at the time of the call.
        return AxisFormat.getEnumValue(underlying.getFormatValue());
    }

    /**
     *  Gets or sets the format applied to values.
     * @param value The format applied to values.
     */
    public void setFormat(AxisFormat value)
    {
        // A null format is rejected with IllegalArgumentException before any conversion, so the
        // stored format stays unchanged.
        if (value == null)
            throw new IllegalArgumentException();
        underlying.setFormatValue(AxisFormat.getUnderlyingValue(value));
    }

    /**
     * Gets or sets the number of decimal places to use in numeric formats.
     * @return The number of decimal places to use in numeric formats.
     */
    public int getDecimals()
    {
        return underlying.getDecimals();
    }

    /**
     *  Gets or sets the number of decimal places to use in numeric formats.
     * @param value The number of decimal places to use in numeric formats.
     */
    public void setDecimals(int value)
    {
        underlying.setDecimals(value);
    }

    /**
     * The Culture property gets or sets the current culture
     * @return A culture value.
     */
    public Locale getCulture()
    {
        // The internal culture is converted to a Locale on each call.
        return CultureInfo.toLocale(underlying.getCultureInfo());
    }

    /**
     * The Culture property gets or sets the current culture
     * @param value A culture value.
     */
    public void setCulture(Locale value)
    {
        // No null check is made here, unlike setFormat. The Locale goes straight to
        // CultureInfo.fromLocale.
        underlying.setCultureInfo(CultureInfo.fromLocale(value));
    }

    /**
     * Returns true if the format is for DateTime values, otherwise false.
     * @return true if the format is for DateTime values, otherwise false.
     */
    public boolean isDateTime()
    {
        return underlying.isDateTime();
    }

    /**
     * Returns true if the format is for Date values only, otherwise false.
     * @return true if the format is for Date values only, otherwise false.
     */
    public boolean isDate()
    {
        return underlying.isDate();
    }

    /**
     * Returns true if the format is for Time values only, otherwise false.
     * @return true if the format is for Time values only, otherwise false.
     */
    public boolean isTime()
    {
        return underlying.isTime();
    }

    /**
     * Returns true if the format is for Percentage values, otherwise false.
     * @return true if the format is for Percentage values, otherwise false.
     */
    public boolean isPercentage()
    {
        return underlying.isPercentage();
    }

    /**
     * Returns a string that represents current state of ValueFormat object.
     * @return A string that represents current state of ValueFormat object.
     */
    @Override
    public String toString()
    {
        return underlying.toDisplayString();
    }

    /**
     * Formats a specified value according ValueFormat settings.
     * @param value Value to format.
     * @return Returns formatted value as a string.
     */
    public String formatNumber(double value)
    {
        return underlying.formatNumber(value);
    }

    /**
     * Formats specified DateTime value according ValueFormat settings.
     * @param value DateTime value to format.
     * @return Returns formatted value as a string.
     */
    public String formatDateTime(Date value)
    {
        // The Date is converted to the bridge DateTime type before the internal formatter sees it.
        return underlying.formatDateTime(DateTime.fromDate(value));
    }

    /**
     * Returns a numeric value represented by specified string.
     * @param value A string value to parse.
     * @return Returns a numeric value represented by specified string.
     */
    public double parse(String value)
    {
        return underlying.parse(value);
    }

    /**
     * Stores the given internal object without copying it, so changes made through either side are
     * visible to the other. Resolver.getAPIObject uses this constructor.
     */
    public ValueFormat(com.belnevo.pelvorix.server.internal.ValueFormat underlying)
    {
        this.underlying = underlying;
    }

    /**
     * Equality is delegated to isEqualTo on the wrapped objects. A null argument or any other type
     * returns false.
     */
    public boolean equals(Object obj)
    {
        ValueFormat obj1 = obj instanceof ValueFormat ? (ValueFormat)obj : null;
        if (obj1 == null)
            return false;
        else
            return underlying.isEqualTo(obj1.underlying);
    }

    static {
        // Registers the pairing of this wrapper with its internal type when the class is
        // initialized, before any instance exists.
        Resolver.init();
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(ValueFormat.class, com.belnevo.pelvorix.server.internal.ValueFormat.class);
        }

        /**
         * Unwraps a ValueFormat to its internal object. null maps to null, and any other type
         * throws IllegalArgumentException.
         */
        public static Object getNETObject(Object api_underlying)
        {
            if (api_underlying == null)
                return null;
            if (api_underlying instanceof ValueFormat)
                return ((ValueFormat)api_underlying).underlying;
            throw new IllegalArgumentException();
        }

        /**
         * Builds a new wrapper on each call, so two calls give distinct objects that share one
         * internal instance. null maps to null, and other types throw.
         */
        public static Object getAPIObject(Object net_underlying)
        {
            if (net_underlying == null)
                return null;
            if (net_underlying instanceof com.belnevo.pelvorix.server.internal.ValueFormat)
                return new ValueFormat((com.belnevo.pelvorix.server.internal.ValueFormat)net_underlying);
            throw new IllegalArgumentException();
        }
    }

    /**
     * Set by the constructors; every method dereferences it.
     */
    protected com.belnevo.pelvorix.server.internal.ValueFormat underlying = null;
}
