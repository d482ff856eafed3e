package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ColorUtil;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.Serializable;

/**
 * Color structure represents a color.
 *
 */
public final class Color extends ValueType implements Serializable {

    //<editor-fold defaultstate="collapsed" desc=" INTERNAL ">    
    private java.awt.Color awtColor;
    /**
     * Only the no-argument constructor, initialize and reset set this to true, and assign copies
     * it. Every other constructor leaves it false even for transparent black.
     */
    private boolean isEmpty;

    public java.awt.Color getAwtColor() {
        return awtColor;
    }
    //</editor-fold>

    public static final Color Empty = new Color();
    public static Color getEmpty() { return new Color(); }

    //<editor-fold defaultstate="collapsed" desc=" Creation ">    
    public Color() {
        // Empty and every default-constructed Color are transparent black flagged as empty.
        // transparent() has the same awtColor but is not flagged.
        initialize();
    }

    public Color(java.awt.Color awtColor) {
        this.awtColor = awtColor;
    }

    /**
     * Initializes new instance with color of the specified components.
     *
     * @param red red component (0-255)
     * @param green green component (0-255)
     * @param blue blue component (0-255)
     * @param alpha alpha component (0-255)
     */
    public Color(int red, int green, int blue, int alpha) {
        // java.awt.Color throws IllegalArgumentException if any component is outside 0-255.
        this.awtColor = new java.awt.Color(red, green, blue, alpha);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Public ">    
    private static final long serialVersionUID = 1406052042L;

    /**
     * Gets alpha component of the color.
     */
    public Byte getAlpha() {
        return new Byte(awtColor.getAlpha());
    }

    /**
     * Gets blue component of the color.
     */
    public Byte getBlue() {
        return new Byte(awtColor.getBlue());
    }

    /**
     * Gets the black color.
     */
    public static Color black() {
        return new Color(java.awt.Color.BLACK);
    }

    /**
     * Gets green component of the color.
     */
    public Byte getGreen() {
        return new Byte(awtColor.getGreen());
    }

    /**
     * Gets the gray color.
     */
    public static Color gray() {
        return new Color(java.awt.Color.GRAY);
    }

    /**
     * Indicates whether the structure is empty.
     */
    public Boolean isEmpty() {
        return new Boolean(this.isEmpty);
    }

    public Boolean isNotEmpty() { return new Boolean(!this.isEmpty); }

    /**
     * Indicates whether the structure is a known (predefined) color.
     */
    public Boolean isKnownColor() {
        return new Boolean(KnownColor.isKnown(awtColor));
    }

    /**
     * Indicates whether the structure is a system color.
     */
    public Boolean isSystemColor() {
        return new Boolean(ColorUtil.isSystemColor(awtColor));
    }

    /**
     * Gets the light gray color.
     */
    public static Color lightGray() {
        return new Color(new java.awt.Color(211, 211, 211));
    }

    /**
     * Gets the light blue color.
     */
    public static Color lightBlue() {
        return Color.fromKnownColor(KnownColor.LightBlue.mUnderlyingValue);
    }

    /**
     * Converts color to its known name or, failing that, to an ARGB hex string.
     */
    public com.belnevo.sfxnet.System.String toArgbString() {
        // A known name takes priority, so hex output appears only for colors KnownColor cannot
        // name.
        String res = KnownColor.getName(awtColor);
        if (res != null) {
            return new com.belnevo.sfxnet.System.String(res);
        }
        // Each component is written as exactly two lowercase hex digits, giving eight characters
        // in AARRGGBB order. For example, alpha 255, red 10, green 0, blue 171 gives "ff0a00ab".
        StringBuffer buffer = new StringBuffer(8);
        int temp = awtColor.getAlpha();

        // Values 0-15 produce a single hex digit, so the leading zero keeps the width fixed.
        if (temp <= 0xF) {
            buffer.append("0" + java.lang.Integer.toHexString(temp));
        } else {
            buffer.append(java.lang.Integer.toHexString(temp));
        }

        temp = awtColor.getRed();
        if (temp <= 0xF) {
            buffer.append("0" + java.lang.Integer.toHexString(temp));
        } else {
            buffer.append(java.lang.Integer.toHexString(temp));
        }

        temp = awtColor.getGreen();
        if (temp <= 0xF) {
            buffer.append("0" + java.lang.Integer.toHexString(temp));
        } else {
            buffer.append(java.lang.Integer.toHexString(temp));
        }

        temp = awtColor.getBlue();
        if (temp <= 0xF) {
            buffer.append("0" + java.lang.Integer.toHexString(temp));
        } else {
            buffer.append(java.lang.Integer.toHexString(temp));
        }

        String res2 = buffer.toString();

        return new com.belnevo.sfxnet.System.String(res2);
    }

    /** Gets the green and the gold color. */
    public static Color green() { return Color.fromKnownColor(KnownColor.Green.mUnderlyingValue); }
    public static Color gold() { return Color.fromKnownColor(KnownColor.Gold.mUnderlyingValue); }

    /**
     * Gets the olive color.
     */
    public static Color olive() {
        return Color.fromKnownColor(KnownColor.Olive.mUnderlyingValue);
    }

    /**
     * Gets the orange color.
     */
    public static Color orange() {
        return Color.fromKnownColor(KnownColor.Orange.mUnderlyingValue);
    }

    /**
     * Gets the pale goldenrod color.
     */
    public static Color paleGoldenrod() {
        return Color.fromKnownColor(KnownColor.PaleGoldenrod.mUnderlyingValue);
    }

    /**
     * Gets red component of the color.
     */
    public Byte getRed() {
        return new Byte(awtColor.getRed());
    }

    /**
     * Gets the red color.
     */
    public static Color red() {
        return new Color(java.awt.Color.RED);
    }

    /**
     * Gets the salmon color.
     */
    public static Color salmon() {
        return Color.fromKnownColor(KnownColor.Salmon.mUnderlyingValue);
    }

    /**
     * Gets the transparent color.
     */
    public static Color transparent() {
        return new Color(
                new java.awt.Color(0, 0, 0, 0));
    }

    /**
     * Gets the white color.
     */
    public static Color white() {
        return new Color(java.awt.Color.WHITE);
    }

    /**
     * Gets the magenta color.
     */
    public static Color magenta() {
        return new Color(java.awt.Color.MAGENTA);
    }

    /**
     * Gets the yellow color.
     */
    public static Color yellow() {
        return new Color(java.awt.Color.YELLOW);
    }

    /**
     * Creates a color structure from specified color value (ARGB).
     *
     * @param argb
     */
    public static Color fromArgb(Int32 argb) {
        /* unpack the ARGB value into its 0-255 components */
        return new Color(
                new java.awt.Color((argb.mValue >> 16) & 0xFF, (argb.mValue >> 8) & 0xFF, argb.mValue & 0xFF, (argb.mValue >>> 24) & 0xFF));
    }

    /**
     * Creates a color structure from the base color with the specified alpha.
     *
     * @param alpha alpha component (0-255)
     * @param baseColor base color
     */
    public static Color withAlpha(Int32 alpha, Color baseColor) {
        // Keeps the base color's RGB and replaces only alpha. An alpha outside 0-255 makes
        // java.awt.Color throw.
        return new Color(baseColor.getRed().mValue, baseColor.getGreen().mValue, baseColor.getBlue().mValue, alpha.mValue);
    }

    /**
     * Creates a color structure from specified red, green and blue components.
     *
     * @param red red component (0-255)
     * @param green green component (0-255)
     * @param blue blue component (0-255)
     */
    public static Color fromRgb(Int32 red, Int32 green, Int32 blue) {
        // The three-argument java.awt.Color constructor makes the result fully opaque (alpha 255).
        return new Color(
                new java.awt.Color(red.mValue, green.mValue, blue.mValue));
    }

    /**
     * Creates a color structure from specified alpha, red, green and blue components.
     *
     * @param alpha alpha component (0-255)
     * @param red red component (0-255)
     * @param green green component (0-255)
     * @param blue blue component (0-255)
     */
    public static Color fromArgbValues(Int32 alpha, Int32 red, Int32 green, Int32 blue) {
        // Alpha is the first argument here but the last one for the four-int constructor.
        return new Color(
                red.mValue, green.mValue, blue.mValue, alpha.mValue);
    }

    /**
     * Creates a color structure from known color value.
     *
     * @param kc known color
     */
    public static Color fromKnownColor(KnownColor.Underlying kc) {
        return new Color(KnownColor.toAwtColor(kc));
    }

    /**
     * Creates a color structure from color name.
     *
     * @param namestring name of the color (see KnownColor members list)
     */
    public static Color fromName(com.belnevo.sfxnet.System.String namestring) {
        // A null name is rejected here rather than being passed on to KnownColor.
        if (namestring == null) {
            throw new ArgumentNullException(new com.belnevo.sfxnet.System.String("name cannot be null!"));
        }
        return new Color(KnownColor.awtColorFromName(namestring.mValue));
    }

    /**
     * Gets brightness of the color.
     */
    public Single getBrightness() {
        // Alpha is ignored. HSB brightness is the largest of red, green and blue divided by 255,
        // so (255,0,0) and (255,255,255) both give 1.0.
        float[] hsbVals =
                java.awt.Color.RGBtoHSB(awtColor.getRed(), awtColor.getGreen(), awtColor.getBlue(), null);

        return new Single(hsbVals[2]);
    }

    /**
     * Equality operator (exact).
     *
     * @param left
     * @param right
     */
    public static Boolean opEquality(Color left, Color right) {
        // Only awtColor is compared, including alpha. isEmpty is ignored, so Empty equals
        // transparent(). A null argument throws NullPointerException.
        return new Boolean(left.awtColor.equals(right.awtColor));
    }

    /**
     * Inequality operator (exact).
     *
     * @param left
     * @param right
     */
    public static Boolean opInequality(Color left, Color right) {
        return new Boolean(!left.awtColor.equals(right.awtColor));
    }

    /** Colours compare by value (System.Object's areEqual compares references). */
    public static Boolean areEqual(Color left, Color right) { return opEquality(left, right); }
    public static Boolean notEquals(Color left, Color right) { return opInequality(left, right); }

    public static Boolean areNotEqual(Color left, Color right) { return opInequality(left, right); }
    public static Boolean equalTo(Color left, Color right) { return opEquality(left, right); }

    public Int32 toArgb() {
        java.awt.Color awtc = awtColor;
        // Packs the value as AARRGGBB. Any alpha of 128 or more sets the sign bit, so opaque red
        // gives 0xFFFF0000, which is -65536. fromArgb reads alpha with >>>, so the value
        // round-trips.
        int argb = awtc.getAlpha();
        argb <<= 8;
        argb |= awtc.getRed();
        argb <<= 8;
        argb |= awtc.getGreen();
        argb <<= 8;
        argb |= awtc.getBlue();
        return new Int32(argb);
    }

    public KnownColor.Underlying toKnownColor() {
        return KnownColor.fromAwtColor(awtColor);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Overrides ">

    @Override
    public Color clone() {
        // The copy shares the awtColor instance. java.awt.Color has no mutators, so neither copy
        // can change the other's color through it.
        return (Color) memberwiseClone();
    }

    public Color copyColor() { return copy(); }

    @Override
    public Color copy() {
        return clone();
    }

    /** The 009 server's name of copy. */
    @Override
    public Color duplicate() { return copy(); }

    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj) {
        // A non-Color argument throws ClassCastException. Rebuilding from the components yields a
        // plain java.awt.Color with the same ARGB values, not the source's instance.
        java.awt.Color c = ((Color) obj).awtColor;
        awtColor = new java.awt.Color(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
        isEmpty = ((Color) obj).isEmpty;
        return this;
    }

    public Color copyInto(Color source) {
        return (Color) assign(source);
    }

    /** The server core's (008) name of assign; the base Object's copyFrom copies nothing. */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) { return assign(source); }

    public void initialize() {
        // Both the no-argument constructor and reset come through here, so the empty state is
        // defined in one place.
        this.awtColor = new java.awt.Color(0, 0, 0, 0);
        isEmpty = true;
    }

    @Override
    public void reset() {
        initialize();
    }

    @Override
    public Boolean netEquals(com.belnevo.sfxnet.System.Object obj) {
        if (obj == null) {
            return new Boolean(false);
        }
        // The class is compared exactly, so only Color instances can be equal. Equality uses
        // awtColor alone, just as opEquality does.
        if (!obj.getClass().equals(Color.class)) {
            return new Boolean(false);
        }
        return new Boolean(this.awtColor.equals(((Color) obj).awtColor));
    }

    public Int32 getHashCode() {
        // Hashes only awtColor, matching what netEquals compares.
        return new Int32(awtColor.hashCode());
    }

    /**
     * The value type's hash reaches getHashCode through this, so equal colours hash alike.
     */
    protected Int32 getHash() {
        return getHashCode();
    }

    @Override
    public com.belnevo.sfxnet.System.String toNetString() {
        return formatString(null);
    }

    public com.belnevo.sfxnet.System.String formatString(CultureInfo provider) {
        // The provider is not used, so the output is the same for every culture.
        return toArgbString();
    }
    //</editor-fold>

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }

    //<editor-fold defaultstate="collapsed" desc=" Proxy ">

    /**
     * Conversion from awt type.
     *
     * @param color
     */
    public static Color fromAwt(java.awt.Color color) {
        // A null input passes through as null instead of becoming Empty.
        if (color == null) {
            return null;
        }
        Color res = new Color(color);
        return res;
    }

    /**
     * Conversion to awt type.
     *
     * @param netcolor
     */
    public static java.awt.Color toAwt(Color netcolor) {
        if (netcolor == null) {
            return null;
        }
        return netcolor.awtColor;
    }

    /**
     * Conversion from awt type.
     *
     * @param proxyarray
     */
    public static Color[] fromAwtArray(java.awt.Color[] proxyarray) {
        if (proxyarray == null) {
            return null;
        }
        Color[] array = new Color[proxyarray.length];
        for (int i = 0; i < proxyarray.length; ++i) {
            array[i] = Color.fromAwt(proxyarray[i]);
        }
        return array;
    }

    /**
     * Conversion to awt type.
     *
     * @param netarray
     */
    public java.awt.Color[] toAwtArray(Color[] netarray) {
        if (netarray == null) {
            return null;
        }
        java.awt.Color[] array = new java.awt.Color[netarray.length];
        for (int i = 0; i < netarray.length; ++i) {
            array[i] = Color.toAwt(netarray[i]);
        }
        return array;
    }

    public static Color[] newArray(Int32 length) {
        // Each slot gets its own empty Color, so calling assign on one element does not change the
        // others. A negative length throws NegativeArraySizeException.
        Color[] colorArray = new Color[length.mValue];
        for (int i = 0; i < length.mValue; i++) {
            colorArray[i] = new Color();
        }
        return colorArray;
    }

    Color[] createArray(int length) {
        Color[] colorArray = new Color[length];
        for (int i = 0; i < length; i++) {
            colorArray[i] = new Color();
        }
        return colorArray;
    }

    /**
     * Gets the Green known color.
     */
    public static KnownColor greenKnown() {
        return KnownColor.Green;
    }

    /**
     * Gets the Blue known color.
     */
    public static KnownColor blueKnown() {
        return KnownColor.Blue;
    }
    //</editor-fold>

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // The stream format is a format byte, then the empty flag, then the awt color. readObject
        // reads them in the same order.
        out.writeByte(1);

        out.writeBoolean(isEmpty);
        out.writeObject(awtColor);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        // Consumes the leading format byte so the following reads line up with writeObject.
        byte version = in.readByte();

        isEmpty = in.readBoolean();
        awtColor = (java.awt.Color) in.readObject();
    }

    // Names other parts call these members by.
    public static final Color EMPTY = Empty;
    public static Color getWhite() { return white(); }
    public static Color getBlack() { return black(); }
    /** .NET Control.DefaultForeColor: the control text colour, black. */
    public static Color getDefaultColor() { return black(); }
    public Byte getA() { return getAlpha(); }
    public Byte alpha() { return getAlpha(); }
    public static Color fromArgbValue(Int32 argb) { return fromArgb(argb); }
    @Override
    public Color cloneValue() { return copy(); }
    public Color cloneColor() { return copy(); }

    public static Color fromAwtColor(java.awt.Color color) { return fromAwt(color); }
    public static Color fromJava(java.awt.Color color) { return fromAwt(color); }
    public static java.awt.Color toAwtColor(Color color) { return toAwt(color); }
    public static java.awt.Color toJava(Color color) { return toAwt(color); }
    public static Color getTransparent() { return transparent(); }
    public static Color fromArgb(Int32 alpha, Int32 red, Int32 green, Int32 blue) { return fromArgbValues(alpha, red, green, blue); }
    public static Color fromArgb(Int32 red, Int32 green, Int32 blue) { return fromArgbValues(new Int32(255), red, green, blue); }
    public static Color fromArgb(int alpha, int red, int green, int blue) { return fromArgb(new Int32(alpha), new Int32(red), new Int32(green), new Int32(blue)); }
    /** The version-8 colour picker's order: red, green, blue, then alpha. */
    public static Color fromRgba(int red, int green, int blue, int alpha) { return fromArgb(alpha, red, green, blue); }
    public static Color fromRgb(int red, int green, int blue) { return fromRgb(new Int32(red), new Int32(green), new Int32(blue)); }
    public static Color[] newArray(int length) { return newArray(new Int32(length)); }
    public static Color fromArgb(Int32 alpha, Color baseColor) { return fromArgbValues(alpha, Int32.fromByte(baseColor.getRed()), Int32.fromByte(baseColor.getGreen()), Int32.fromByte(baseColor.getBlue())); }
    public static Color fromArgb(int alpha, Color baseColor) { return fromArgb(new Int32(alpha), baseColor); }
    public Byte getR() { return getRed(); }
    public Byte getG() { return getGreen(); }
    public Byte getB() { return getBlue(); }
    public Color set(Color source) { return copyInto(source); }
    public Color setColor(Color source) { return set(source); }
    // Names the maps (007), the server (009) and the desktop (005) call: km/wc empty, pv transparent
    // (the desktop annotation's line where the server's 006 has dA), pw white, pi black,
    // ah is-empty, fz copy, pg alpha.
    /** The server core's (008) names of the selection colours (SystemColors.HighlightText and Highlight). */
    public static Color selectedForeColor() { return com.belnevo.sfxnet.internal.SystemColors.getHighlightText(); }
    public static Color selectedBackColor() { return com.belnevo.sfxnet.internal.SystemColors.getHighlight(); }
    // What the server annotation extension (006) calls: red, green and blue as ints, equal and
    // unequal, and a(...) from ARGB or alpha and base.
    public int getRedInt() { return getRed().mValue; }
    public int getGreenInt() { return getGreen().mValue; }
    public int getBlueInt() { return getBlue().mValue; }
    public static boolean colorsEqual(Color left, Color right) { return opEquality(left, right).mValue; }
    public static boolean colorsDiffer(Color left, Color right) { return opInequality(left, right).mValue; }
    public static Color a(int alpha, int red, int green, int blue) { return fromArgbValues(new Int32(alpha), new Int32(red), new Int32(green), new Int32(blue)); }
    public static Color a(int alpha, Color baseColor) { return withAlpha(new Int32(alpha), baseColor); }
    // Equality by value (the 008 core's value types).
    public boolean equalsColor(Color other) { return equals(other); }
    public static final Color Default = Empty;
    public static final Color DEFAULT = Empty;
    public static final Color empty = Empty;
    public static final Color defaultValue = Empty;
    public static final Color NoColor = Empty;
    public static final Color Black = black();
    public static final Color Transparent = transparent();
    public static Color empty() { return new Color(); }
    public static Color defaultColor() { return new Color(); }
    public static Color getDefault() { return new Color(); }
    public static Color defaultValue() { return new Color(); }
    public static Color getLightGray() { return lightGray(); }
    public static Color getDefaultBackground() { return com.belnevo.sfxnet.internal.SystemColors.getControl(); }
    public static Color disabledColor() { return com.belnevo.sfxnet.internal.SystemColors.getGrayText(); }
    public static Color id() { return white(); }
    /** The colour image strips are keyed (made transparent or remapped) on. */
    public static Color getKeyColor() { return white(); }
    public static Color getTransparencyKey() { return getKeyColor(); }
    public static Color maskColor() { return getKeyColor(); }
    public static Color getMaskColor() { return getKeyColor(); }
    public Color getOpaque() { return a(255, this); }
    public static Color fromAlpha(int alpha, Color baseColor) { return a(alpha, baseColor); }
    public static Color fromAlphaAndColor(Int32 alpha, Color baseColor) { return withAlpha(alpha, baseColor); }
    public static Color parse(com.belnevo.sfxnet.System.String name) { return fromName(name); }
    public static Color[] cB(Int32 length) { return newArray(length); }
    public Color getColor() { return copy(); }
    public Color toColor() { return copy(); }
    public Color getValue() { return copy(); }
    public Color box() { return copy(); }
    public Color setValue(Color source) { return set(source); }
    public Color assignColor(Color source) { return set(source); }
    public java.awt.Color toNativeColor() { return toAwt(this); }
    public Single in() { return getBrightness(); }
    public boolean isEmptyColor() { return isEmpty; }
    public boolean isSpecified() { return !isEmpty; }
    public Boolean isNamedColor() { return isKnownColor(); }
    public com.belnevo.sfxnet.System.String getName() { return toArgbString(); }
    public Int32 hashValue() { return getHashCode(); }
    public Int32 hashCodeValue() { return getHashCode(); }
    /** Compares as netEquals does: only a Color with the same awtColor is equal. */
    public Boolean equalsObject(java.lang.Object obj) { return new Boolean(obj instanceof Color && awtColor.equals(((Color) obj).awtColor)); }
    public Boolean valueEquals(java.lang.Object obj) { return equalsObject(obj); }
    public Boolean isEqualTo(java.lang.Object obj) { return equalsObject(obj); }
    public Boolean equalsValue(java.lang.Object obj) { return equalsObject(obj); }

    /**
     * Between the API's java.awt.Color and this runtime's Color; null stays null.
     */
    public static class Resolver {
        public static Color getNETObject(java.awt.Color color) { return fromAwt(color); }
        public static java.awt.Color getAPIObject(Color color) { return toAwt(color); }
    }

    /** .NET's Color.ToString: "Color [Empty]", "Color [Red]" for a known colour, else "Color [A=255, R=0, G=51, B=102]". */
    @Override
    public java.lang.String ToString() {
        if (isEmpty().mValue)
            return "Color [Empty]";
        if (isKnownColor().mValue)
            return "Color [" + toArgbString().mValue + "]";
        return "Color [A=" + getAlpha().mValue + ", R=" + getRed().mValue + ", G=" + getGreen().mValue + ", B=" + getBlue().mValue + "]";
    }
}
