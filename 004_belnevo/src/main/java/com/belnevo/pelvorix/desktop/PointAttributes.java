package com.belnevo.pelvorix.desktop;

import com.belnevo.HatchStyle;
import com.belnevo.pelvorix.desktop.internal.PointLabelsOptions;
import com.belnevo.pelvorix.desktop.internal.LineMarkerStyle;
import com.belnevo.pelvorix.desktop.internal.MarkerBorder;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.internal.ExtensionResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A {@link PointAttributes} contains attributes used by a specific data point.
 * <p>
 * Border and Line properties are used to specify how
 * to display border and line of the element.
 * </p>
 * <p>
 * BarShape and FillMode specify how bars are drawn and filled.
 * </p>
 * <p>
 * Markers are specified with the MarkerShape and MarkerSize properties.
 * </p>
 * <p>
 * Pattern sets the hatch pattern for the element fill, drawn with Color and AlternateColor.
 * </p>
 *
 * @see LineAttributes
 * @see BorderAttributes
 * @see GlobalAttributes
 */
public class PointAttributes implements Serializable {
    /**
     * Initializes a new instance of the {@link PointAttributes} class.
     */
    public PointAttributes() {
        // Each default-constructed wrapper gets its own new peer object.
        this(new com.belnevo.pelvorix.desktop.internal.PointAttributes());
    }

    /**
     * Gets the BorderAttributes to be used when the border is drawn.
     */
    public BorderAttributes getBorder() {
        // The peer's border object is wrapped anew on every call. A null peer border yields null.
        return (BorderAttributes)BorderAttributes.Resolver.getAPIObject(internalAttributes.getBorder());
    }

    /**
     * Sets the BorderAttributes to be used when the border is drawn.
     */
    public void setBorder(BorderAttributes value) {
        // A null value reaches the peer as null, because the resolver maps null to null.
        internalAttributes.setBorder((MarkerBorder)BorderAttributes.Resolver.getNETObject(value));
    }

    /**
     * Gets the LineAttributes to be used when the line is drawn.
     */
    public LineAttributes getLine() {
        return (LineAttributes)LineAttributes.Resolver.getAPIObject(internalAttributes.getLine());
    }

    /**
     * Sets the LineAttributes to be used when the line is drawn.
     */
    public void setLine(LineAttributes value) {
        internalAttributes.setLine((LineMarkerStyle)LineAttributes.Resolver.getNETObject(value));
    }

    /**
     * Gets a value used when specifying how the bar of the element is drawn.
     */
    public BarShape getBarShape() {
        // The peer enum's raw mValue is mapped back to the public enum constant.
        return BarShape.getEnumValue(internalAttributes.getBarShape().mValue);
    }

    /**
     * Sets a value used when specifying how the bar of the element is drawn.
     */
    public void setBarShape(BarShape value) {
        // The public constant is reduced to its underlying value and wrapped in the peer's enum
        // type. The other enum setters follow the same pattern.
        internalAttributes.setBarShape(new com.belnevo.pelvorix.desktop.internal.BarShape.Underlying(BarShape.getUnderlyingValue(value)));
    }

    /**
     * Gets a property specifies the mode for filling an element.
     */
    public FillMode getFillMode() {
        return FillMode.getEnumValue(internalAttributes.getFillMode().mValue);
    }

    /**
     * Sets a property specifies the mode for filling an element.
     */
    public void setFillMode(FillMode value) {
        internalAttributes.setFillMode(new com.belnevo.pelvorix.desktop.internal.FillMode.Underlying(FillMode.getUnderlyingValue(value)));
    }

    /**
     * Gets a value specifies the shape to be used for the markers.
     */
    public MarkerShape getMarkerShape() {
        return MarkerShape.getEnumValue(internalAttributes.getMarkerShape().mValue);
    }

    /**
     * Sets a value specifies the shape to be used for the markers.
     */
    public void setMarkerShape(MarkerShape value) {
        internalAttributes.setMarkerShape(new com.belnevo.pelvorix.desktop.internal.MarkerShape.Underlying(MarkerShape.getUnderlyingValue(value)));
    }

    /**
     * Gets a value specifies the size of the markers.
     */
    public short getMarkerSize() {
        // Size travels as a 16-bit Int16 in both directions, so values are limited to
        // -32768..32767.
        return Int16.toJavaShort(internalAttributes.getMarkerSize());
    }

    /**
     * Sets a value specifies the size of the markers.
     */
    public void setMarkerSize(short value) {
        internalAttributes.setMarkerSize(Int16.fromJavaShort(value));
    }

    /**
     * Gets a value representing the volume of the element the attributes are applied to.
     */
    public short getVolume() {
        return Int16.toJavaShort(internalAttributes.getVolume());
    }

    /**
     * Sets a value representing the volume of the element the attributes are applied to.
     */
    public void setVolume(short value) {
        internalAttributes.setVolume(Int16.fromJavaShort(value));
    }

    /**
     * Gets an image used to paint an element.
     */
    public Image getPicture() {
        // Images are converted between AWT and the peer's image type on each call, in both
        // directions.
        return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage(internalAttributes.getPicture());
    }

    /**
     * Sets an image used to paint an element.
     */
    public void setPicture(Image value) {
        internalAttributes.setPicture(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(value));
    }

    /**
     * Gets a value specifies the color used to display the point.
     */
    public Color getColor() {
        // Colors are converted between java.awt.Color and the peer's color type on each call.
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalAttributes.getColor());
    }

    /**
     * Sets a value specifies the color used to display the point.
     */
    public void setColor(Color value) {
        internalAttributes.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
     * Gets a second color value used by some chart elements, generally for hatched fills.
     */
    public Color getAlternateColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalAttributes.getAlternateColor());
    }

    /**
     * Sets a second color value used by some chart elements, generally for hatched fills.
     */
    public void setAlternateColor(Color value) {
        internalAttributes.setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
     * Gets a value indicating the hatched brush style used to fill the element.
     */
    public HatchStyle getPattern() {
        return HatchStyle.getEnumValue(internalAttributes.getPattern().mValue);
    }

    /**
     * Sets a value indicating the hatched brush style used to fill the element.
     */
    public void setPattern(HatchStyle value) {
        internalAttributes.setPattern(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(HatchStyle.getUnderlyingValue(value)));
    }

    /**
     * Gets the Link used to link the element to an outside target.
     */
    public Link getLink() {
        // Link has no setter. It is reached only through the object the peer already holds.
        return (Link)Link.Resolver.getAPIObject(internalAttributes.getLink());
    }

    /**
     * Gets the separation of the slice.
     */
    public short getSeparateSlice() {
        return Int16.toJavaShort(internalAttributes.getSeparateSlice());
    }

    /**
     * Sets the separation of the slice.
     */
    public void setSeparateSlice(short value) {
        internalAttributes.setSeparateSlice(Int16.fromJavaShort(value));
    }

    /**
     * Gets a value to be presented for the data point.
     */
    public String getText() {
        return com.belnevo.sfxnet.System.String.toJavaString(internalAttributes.getText());
    }

    /**
     * Sets a value to be presented for the data point.
     */
    public void setText(String value) {
        internalAttributes.setText(com.belnevo.sfxnet.System.String.fromJavaString(value));
    }

    /**
     * Gets a user-defined object that contains data to associate with the point.
     */
    public Object getTag() {
        // Tags cross to the peer through the sfxnet Object helpers: getAPIObject when reading and
        // toNETObject when writing.
        return com.belnevo.sfxnet.System.Object.getAPIObject(internalAttributes.getTag());
    }

    /**
     * Sets a user-defined object that contains data to associate with the point.
     */
    public void setTag(Object value) {
        internalAttributes.setTag(com.belnevo.sfxnet.System.Object.toNETObject(value));
    }

    /**
     * Gets the PointLabelAttributes that contain attributes of point labels displayed for this point.
     */
    public PointLabelAttributes getPointLabels() {
        return (PointLabelAttributes)PointLabelAttributes.Resolver.getAPIObject(internalAttributes.getPointLabels());
    }

    /**
     * Sets the PointLabelAttributes that contain attributes of point labels displayed for this point.
     */
    public void setPointLabels(PointLabelAttributes value) {
        // A null value reaches the peer as null.
        internalAttributes.setPointLabels((PointLabelsOptions)PointLabelAttributes.Resolver.getNETObject(value));
    }

    /**
     * Returns the string representation of the underlying attributes.
     *
     * @return A {@link String} describing this instance.
     */
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(internalAttributes.toNetString());
    }

    /**
     * Replacement for Object.equals(Object rhs)
     */
    @Override
    public boolean equals(Object rhs) {
        // Any argument that is not a PointAttributes, including null, becomes null here and
        // compares unequal.
        PointAttributes rhsObj = (rhs instanceof PointAttributes) ? (PointAttributes)rhs : (PointAttributes)null;

        if (rhsObj == (PointAttributes)null) {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }

        // Equality is decided by the peers' netEquals, not by wrapper identity.
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalAttributes.netEquals(rhsObj.internalAttributes));
    }

    /**
     * Returns a hash code consistent with {@link #equals(Object)}.
     */
    @Override
    public int hashCode() {
        // A fixed value keeps the hash consistent with the peer-based equality above.
        return 0;
    }

    /**
     * Resolver for PointAttributes
     */
    public static class Resolver {
        /**
         * Inits the static resolver class, linking peers.
         */
        public static void init() {
            TypeRegistry.register(PointAttributes.class, com.belnevo.pelvorix.desktop.internal.PointAttributes.class);
        }

        /**
         * Gets a NETObject associated with this Object.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }

            // The specific attribute types are tried before the generic PointAttributes branch at
            // the end, so each one is resolved by its own Resolver.
            if (obj instanceof ConditionalAttributes) {
                return ConditionalAttributes.Resolver.getNETObject(obj);
            }

            if (obj instanceof GlobalAttributes) {
                return GlobalAttributes.Resolver.getNETObject(obj);
            }

            if (obj instanceof SeriesAttributes) {
                return SeriesAttributes.Resolver.getNETObject(obj);
            }

            Object res = (Object)null;

            // DefaultAttributes is named by a string here rather than referenced as a type. A null
            // result falls through to the generic case below.
            try {
                res = ExtensionResolver.getNETObject("com.belnevo.pelvorix.desktop.maps.DefaultAttributes", obj);
            } finally {
                if (res != (Object)null) {
                    return res;
                }
            }

            if (obj instanceof PointAttributes) {
                return ((PointAttributes)obj).internalAttributes;
            }

            // Reached only when obj matches none of the handled types.
            throw new IllegalArgumentException();
        }

        /**
         * Gets a Object associated with this NETObject.
         */
        public static Object getAPIObject(Object netObj) {
            if (netObj == null) {
                return null;
            }

            // Peer types are checked most specific first, so the returned wrapper has the matching
            // public type rather than a plain PointAttributes.
            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.ConditionalAttributes) {
                return ConditionalAttributes.Resolver.getAPIObject(netObj);
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.GlobalAttributes) {
                return GlobalAttributes.Resolver.getAPIObject(netObj);
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.SeriesAttributes) {
                return SeriesAttributes.Resolver.getAPIObject(netObj);
            }

            Object res = (Object)null;

            try {
                // The public and peer class names of the DefaultAttributes pair are both passed,
                // one for each side of the mapping.
                res = ExtensionResolver.getAPIObject("com.belnevo.pelvorix.desktop.maps.DefaultAttributes",
                        "com.belnevo.pelvorix.desktop.internal.Maps.DefaultAttributes", netObj);
            } finally {
                if (res != (Object)null) {
                    return res;
                }
            }

            if (netObj instanceof com.belnevo.pelvorix.desktop.internal.PointAttributes) {
                // A new wrapper is built on each call, so repeated lookups give distinct objects.
                return new PointAttributes((com.belnevo.pelvorix.desktop.internal.PointAttributes)netObj);
            }

            throw new IllegalArgumentException();
        }
    }

    // Wraps an existing internal object
    public PointAttributes(com.belnevo.pelvorix.desktop.internal.PointAttributes peer) {
        // Stored as given, with no null check. With a null peer, every accessor throws
        // NullPointerException.
        internalAttributes = peer;
    }

    // static initializer, registers the wrapper class with its internal peer class
    static {
        // Runs once, when the class is initialized, and links the wrapper class to its peer class
        // in TypeRegistry.
        Resolver.init();
    }

    protected com.belnevo.pelvorix.desktop.internal.PointAttributes internalAttributes = (com.belnevo.pelvorix.desktop.internal.PointAttributes)null;

    /**
     * Keep this value fixed so that earlier streams stay readable.
     */
    private static final long serialVersionUID = -2123684813L;

    /**
     * Writes object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Only the peer is written, because the wrapper holds no other state.
        out.writeObject(internalAttributes);
    }

    /**
     * Reads object.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // A stream holding any other type fails here with ClassCastException.
        internalAttributes = (com.belnevo.pelvorix.desktop.internal.PointAttributes)in.readObject();
    }
}
