/*
 * Exposes a chart-to-text writer as a property-style wrapper around a ChartTextWriter held in
 * delegate. Each getter and setter forwards straight to that delegate. Enum properties are
 * converted to and from their int codes, and the culture is converted between Locale and
 * CultureInfo. Loading the class registers the wrapper/delegate type pair with TypeRegistry. The
 * nested Resolver unwraps a wrapper to its delegate, or wraps a delegate, for IWriter.Resolver.
 */
package com.belnevo.pelvorix.server.writer.accessibility;

import com.belnevo.pelvorix.server.internal.ChartTextWriter;
import com.belnevo.pelvorix.server.writer.IWriter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Locale;

/**
 *  Writer that describes a chart as text.
 */
public class ChartAsTextWriter implements IWriter {
    /**
     * Creates a fresh internal writer so that this wrapper starts with a delegate to forward to.
     */
    public ChartAsTextWriter() {
        this(new ChartTextWriter());
    }

    /**
     * Throws IllegalArgumentException if the delegate's description mode is an int with no
     * TextOrder constant, for example 0 or 3.
     */
    public TextOrder getWriteOrder() {
        return TextOrder.getEnumValue(delegate.getDescriptionMode());
    }

    /**
     * The explicit null check throws IllegalArgumentException instead of the NullPointerException
     * that TextOrder.getUnderlyingValue would hit; BY_POINTS is stored as 2.
     */
    public void setWriteOrder(TextOrder value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        delegate.setDescriptionMode(TextOrder.getUnderlyingValue(value));
    }

    public OutputMode getOutputMode() {
        return OutputMode.getEnumValue(delegate.getOutputMode());
    }

    public void setOutputMode(OutputMode value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        delegate.setOutputMode(OutputMode.getUnderlyingValue(value));
    }

    public String getPointLabelFormat() {
        return delegate.getPointLabelFormat();
    }

    public void setPointLabelFormat(String value) {
        delegate.setPointLabelFormat(value);
    }

    public String getHeaderText() {
        return delegate.getHeaderText();
    }

    public void setHeaderText(String value) {
        delegate.setHeaderText(value);
    }

    public String getFooterText() {
        return delegate.getFooterText();
    }

    public void setFooterText(String value) {
        delegate.setFooterText(value);
    }

    public String getShortPauseText() {
        return delegate.getShortPauseText();
    }

    public void setShortPauseText(String value) {
        delegate.setShortPauseText(value);
    }

    public String getLongPauseText() {
        return delegate.getLongPauseText();
    }

    public void setLongPauseText(String value) {
        delegate.setLongPauseText(value);
    }

    public String getFontFace() {
        return delegate.getFontFace();
    }

    public void setFontFace(String value) {
        delegate.setFontFace(value);
    }

    public int getFontSize() {
        return delegate.getFontSize();
    }

    public void setFontSize(int value) {
        delegate.setFontSize(value);
    }

    public String getFontColor() {
        return delegate.getFontColor();
    }

    public void setFontColor(String value) {
        delegate.setFontColor(value);
    }

    /**
     * Converts the delegate's CultureInfo to a Locale on each call rather than caching one here.
     */
    public Locale getCulture() {
        return CultureInfo.toLocale(delegate.getCulture());
    }

    public void setCulture(Locale value) {
        delegate.setCulture(CultureInfo.fromLocale(value));
    }

    public String getLinkText() {
        return delegate.getLinkText();
    }

    public void setLinkText(String value) {
        delegate.setLinkText(value);
    }

    /**
     * The single internal writer that every accessor forwards to; the constructors set it, and
     * Resolver.getNETObject reads it directly.
     */
    protected ChartTextWriter delegate = null;

    static {
        // Runs once when the class is initialised, registering the wrapper/delegate type pair
        // through Resolver.init.
        Resolver.init();
    }

    public ChartAsTextWriter(ChartTextWriter delegate) {
		this.delegate = delegate;
	}

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public boolean equals(Object obj) {
        ChartAsTextWriter other = obj instanceof ChartAsTextWriter ? (ChartAsTextWriter)obj : null;
        if (other == null) {
            return false;
        }
        // Equality is decided by the delegates' netEquals result rather than by wrapper identity,
        // so distinct wrapper instances can compare equal; null or any non-ChartAsTextWriter gives
        // false.
        return delegate.netEquals(other.delegate).mValue;
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(ChartAsTextWriter.class, ChartTextWriter.class);
        }

        public static Object getNETObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof ChartAsTextWriter) {
                // Returns the wrapped delegate itself, not a copy, so settings changed through
                // either object are seen by both.
                return ((ChartAsTextWriter)value).delegate;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof ChartTextWriter) {
                // Each call builds a new wrapper, so two calls with the same ChartTextWriter give
                // distinct wrapper objects sharing one delegate.
                return new ChartAsTextWriter((ChartTextWriter)value);
            }
            throw new IllegalArgumentException();
        }
    }
}
