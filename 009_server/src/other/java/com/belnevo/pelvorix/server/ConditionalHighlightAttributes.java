package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeResolver;

/**
 * Specifies data point attributes that are valid during highlighting of conditional attributes.
 */
public final class ConditionalHighlightAttributes {
    /**
     * Creates conditional highlight attributes with default values.
     */
    public ConditionalHighlightAttributes() {
        // Wraps a new internal object carrying the internal defaults.
        this(new com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes());
    }
    /**
     * Specifies the series index of data cell in data series.
     * @return The series index of data cell in data series.
     */
    public int getSeries() {
        return Int32.toInt(this.underlying.getSeries());
    }
    /**
     * Specifies the series index of data cell in data series.
     */
    public void setSeries(int value) {
        // Setters write straight into the wrapped internal object; when that object belongs to a
        // grid line, the change applies to that line.
        this.underlying.setSeries(Int32.fromInteger(Integer.valueOf(value)));
    }
    /**
     * Specifies the point index of data cell in series.
     * @return The index of the data cell point in the series.
     */
    public int getPoint() {
        return Int32.toInt(this.underlying.getPoint());
    }
    /**
     * Specifies the point index of data cell in series.
     */
    public void setPoint(int value) {
        this.underlying.setPoint(Int32.fromInteger(Integer.valueOf(value)));
    }
    /**
     * Defines the highlight condition.
     * @return A HighlightCondition value that defines the highlight condition.
     */
    public HighlightCondition getCondition() {
        // The internal condition's raw value is mapped to the public enum; setCondition performs
        // the reverse mapping.
        return HighlightCondition.getEnumValue(this.underlying.getCondition().mValue);
    }
    /**
     * Defines the highlight condition.
     */
    public void setCondition(HighlightCondition value) {
        this.underlying.setCondition(new com.belnevo.pelvorix.server.internal.HighlightCondition.Underlying(HighlightCondition.getUnderlyingValue(value)));
    }
    protected com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes underlying = (com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes)null;
    /**
     * Wraps the given internal conditional highlight attributes.
     */
    public ConditionalHighlightAttributes(com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes underlying) {
        super();
        // Keeps the given reference rather than a copy, so the wrapper and the internal object
        // stay in step.
        this.underlying = underlying;
    }
    static {
        Resolver.init();
    }

    public static class Resolver {
		public static void init() {
        	TypeResolver.register(ConditionalHighlightAttributes.class, com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes.class);
        }
        /**
         * Null maps to null and any other type throws IllegalArgumentException; getAPIObject
         * follows the same rule.
         */
        public static Object getNETObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof ConditionalHighlightAttributes) {
                return ((ConditionalHighlightAttributes)value).underlying;
            } else {
                throw new IllegalArgumentException();
            }
        }
        public static Object getAPIObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes) {
                return new ConditionalHighlightAttributes((com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes)value);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getDisplayName());
    }
    @Override
    public boolean equals(Object obj) {
        ConditionalHighlightAttributes other = obj instanceof ConditionalHighlightAttributes ? ((ConditionalHighlightAttributes)obj) : ((ConditionalHighlightAttributes)null);
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        } else {
            // Equality is delegated to the internal objects' equalTo; null and other types are
            // unequal.
            return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.equalTo(other.underlying));
        }
    }
}
