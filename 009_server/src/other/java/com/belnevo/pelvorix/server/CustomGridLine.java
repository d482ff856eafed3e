package com.belnevo.pelvorix.server;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.internal.TypeResolver;

import java.awt.Color;
import java.awt.Font;
import java.util.EnumSet;

/**
 * Represents an additional line in a Grid, made of a line and text.
 */
public class CustomGridLine extends Line implements ILegendBoxItem {
    /**
     * The default constructor of the CustomGridLine class.
     */
    public CustomGridLine() {
        // Wraps a new internal grid line; every accessor casts internalLine back to the internal
        // CustomGridLine type.
        this(new com.belnevo.pelvorix.server.internal.CustomGridLine());
    }
    /**
     * The constructor of the CustomGridLine class.
     * @param value Specifies a value on the axis where the line is located.
     * @param text Specifies the text of the line.
     */
    public CustomGridLine(double value, String text) {
        // Value and text are converted to the internal Double and String types before the internal
        // constructor runs.
        this(new com.belnevo.pelvorix.server.internal.CustomGridLine(com.belnevo.sfxnet.System.Double.fromDouble(value), com.belnevo.sfxnet.System.String.fromJavaString(text)));
    }
    /**
     * Specifies a value on the axis where the line is located.
     * @return the value on the axis where the line is located.
     */
    public double getValue() {
        // All properties are read and written straight through the internal line; this wrapper
        // holds no property state of its own.
        return com.belnevo.sfxnet.System.Double.toDouble(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getValue());
    }
    /**
     * Specifies a value on the axis where the line is located.
     */
    public void setValue(double value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setValue(com.belnevo.sfxnet.System.Double.fromDouble(value));
    }
    /**
     * Specifies the CustomGridLineStyles values, which define style of the line and its text.
     * @return Enumeration of CustomGridLineStyles values.
     */
    public EnumSet<CustomGridLineStyles> getExtraStyle() {
        // The internal style flags come back as an EnumSet; setExtraStyle converts the set back
        // into a single flag value.
        return CustomGridLineStyles.getEnumSetValue(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getStyles().mValue);
    }
    /**
     * Specifies the CustomGridLineStyles values, which define style of the line and its text.
     */
    public void setExtraStyle(EnumSet<CustomGridLineStyles> value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setStyles(new com.belnevo.pelvorix.server.internal.CustomGridLineStyles.Underlying(CustomGridLineStyles.getUnderlyingValue(value)));
    }
    /**
     * Specifies the color of the custom grid line text.
     * @return the color of the custom grid line text.
     */
    public Color getTextColor() {
        // Colors are converted between AWT and the internal drawing type on each call.
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getTextColor());
    }
    /**
     * Specifies the color of the custom grid line text.
     */
    public void setTextColor(Color value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }
    /**
     * Gets or sets the text of the line.
     * @return The text of the line.
     */
    public String getText() {
        // The text is held internally as the line's label.
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getLabel());
    }
    /**
     * Gets or sets the text of the line.
     */
    public void setText(String value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setLabel(com.belnevo.sfxnet.System.String.fromJavaString(value));
    }
    /**
     * Specifies the near, center, or far alignment of custom grid text from fit point.
     * @return A StringAlignment value that represents the custom grid text alignment.
     */
    public StringAlignment getAlignment() {
        // getAlignment positions the text about its fit point, whereas getLineAlignment positions
        // the line and text about the value the line represents.
        return StringAlignment.getEnumValue(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getAlignment().mValue);
    }
    /**
     * Specifies the near, center, or far alignment of custom grid text from fit point.
     */
    public void setAlignment(StringAlignment value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(value)));
    }
    /**
     * Specifies the near, center, or far alignment of the reference line and text about the actual
     * value represented by the line.
     * @return A StringAlignment value that represents the position of the reference line and text about the actual
     * value represented by the line.
     */
    public StringAlignment getLineAlignment() {
        return StringAlignment.getEnumValue(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getLineAlignment().mValue);
    }
    /**
     * Specifies the near, center, or far alignment of the reference line and text about the actual
     * value represented by the line.
     */
    public void setLineAlignment(StringAlignment value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setLineAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(value)));
    }
    /**
     * Gets or sets font for custom grid text.
     * @return Font for custom grid text.
     */
    public Font getFont() {
        // Fonts are converted between AWT and the internal drawing type on each call.
        return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getFont());
    }
    /**
     * Gets or sets font for custom grid text.
     */
    public void setFont(Font value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
    }
    /**
     * Represents conditional attributes in one element.
     * @return Conditional attributes.
     */
    public ConditionalHighlightAttributes getHighlight() {
        // There is no setter. The returned wrapper holds this line's own internal highlight
        // object, so changes made through it apply to this line; null if the line has none.
        return (ConditionalHighlightAttributes) ConditionalHighlightAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getHighlightAttributes());
    }
    /**
     * Specifies whether Grid text is visible or printed.
     * @return True if Grid text is visible or printed; otherwise, false.
     */
    public boolean isShowText() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getShowText());
    }
    /**
     * Specifies whether Grid text is visible or printed.
     */
    public void setShowText(boolean value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setShowText(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }
    /**
     * Specifies whether Grid line is visible or printed.
     * @return True if Grid line is visible or printed; otherwise, false.
     */
    public boolean isShowLine() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getShowLine());
    }
    /**
     * Specifies whether Grid line is visible or printed.
     */
    public void setShowLine(boolean value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setShowLine(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }
    /**
     * Specifies whether Grid text is drawn within the axis bounds or logically outside of the axis.
     * @return The outside-text flag of the line.
     */
    public boolean isOutsideText() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getOutsideText());
    }
    /**
     * Specifies whether Grid text is drawn within the axis bounds or logically outside of the axis.
     */
    public void setOutsideText(boolean value) {
        ((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).setOutsideText(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }
    /**
     * Specifies an URL link to open when the user clicks the line.
     */
    public Link getLink() {
        // Read-only; there is no setter for the link.
        return (Link) Link.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getLink());
    }
    /**
     * Used by the resolver; the parameter type guarantees internalLine is the internal
     * CustomGridLine that every accessor casts to.
     */
    public CustomGridLine(com.belnevo.pelvorix.server.internal.CustomGridLine underlying) {
        super(underlying);
    }
    static {
        // Registers the wrapper and internal type pair with TypeResolver when the class first
        // loads.
        Resolver.init();
    }

    public static class Resolver {
		public static void init() {
        	TypeResolver.register(CustomGridLine.class, com.belnevo.pelvorix.server.internal.CustomGridLine.class);
        }
        /**
         * Null maps to null; any other type throws IllegalArgumentException.
         */
        public static Object getNETObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof CustomGridLine) {
                return (com.belnevo.pelvorix.server.internal.CustomGridLine) ((CustomGridLine) value).internalLine;
            } else {
                throw new IllegalArgumentException();
            }
        }
        public static Object getAPIObject(Object value) {
            if (value == null) {
                return null;
            }
            // Each call builds a new wrapper, so wrappers for the same internal line are distinct
            // and compare only through equals.
            if (value instanceof com.belnevo.pelvorix.server.internal.CustomGridLine) {
                return new CustomGridLine((com.belnevo.pelvorix.server.internal.CustomGridLine)value);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
    /**
     * Returns the reference line's display name.
     * @return the reference line's display name.
     */
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).getDisplayName());
    }
    @Override
    public boolean equals(Object obj) {
        CustomGridLine other = obj instanceof CustomGridLine ? ((CustomGridLine)obj) : ((CustomGridLine)null);
        if (other == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        } else {
            // Equality is delegated to the internal line's equalTo; null and other types are
            // unequal.
            return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.CustomGridLine) this.internalLine).equalTo(other.internalLine));
        }
    }
}
