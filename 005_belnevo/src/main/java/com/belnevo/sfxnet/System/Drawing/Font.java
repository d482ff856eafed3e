package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.FontFamily;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.IFontMarker;
import com.belnevo.sfxnet.internal.SfxFontBase;
import com.belnevo.sfxnet.internal.TextMeasurer;

import java.awt.font.TextAttribute;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines a particular format for text, including font face, size, and style attributes.
 */
public final class Font
        extends SfxFontBase
        implements IFontMarker, ICloneable, Serializable {

    /**
     * dispose sets this to null. Every accessor dereferences it, so none of them may be called
     * afterwards.
     */
    private java.awt.Font mValue;
    public java.awt.Font getAwtFont() {
        return mValue;
    }
    /**
     * Stored next to the awt font, which has no unit. The size handed to java.awt.Font is used as
     * given, whatever this unit is.
     */
    private GraphicsUnit.GraphicsUnitValue unit;

    private Font(java.awt.Font font) {
        this.mValue = font;
        // Fonts wrapped from awt are always treated as Point-sized.
        unit = GraphicsUnit.Point.mUnderlyingValue;
    }

    /**
     * Initializes a new instance of the {@link Font} class from the specified existing Font and FontStyle enumeration.
     *
     * @param prototype The existing Font from which to create the exact new font.
     * @param newStyle The style to apply to the new Font. The style can be any combination of the
     * Underlying enumeration values.
     */
    public Font(Font prototype, FontStyle.Underlying newStyle) {
        // Only the family name, em-size and unit are taken from the prototype. Underline and
        // strikeout come solely from newStyle.
        this(prototype.getFamilyName(), prototype.getEmSize(), newStyle, prototype.getUnit());
    }

    /**
     * Initializes a new instance of the Font class in Point units with the specified size.
     *
     * @param family A FontFamily that represents the family of the new font.
     * @param emSize The em-size, in points, of the new font.
     */
    public Font(FontFamily family, Single emSize) {
        this(family.getFamilyName(), emSize, new FontStyle.Underlying(FontStyle.Regular));
    }

    /**
     * Initializes a new instance of the Font class in the specified units with the specified size.
     *
     * @param emSize The em-size, in points, of the new font.
     * @param family A FontFamily that represents the family of the new font.
     * @param unit The Unit of measure of the new font.
     */
    public Font(FontFamily family, Single emSize, GraphicsUnit.GraphicsUnitValue unit) {
        this(family.getFamilyName(), emSize, new FontStyle.Underlying(FontStyle.Regular), unit);
    }

    /**
     * Initializes a new instance of the Font class in Point units with the specified size and style.
     *
     * @param family A FontFamily that represents the family of the new font.
     * @param emSize The em-size of the new font.
     * @param style The FontStyle of the new font.
     */
    public Font(FontFamily family, Single emSize, FontStyle.Underlying style) {
        this(family.getFamilyName(), emSize, style);
    }

    /**
     * Initializes a new instance of the Font class using the specified size, style, unit, and character set.
     * The character set and vertical flag are ignored.
     *
     * @param family A FontFamily that represents the family of the new font.
     * @param emSize The em-size, in points, of the new font.
     * @param style The FontStyle of the new font.
     * @param unit The Unit of measure of the new font.
     * @param charSet A byte that specifies a GDI character set to use for the new font.
     * @param isVertical true to specify that the new font is drawn vertically; otherwise, false.
     */
    public Font(
            FontFamily family,
            Single emSize,
            FontStyle.Underlying style,
            GraphicsUnit.GraphicsUnitValue unit,
            Byte charSet,
            Boolean isVertical) {
        // charSet and isVertical are not stored, so they have no effect on the font.
        this(family.getFamilyName(), emSize, style, unit);
    }

    /**
     * Initializes a new instance of the Font class with the specified size.
     *
     * @param family String representation of the family name of the font to create.
     * @param emSize The em-size of the new font.
     */
    public Font(java.lang.String family, float emSize) { this(new String(family), new Single(emSize)); }

    /** A font of the family at the size in points, with the FontStyle bits (1 bold, 2 italic, 4 underline, 8 strikeout). */
    public Font(java.lang.String family, float emSize, int style) { this(new String(family), new Single(emSize), new FontStyle.Underlying(style)); }
    public Font(Font prototype, int newStyle) { this(prototype, new FontStyle.Underlying(newStyle)); }
    public Font(java.lang.String family, float emSize, int style, int unit) { this(new String(family), new Single(emSize), new FontStyle.Underlying(style), new GraphicsUnit.GraphicsUnitValue(unit)); }

    public Font(String family, Single emSize) {
        this(family, emSize, new FontStyle.Underlying(FontStyle.Regular), GraphicsUnit.Point.mUnderlyingValue);
    }

    /**
     * Initializes a new instance of the Font class with the specified size and style.
     *
     * @param family String representation of the family name of the font to create.
     * @param emSize The em-size of the new font.
     * @param style The FontStyle of the new font.
     */
    public Font(String family, Single emSize, FontStyle.Underlying style) {
        this(family, emSize, style, GraphicsUnit.Point.mUnderlyingValue);
    }

    /**
     * Initializes a new instance of the Font class in the specified units with the specified size.
     *
     * @param family String representation of the family name of the font to create.
     * @param emSize The em-size of the new font.
     * @param unit The Unit of measure of the new font.
     */
    public Font(String family, Single emSize, GraphicsUnit.GraphicsUnitValue unit) {
        this(family, emSize, new FontStyle.Underlying(FontStyle.Regular), unit);
    }

    /**
     * Initializes a new instance of the Font class using the specified size, style, and unit.
     *
     * @param family String representation of the family name of the font to create.
     * @param emSize The em-size of the new font.
     * @param style The FontStyle of the new font.
     * @param unit The Unit of measure of the new font.
     */
    public Font(String family, Single emSize, FontStyle.Underlying style, GraphicsUnit.GraphicsUnitValue unit) {
        // Each style bit is tested on its own, so combined flags such as Bold|Italic set both
        // WEIGHT and POSTURE. Regular sets no attribute.
        Map<TextAttribute, Object> map = new HashMap<TextAttribute, Object>();
        map.put(TextAttribute.FAMILY, family.mValue);
        // emSize is passed unconverted.
        map.put(TextAttribute.SIZE, new Float(emSize.mValue));
        if ((style.mValue & FontStyle.Underline.mUnderlyingValue.mValue) == FontStyle.Underline.mUnderlyingValue.mValue) {
            map.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        }
        if ((style.mValue & FontStyle.Strikeout.mUnderlyingValue.mValue) == FontStyle.Strikeout.mUnderlyingValue.mValue) {
            map.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        }
        if ((style.mValue & FontStyle.Bold.mUnderlyingValue.mValue) == FontStyle.Bold.mUnderlyingValue.mValue) {
            map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        }
        if ((style.mValue & FontStyle.Italic.mUnderlyingValue.mValue) == FontStyle.Italic.mUnderlyingValue.mValue) {
            // java.awt.Font derives its italic style from POSTURE, which is why isItalic and
            // getStyle report this flag.
            map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        }

        mValue = new java.awt.Font(map);
        this.unit = unit;
    }

    /**
     * Initializes a new instance of the Font class using the specified size, style, and unit.
     *
     * @param family A FontFamily that represents the family of the new font.
     * @param emSize The em-size of the new font.
     * @param style The FontStyle of the new font.
     * @param unit The Unit of measure of the new font.
     */
    public Font(FontFamily family, Single emSize, FontStyle.Underlying style, GraphicsUnit.GraphicsUnitValue unit) {
        this(family.getFamilyName(), emSize, style, unit);
    }

    /**
     * Indicates whether the current Font object is bold.
     *
     * @return true if the current style is bold; otherwise, false.
     */
    public Boolean isBold() {
        return new Boolean(mValue.isBold());
    }

    /**
     * Creates a FontFamily that represents the font family of this font object.
     *
     * @return This method returns a FontFamily that represents the font family of this font object.
     */
    public FontFamily toFontFamily() {
        return FontFamily.fromAwtFont(mValue);
    }

    /**
     * Returns the height of this font, measured on a sample text.
     *
     * @return An Int32 value that represents the height of this font.
     */
    public Int32 getHeight() {
        TextMeasurer tmeas = new TextMeasurer();

        String sample = new String("X");
        // The height of a single "X" is truncated toward zero, so a measured 14.8 becomes 14. A
        // fresh TextMeasurer is created on every call.
        Single fh = tmeas.measureString(sample, this).getHeight();

        int res = (int) fh.mValue;
        return new Int32(res);
    }

    public FontFamily getFontFamily() {
        return toFontFamily();
    }
    public String getName() { return getFamilyName(); }
    public FontFamily getFamily() { return getFontFamily(); }
    public float getSizeValue() { return getSize().mValue; }
    public Boolean getGdiVerticalFont() { return new Boolean(false); }
    public Boolean getBold() { return isBold(); }
    public Boolean getUnderline() { return isUnderline(); }
    public Boolean getStrikeout() { return isStrikeout(); }
    public float getHeightFor(Graphics graphics) { return getHeight(graphics); }
    /** The em-size in points: pixels and display units at 96 per inch, documents at 300. */
    public float getSizeInPoints() {
        float size = getSize().mValue;
        switch (unit.mValue) {
            case 1: case 2: return size * 72f / 96f;
            case 4: return size * 72f;
            case 5: return size * 72f / 300f;
            case 6: return size * 72f / 25.4f;
            default: return size;
        }
    }
    public void release() { dispose(); }
    public void stop() { dispose(); }
    /** Same awt font (family, size, style) and unit. */
    public boolean isSameAs(Font other) { return other != null && java.util.Objects.equals(mValue, other.mValue) && (unit == null ? other.unit == null : other.unit != null && unit.mValue == other.unit.mValue); }
    public Boolean equalsObject(Font other) { return new Boolean(isSameAs(other)); }
    public Boolean valueEquals(Font other) { return new Boolean(isSameAs(other)); }
    public Int32 getHash() { return new Int32(java.util.Objects.hashCode(mValue)); }
    public Int32 hashValue() { return getHash(); }
    public Int32 hashCodeValue() { return getHash(); }
    public Int32 getHashCode() { return getHash(); }

    /**
     * Indicates whether the current Font object is italic.
     *
     * @return This property returns true if the current style is italic; otherwise, false.
     */
    public Boolean isItalic() {
        return new Boolean(mValue.isItalic());
    }

    /**
     * Returns the name of this font.
     *
     * @return A string representation of the name of this font object.
     */
    public String getFamilyName() {
        return new String(mValue.getName());
    }

    /**
     * Returns the em-size of this font.
     *
     * @return A Single value that represents the em-size of this font.
     */
    public Single getEmSize() {
        return new Single(mValue.getSize2D());
    }

    /**
     * Returns the em-size of this font.
     *
     * @return A Single value that represents the em-size of this font.
     */
    public Single getSize() {
        return new Single(mValue.getSize2D());
    }

    /**
     * Indicates whether the current style of the Font object uses a strikeout font.
     *
     * @return This property returns true if the current style of the Font object uses a strikeout font; otherwise,
     * false.
     */
    public Boolean isStrikeout() {
        Map<java.awt.font.TextAttribute, ?> attributes = mValue.getAttributes();
        // Compared by identity, unlike getStyle's equals check. The constructor stores the
        // TextAttribute constant itself.
        return new Boolean(attributes.get(java.awt.font.TextAttribute.STRIKETHROUGH) == java.awt.font.TextAttribute.STRIKETHROUGH_ON);
    }

    /**
     * Returns the FontStyle information for this Font.
     *
     * @return A FontStyle object that represents the style information for this Font
     */
    public FontStyle.Underlying getStyle() {
        Map<java.awt.font.TextAttribute, ?> attributes = mValue.getAttributes();
        // Rebuilds the flags from the awt font's current state instead of keeping the ones passed
        // in.
        int style = 0;
        if (mValue.isBold()) {
            style |= FontStyle.Bold.mUnderlyingValue.mValue;
        }
        if (mValue.isItalic()) {
            style |= FontStyle.Italic.mUnderlyingValue.mValue;
        } else {
            style |= FontStyle.Regular.mUnderlyingValue.mValue;
        }
        // The null check comes first because fonts built without underline have no UNDERLINE
        // entry.
        if ((((attributes.get(java.awt.font.TextAttribute.UNDERLINE)) != null))
                && ((attributes.get(java.awt.font.TextAttribute.UNDERLINE)).equals(java.awt.font.TextAttribute.UNDERLINE_ON))) {
            style |= FontStyle.Underline.mUnderlyingValue.mValue;
        }
        if ((((attributes.get(java.awt.font.TextAttribute.STRIKETHROUGH)) != null))
                && ((attributes.get(java.awt.font.TextAttribute.STRIKETHROUGH)).equals(java.awt.font.TextAttribute.STRIKETHROUGH_ON))) {
            style |= FontStyle.Strikeout.mUnderlyingValue.mValue;
        }
        return new FontStyle.Underlying(style);
    }

    /**
     * Indicates whether the current style of the Font object uses a underlined font.
     *
     * @return This property returns true if the current style uses an underlined font; otherwise, false.
     */
    public Boolean isUnderline() {
        Map<java.awt.font.TextAttribute, ?> attributes = mValue.getAttributes();
        return new Boolean(attributes.get(java.awt.font.TextAttribute.UNDERLINE) == java.awt.font.TextAttribute.UNDERLINE_ON);
    }

    public com.belnevo.sfxnet.System.Object Clone() { return clone(); }

    public com.belnevo.sfxnet.System.Object clone() {
        // Produces a new awt font from name, size, style and unit, so the clone does not share the
        // original's java.awt.Font instance.
        Font clone = new Font(this, getStyle());
        return clone;
    }

    /**
     * Releases the underlying awt font.
     */
    public void dispose() {
        mValue = null;
    }

    /**
     * Unlike getHeight, this uses the caller's measurer and returns the unrounded height.
     */
    /** .NET's GetHeight(Graphics): the height of a line of this font measured on that graphics. */
    public float getHeight(Graphics graphics) {
        return graphics.measureString("X", this).getHeight();
    }

    public Single getHeightWith(TextMeasurer tmeas) {
        String sample = new String("X");
        Single fh = tmeas.measureString(sample, this).getHeight();
        return fh;
    }

    public GraphicsUnit.GraphicsUnitValue getUnit() {
        return unit;
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }

    public Byte getGdiCharSet() {
        // Returns 1 no matter which constructor was used, because no character set is stored.
        return new Byte(1);
    }

    /**
     * Conversion from awt <code>java.awt.Font</code> to <code>System.Drawing.Font</code>.
     *
     * @param awtfont awt font
     * @return <code>System.Drawing.Font</code>
     */
    public static Font fromAwt(java.awt.Font awtfont) {
        // Wraps the given instance without copying it, and sets the unit to Point.
        Font res = new Font(awtfont);
        return res;
    }

    /**
     * Conversion from <code>System.Drawing.Font</code> to awt <code>java.awt.Font</code>.
     *
     * @param netfont <code>System.Drawing.Font</code>
     * @return awt font
     */
    public static java.awt.Font toAwt(Font netfont) {
        // netfont must not be null. The wrapped java.awt.Font itself is returned, not a copy.
        return netfont.getAwtFont();
    }

    /** @return Indicates whether this <code>Font</code> object is system font. */
    public Boolean isSystemFont() {
        return Boolean.FalseValue;
    }

    private static final long serialVersionUID = 1486825864549606653L;

    //<editor-fold defaultstate="collapsed" desc=" Serialization ">
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // The stream format is a format byte, then the awt font, then the unit. readObject must
        // read them in this order.
        out.writeByte(1);

        out.writeObject(mValue);
        out.writeObject(unit);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        byte version = in.readByte();

        // The font is read before the unit, matching the order writeObject uses.
        mValue = (java.awt.Font) in.readObject();
        unit = (GraphicsUnit.GraphicsUnitValue) in.readObject();
    }
    //</editor-fold>

    public static Font fromAwtFont(java.awt.Font font) { return font == null ? null : fromAwt(font); }
    public static Font fromJava(java.awt.Font font) { return font == null ? null : fromAwt(font); }
    public static java.awt.Font toAwtFont(Font font) { return font == null ? null : toAwt(font); }
    public static java.awt.Font toJava(Font font) { return font == null ? null : toAwt(font); }

    /**
     * Between the API's java.awt.Font and this runtime's Font; null stays null.
     */
    public static class Resolver {
        public static Font getNETObject(java.awt.Font font) { return font == null ? null : fromAwt(font); }
        public static java.awt.Font getAPIObject(Font font) { return font == null ? null : toAwt(font); }
    }
}
