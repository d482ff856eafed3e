package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Locale;

/**
 * Serializable wrapper around an internal ValueFormat. Each getter and setter converts between
 * Java types and sfxnet types and reads or writes the wrapped object directly.
 */
public final class ValueFormat
    implements java.io.Serializable
{
    public ValueFormat()
    {
        this(new com.belnevo.pelvorix.desktop.internal.ValueFormat());
    }

    /**
     * <p>
     * Gets a custom numeric format string.
     * </p>
     */
    public String getCustomFormat()
    {
        String result = com.belnevo.sfxnet.System.String
            .toJavaString(underlyingFormat.getCustomFormat());
        return result;
    }

    /**
     * <p>
     * Sets a custom numeric format string.
     * </p>
     */
    public void setCustomFormat(String value)
    {
        underlyingFormat.setCustomFormat(com.belnevo.sfxnet.System.String
            .fromJavaString(value));
    }

    /**
     * <p>
     * Gets the axis format.
     * </p>
     */
    public com.belnevo.pelvorix.desktop.AxisFormat getFormat()
    {
        // Reads the raw mValue of the internal enum and maps it back to the public AxisFormat.
        com.belnevo.pelvorix.desktop.AxisFormat result = com.belnevo.pelvorix.desktop.AxisFormat
            .getEnumValue(underlyingFormat.getAxisFormat().mValue);
        return result;
    }

    /**
     * <p>
     * Sets the axis format.
     * </p>
     */
    public void setFormat(com.belnevo.pelvorix.desktop.AxisFormat value)
    {
        // The public enum is turned into its underlying value and boxed in a new internal enum on
        // every call.
        underlyingFormat
            .setAxisFormat(new com.belnevo.pelvorix.desktop.internal.AxisFormat.Underlying(
                com.belnevo.pelvorix.desktop.AxisFormat
                    .getUnderlyingValue(value)));
    }

    /**
     * <p>
     * Gets the number of decimal places of the number that is displayed.
     * </p>
     */
    public int getDecimals()
    {
        int result = Int32.toInt(underlyingFormat.getDecimals());
        return result;
    }

    /**
     * <p>
     * Sets the number of decimal places of the number that is displayed.
     * </p>
     */
    public void setDecimals(int value)
    {
        // Passed through without checks. No range is enforced here, and negative values are
        // included.
        underlyingFormat.setDecimals(Int32.fromInteger(value));
    }

    /**
     * <p>
     * Gets the culture used to display numbers, dates and other values.
     * </p>
     */
    public Locale getCulture()
    {
        Locale result = CultureInfo.toLocale(underlyingFormat.getCulture());
        return result;
    }

    /**
     * <p>
     * Sets the culture used to display numbers, dates and other values.
     * </p>
     */
    public void setCulture(Locale value)
    {
        underlyingFormat.setCulture(CultureInfo.fromLocale(value));
    }

    /**
     * <p>
     * Gets a bool indicating whether the value format will be used to format
     * date times.
     * </p>
     */
    public boolean isDateTime()
    {
        // The three date checks ask different predicates of the wrapped format: isDateFormat here,
        // isDateOrLongDate in isDate and isDateTimeOrTime in isTime.
        boolean result = com.belnevo.sfxnet.System.Boolean
            .toJavaBoolean(underlyingFormat.isDateFormat());
        return result;
    }

    /**
     * <p>
     * Gets a bool indicating whether the value format will be used to format
     * dates.
     * </p>
     */
    public boolean isDate()
    {
        boolean result = com.belnevo.sfxnet.System.Boolean
            .toJavaBoolean(underlyingFormat.isDateOrLongDate());
        return result;
    }

    /**
     * <p>
     * Gets a bool indicating whether the value format will be used to format
     * time.
     * </p>
     */
    public boolean isTime()
    {
        boolean result = com.belnevo.sfxnet.System.Boolean
            .toJavaBoolean(underlyingFormat.isDateTimeOrTime());
        return result;
    }

    /**
     * <p>
     * Gets a bool indicating whether the value format will be used to format
     * percentage.
     * </p>
     */
    public boolean isPercentage()
    {
        boolean result = com.belnevo.sfxnet.System.Boolean
            .toJavaBoolean(underlyingFormat.isPercentageFormat());
        return result;
    }

    protected com.belnevo.pelvorix.desktop.internal.ValueFormat underlyingFormat = ((com.belnevo.pelvorix.desktop.internal.ValueFormat) null);

    /**
     * Wraps the given object without copying, so the caller and this wrapper share one state.
     */
    public ValueFormat(com.belnevo.pelvorix.desktop.internal.ValueFormat value)
    {
        underlyingFormat = value;
    }

    @Override
    public String toString()
    {
        String result = com.belnevo.sfxnet.System.String
            .toJavaString(underlyingFormat.toNetString());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        ValueFormat valueFormatAPI = ((obj instanceof ValueFormat) ? (ValueFormat) obj
            : ((ValueFormat) null));
        if (valueFormatAPI == null)
            return com.belnevo.sfxnet.System.Boolean
                .toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));

        com.belnevo.sfxnet.System.Boolean result = underlyingFormat
            .netEquals(valueFormatAPI.underlyingFormat);
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(result);
    }

    /**
     * <p>
     * Converts a number to a string that represents the number.
     * </p>
     */
    public String formatNumber(double value)
    {
        // The result depends on the wrapped format's state at call time. Setters called earlier
        // take effect here.
        String result = com.belnevo.sfxnet.System.String
            .toJavaString(underlyingFormat
                .formatDouble(com.belnevo.sfxnet.System.Double
                    .fromJavaDouble(value)));
        return result;
    }

    /**
     * <p>
     * Converts a date time to a string that represents the date time.
     * </p>
     */
    public String formatDateTime(java.util.Date value)
    {
        String result = com.belnevo.sfxnet.System.String
            .toJavaString(underlyingFormat.formatDateTime(DateTime
                .fromDate(value)));
        return result;
    }

    /**
     * <p>
     * Parses a string to get a double value.
     * </p>
     */
    public double parse(String value)
    {
        // Parsing is done entirely by the wrapped format. This method only converts the string in
        // and the double out.
        double result = com.belnevo.sfxnet.System.Double
            .toJavaDouble(underlyingFormat
                .parseDouble(com.belnevo.sfxnet.System.String
                    .fromJavaString(value)));
        return result;
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(ValueFormat.class,
                com.belnevo.pelvorix.desktop.internal.ValueFormat.class);
        }

        /**
         * Returns the wrapped instance itself. Any type other than ValueFormat is rejected.
         */
        public static Object getNETObject(Object o)
        {
            if (o == null)
                return null;
            if (o instanceof ValueFormat)
                return ((ValueFormat) o).underlyingFormat;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
                return null;
            if (netObject instanceof com.belnevo.pelvorix.desktop.internal.ValueFormat)
                return new ValueFormat(
                    (com.belnevo.pelvorix.desktop.internal.ValueFormat) netObject);
            throw new IllegalArgumentException();
        }
    }

    static
    {
        Resolver.init();
    }

    /**
     * Only underlyingFormat is written. readObject must read back exactly this one object.
     */
    private void writeObject(java.io.ObjectOutputStream outStream)
        throws java.io.IOException
    {
        outStream.writeObject(underlyingFormat);
    }

    private void readObject(java.io.ObjectInputStream inStream)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        underlyingFormat = (com.belnevo.pelvorix.desktop.internal.ValueFormat) inStream
            .readObject();
    }

    /**
     * Changing this value makes streams written with the current value fail to deserialize.
     */
    private static final long serialVersionUID = 1553338370L;
}
