/*
 * Represents a gauge font: a font family, a size category or a fixed point size, and a style, from
 * which a drawing Font is built on demand and cached. Every constructor ends in initialize, which
 * rejects a non-positive size and a null family. Constructors that take a family name fall back to
 * defaultFamily when that name raises ArgumentException. getFont builds the cached Font once, and
 * disposeFont releases it so the next getFont rebuilds it from current fields. serializeProperties
 * both stores and loads the fields, and it drops the cached Font before a load.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.FontFamily;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class GaugeFont extends com.belnevo.sfxnet.System.Object implements com.belnevo.desktop.internal.Persistable, com.belnevo.sfxnet.internal.Cloneable, com.belnevo.sfxnet.internal.Disposable, Serializable 
{

    private FontFamily family;
    private GaugeFontSize.Underlying size;
    private FontStyle.Underlying style;
    /**
     * Null until getFont first runs and again after disposeFont; later changes to size, style or
     * fixedSize do not reach a Font already cached here.
     */
    private Font cachedFont;
    /**
     * The point size used by getFont only when size equals GaugeFontSize.Fixed; constructors that
     * take a size category still set it to 12.
     */
    private Int32 fixedSize;
    private static final long serialVersionUID = -1853528666L;

    /**
     * Assigned in the static block and used as the fallback whenever a family name cannot be
     * turned into a FontFamily.
     */
    private static FontFamily defaultFamily = null;
    private static final FontStyle.Underlying defaultStyle = new FontStyle.Underlying(0);
    /**
     * The size category that isDefault compares against and that serializeProperties supplies as
     * the default for "Size".
     */
    private static final GaugeFontSize.Underlying defaultSize = new GaugeFontSize.Underlying(3);
    private static final int defaultSizeValue = 12;
    /**
     * Also the default for the "FixedSize" property; toNetString writes the fixed size only when
     * it differs from this value.
     */
    private static final Int32 defaultFixedSize = new Int32(defaultSizeValue);

    /**
     * Shared instance built when the class loads, with the default family, size category and
     * style.
     */
    public static GaugeFont defaultFont = null;

    static { 
        // Must run before defaultFont is built, because the no-arg constructor passes
        // defaultFamily to initialize, which throws ArgumentNullException on null.
        defaultFamily = FontFamily.getDefault();
        defaultFont = new GaugeFont(); 
    }

    public GaugeFont(com.belnevo.sfxnet.System.String familyName, GaugeFontSize.Underlying size, FontStyle.Underlying style) 
    {
        // The holders are created before initialize because initialize writes into them with set
        // rather than replacing them.
        this.family = null;
        this.size = new GaugeFontSize.Underlying();
        this.style = new FontStyle.Underlying();
        this.cachedFont = null;
        this.fixedSize = new Int32(0);
        FontFamily fontFamily = null;
        try 
        {
            fontFamily = new FontFamily(familyName);
        }
        catch (com.belnevo.sfxnet.internal.ArgumentException e) 
        {
            // An unknown or invalid family name quietly yields the default family instead of
            // failing construction.
            fontFamily = defaultFamily;
        }

        initialize(fontFamily, size.duplicate(), style.copy());
        // A size-category font keeps the default fixed size of 12 even though getFont ignores it
        // in this case.
        fixedSize.set(defaultFixedSize);
    }

    /**
     * Forces the size category to Fixed, so getFont takes the point-size branch and uses
     * fixedSize.
     */
    public GaugeFont(com.belnevo.sfxnet.System.String familyName, Int32 fixedSize, FontStyle.Underlying style) 
    {
        this.family = null;
        this.size = new GaugeFontSize.Underlying();
        this.style = new FontStyle.Underlying();
        this.cachedFont = null;
        this.fixedSize = new Int32(0);
        FontFamily fontFamily = null;
        try 
        {
            fontFamily = new FontFamily(familyName);
        }
        catch (com.belnevo.sfxnet.internal.ArgumentException ex) 
        {
            fontFamily = defaultFamily;
        }

        initialize(fontFamily, GaugeFontSize.Fixed.mUnderlyingValue.duplicate(), style.copy());
        this.fixedSize.set(fixedSize);
    }

    public GaugeFont(GaugeFont font, GaugeFontSize.Underlying size) 
    {
        // Keeps the family and style of font and swaps in the new size category; the cast selects
        // the FontFamily constructor, whose initialize rejects a null family.
        this(areEqual(font, (GaugeFont) null).mValue ? (FontFamily) null : font.getFamily(), size, font.getStyle());
        fixedSize.set(defaultFixedSize);
    }

    public GaugeFont(FontFamily fontFamily, GaugeFontSize.Underlying size, FontStyle.Underlying style) 
    {
        this.family = null;
        this.size = new GaugeFontSize.Underlying();
        this.style = new FontStyle.Underlying();
        this.cachedFont = null;
        this.fixedSize = new Int32(0);
        initialize(fontFamily, size.duplicate(), style.copy());
        fixedSize.set(defaultFixedSize);
    }

    public GaugeFont() 
    {
        this(defaultFamily, defaultSize, defaultStyle);
        fixedSize.set(defaultFixedSize);
    }

    public GaugeFont(FontFamily fontFamily, Int32 fixedSize, FontStyle.Underlying style) 
    {
        this.family = null;
        this.size = new GaugeFontSize.Underlying();
        this.style = new FontStyle.Underlying();
        this.cachedFont = null;
        this.fixedSize = new Int32(0);
        initialize(fontFamily, GaugeFontSize.Fixed.mUnderlyingValue.duplicate(), style.copy());
        this.fixedSize.set(fixedSize);
    }

    /**
     * Fixed size plays no part here, so a font with a non-default fixed size can still count as
     * default.
     */
    public com.belnevo.sfxnet.System.Boolean isDefault() 
    {
        return new com.belnevo.sfxnet.System.Boolean(FontFamily.equal(family, defaultFamily).mValue
            && GaugeFontSize.Underlying.equal(getSize(), defaultSize).mValue && FontStyle.Underlying.equal(getStyle(), defaultStyle).mValue);
    }

    public FontFamily getFamily() 
    {
        return family;
    }

    public com.belnevo.sfxnet.System.String getFamilyName() 
    {
        return family.getName();
    }

    public com.belnevo.sfxnet.System.String getName() 
    {
        return getFamily().getName();
    }

    public GaugeFontSize.Underlying getSize() 
    {
        return size;
    }

    public Int32 getFixedSize() 
    {
        return fixedSize;
    }

    /**
     * The cached Font is left as is, so getFont shows the new size only after disposeFont clears
     * the cache.
     */
    public void setFixedSize(Int32 fixedSize) 
    {
        this.fixedSize.set(fixedSize);
    }

    public FontStyle.Underlying getStyle() 
    {
        return style;
    }

    public com.belnevo.sfxnet.System.Boolean isBold() 
    {
        // Masks the style with the Bold flag and compares the result with the flag, so Bold
        // combined with Italic still reports bold.
        return FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(getStyle(), FontStyle.Bold.mUnderlyingValue),
                     FontStyle.Bold.mUnderlyingValue);
    }

    public com.belnevo.sfxnet.System.Boolean isItalic() 
    {
        return FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(getStyle(), FontStyle.Italic.mUnderlyingValue),
                     FontStyle.Italic.mUnderlyingValue);
    }

    public com.belnevo.sfxnet.System.Boolean isUnderline() 
    {
        return FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(getStyle(), FontStyle.Underline.mUnderlyingValue),
                     FontStyle.Underline.mUnderlyingValue);
    }

    public com.belnevo.sfxnet.System.Boolean isStrikeout() 
    {
        return FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(getStyle(), FontStyle.Strikeout.mUnderlyingValue),
                     FontStyle.Strikeout.mUnderlyingValue);
    }

    /**
     * A size category becomes its integer value times 22 in World units, for example 3 gives 66;
     * the Fixed category uses fixedSize in points, for example 12 gives a 12-point Font.
     */
    public Font getFont() 
    {
        if (com.belnevo.sfxnet.System.Drawing.Font.equal(cachedFont, null).mValue) 
        {
            Single dpi = new Single(22.0F);
            if (GaugeFontSize.Underlying.notEqual(getSize(), GaugeFontSize.Fixed.mUnderlyingValue).mValue) 
            {
                // Non-fixed sizes are scaled by a factor of 22.
                dpi = com.belnevo.sfxnet.System.Single.multiply(com.belnevo.sfxnet.System.Single.fromInt32(GaugeFontSize.Underlying.toInt32(getSize())), dpi);
                cachedFont = new Font(family, dpi.copy(), getAvailableStyle(), com.belnevo.sfxnet.internal.GraphicsUnit.World.mUnderlyingValue);
            }
            else 
            {
                cachedFont = new Font(family, Single.fromInt32(getFixedSize().duplicate()), getAvailableStyle(), com.belnevo.sfxnet.internal.GraphicsUnit.Point.mUnderlyingValue);
            }
        }

        return cachedFont;
    }

    /**
     * Fixed-size constructors pass GaugeFontSize.Fixed here, so they pass only if that category's
     * integer value is positive.
     */
    private void initialize(FontFamily fontFamily, GaugeFontSize.Underlying size, FontStyle.Underlying style) 
    {
        if (Int32.lessThanOrEqual(GaugeFontSize.Underlying.toInt32(size), new Int32(0)).mValue) 
        {
            throw new com.belnevo.sfxnet.internal.ArgumentException(new com.belnevo.sfxnet.System.String("The size of the font should be greater than zero."));
        }
        if (FontFamily.equal(fontFamily, (FontFamily)null).mValue) 
        {
            throw new com.belnevo.sfxnet.internal.ArgumentNullException(new com.belnevo.sfxnet.System.String("fontFamily"));
        }

        // Fields change only after both checks pass, so a rejected argument leaves the earlier
        // state untouched.
        this.style.set(style);
        this.size.set(size);
        this.family = fontFamily;
    }

    /**
     * isStore true writes the fields and false reads them, in the order FamilyName, Size,
     * FontStyle, FixedSize; both directions go through the same serializer calls.
     */
    public void serializeProperties(com.belnevo.sfxnet.System.Boolean isStore, com.belnevo.desktop.internal.ObjectSerializer os) 
    {
        if (com.belnevo.sfxnet.System.Boolean.not(isStore).mValue) 
        {
            // Dropping the cached Font before loading makes the next getFont rebuild it from the
            // loaded values.
            disposeFont();
        }
        com.belnevo.sfxnet.System.String dfName = family.getName();
        com.belnevo.desktop.internal.ObjectSerializer.StringProperty name
            = new com.belnevo.desktop.internal.ObjectSerializer.StringProperty(new com.belnevo.sfxnet.System.String("FamilyName"), dfName);
        os.serialize(name).duplicate();
        // name.value holds the loaded name on a load and the current name on a store.
        dfName = name.value;
        if (com.belnevo.sfxnet.System.Boolean.not(isStore).mValue) 
        {
            // Unlike the constructors, no fallback to defaultFamily is tried when the loaded name
            // is rejected.
            this.family = new FontFamily(dfName);
        }
        // The serializer receives the current value and defaultSize, and whatever it returns is
        // written back into the existing holder.
        this.size.set((GaugeFontSize.Underlying)os.serialize(new com.belnevo.sfxnet.System.String("Size"), size.duplicate(),
                              defaultSize.duplicate()));


        style.set((FontStyle.Underlying)os.serialize(new com.belnevo.sfxnet.System.String("FontStyle"), style.duplicate(),
                           defaultStyle.duplicate()));

        com.belnevo.desktop.internal.ObjectSerializer.Int32Property fixedSizeProp
            = new com.belnevo.desktop.internal.ObjectSerializer.Int32Property(new com.belnevo.sfxnet.System.String("FixedSize"), fixedSize, defaultFixedSize);
        os.serialize(fixedSizeProp).duplicate();
        // The value read back from the property replaces fixedSize, which also applies on a store.
        fixedSize.set(fixedSizeProp.value);
    }

    public void dispose() { disposeFont(); }

    /**
     * A second call does nothing, since the first call clears cachedFont after disposing it.
     */
    public void disposeFont() 
    {
        if (com.belnevo.sfxnet.System.Drawing.Font.notEqual(cachedFont,
                                   null).mValue) 
        {
            cachedFont.dispose();
            cachedFont = null;
        }
    }

    /**
     * Writes "family, size", then ", style=..." when the style is not Regular or the fixed size
     * differs from 12, then ", fixedSize" when it differs. With Bold and Italic set and size 12,
     * the style part reads "style=Bold, Italic".
     */
    @Override
    public com.belnevo.sfxnet.System.String toNetString() 
    {
        com.belnevo.sfxnet.internal.TextBuilder sb = new com.belnevo.sfxnet.internal.TextBuilder();
        sb.append(family.getName());
        sb.append(new com.belnevo.sfxnet.System.String(", "));
        sb.append(size.toStringValue());
        if (FontStyle.Underlying.notEqual(style, FontStyle.Regular.mUnderlyingValue).mValue || Int32.notEqual(fixedSize,
        defaultFixedSize).mValue) 
        {
            sb.append(new com.belnevo.sfxnet.System.String(", style="));

            com.belnevo.sfxnet.System.Boolean hasValue = new com.belnevo.sfxnet.System.Boolean(false);
            if (FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(style,
                             FontStyle.Regular.mUnderlyingValue), FontStyle.Regular.mUnderlyingValue).mValue
            && Int32.notEqual(fixedSize,
                              defaultFixedSize).mValue) 
            {
                // Regular is written only when the fixed size also differs from 12, so a Regular
                // font at the default size gets no style part at all.
                sb.append(new com.belnevo.sfxnet.System.String("Regular"));
                hasValue = new com.belnevo.sfxnet.System.Boolean(true);
            }
            if (FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(style,
                             FontStyle.Bold.mUnderlyingValue), FontStyle.Bold.mUnderlyingValue).mValue) 
            {
                // Bold is tested after Regular and gets no leading separator, so a Regular and
                // Bold pair prints as "RegularBold".
                sb.append(new com.belnevo.sfxnet.System.String("Bold"));
                hasValue = new com.belnevo.sfxnet.System.Boolean(true);
            }

            if (FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(style,
                             FontStyle.Italic.mUnderlyingValue), FontStyle.Italic.mUnderlyingValue).mValue) 
            {
                if (hasValue.mValue) 
                {
                    sb.append(new com.belnevo.sfxnet.System.String(", "));
                }

                sb.append(new com.belnevo.sfxnet.System.String("Italic"));
                hasValue = new com.belnevo.sfxnet.System.Boolean(true);
            }

            if (FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(style,
                             FontStyle.Strikeout.mUnderlyingValue), FontStyle.Strikeout.mUnderlyingValue).mValue) 
            {
                if (hasValue.mValue) 
                {
                    sb.append(new com.belnevo.sfxnet.System.String(", "));
                }

                sb.append(new com.belnevo.sfxnet.System.String("Strikeout"));
                hasValue = new com.belnevo.sfxnet.System.Boolean(true);
            }

            if (FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(style,
                             FontStyle.Underline.mUnderlyingValue), FontStyle.Underline.mUnderlyingValue).mValue) 
            {
                if (hasValue.mValue) 
                {
                    sb.append(new com.belnevo.sfxnet.System.String(", "));
                }

                // Underline is tested last, so hasValue is not updated after it.
                sb.append(new com.belnevo.sfxnet.System.String("Underline"));
            }
        }
        // A fixed size of 16 appends ", 16".
        if (Int32.notEqual(fixedSize, defaultFixedSize).mValue) 
        {
            sb.append(new com.belnevo.sfxnet.System.String(", "));
            sb.append(fixedSize.toNetString());
        }
        return sb.asString();
    }

    @Override
    public Int32 getHashCodeValue() 
    {
        // Only the family goes into the hash, so fonts that differ only in size or style share a
        // hash code.
        return family.getHashCodeValue();
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj) 
    {
        // Null and any object of another type give false before the cast is reached.
        if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(obj instanceof GaugeFont)).mValue) 
        {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        return areEqual(this, (GaugeFont)((obj)));
    }

    /**
     * Rebuilds the font through the family-name constructor, so fixedSize returns to 12 and the
     * cached Font is not carried over.
     */
    public com.belnevo.sfxnet.System.Object copy() 
    {
        return new GaugeFont(getName(), getSize().duplicate(), getStyle().copy());
    }

    // Falls back to a style combination the family supports when the requested one is unavailable.
    private FontStyle.Underlying getAvailableStyle() 
    {
        // Starts from the requested style, which is returned unchanged when the family supports
        // it.
        FontStyle.Underlying result = style.copy();
        if (!family.isStyleAvailable(result.mValue)) 
        {
            // Each row is a pair of flags that are OR'ed into one candidate style, tried in the
            // order Regular, Bold, Bold with Italic, then Italic.
            FontStyle.Underlying[][] checkingStyles = new FontStyle.Underlying[][]
            {
                {FontStyle.Regular.mUnderlyingValue, FontStyle.Regular.mUnderlyingValue},
                {FontStyle.Bold.mUnderlyingValue, FontStyle.Regular.mUnderlyingValue},
                {FontStyle.Bold.mUnderlyingValue, FontStyle.Italic.mUnderlyingValue},
                {FontStyle.Regular.mUnderlyingValue, FontStyle.Italic.mUnderlyingValue}
            };

            Int32 i = new Int32(0);
            while (Int32.lessThan(i, Array.wrap(checkingStyles).getLength()).mValue) 
            {
                // A candidate the family supports is returned at once if either of its two flags
                // is fully present in the requested style. Otherwise it is kept in result, so the
                // last supported candidate wins, or the requested style if none are supported.
                FontStyle.Underlying checkingStyle = FontStyle.Underlying.or(checkingStyles[i.mValue][0].copy(), checkingStyles[i.mValue][1]);
                if (family.isStyleAvailable(checkingStyle.mValue)) 
                {
                    result.set(checkingStyle);
                    if (FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(style,
                                     checkingStyles[i.mValue][0]), checkingStyles[i.mValue][0]).mValue
                    || FontStyle.Underlying.equal(FontStyle.Underlying.bitwiseAnd(style,
                                     checkingStyles[i.mValue][1]), checkingStyles[i.mValue][1]).mValue) 
                    {
                        return checkingStyle;
                    }
                }
                Int32.increment(i);
            }
        }
        return result;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) 
    {
        // The cast throws ClassCastException for any object that is not a GaugeFont. Family and
        // cachedFont become shared references, so disposing the font in either object also
        // disposes it for the other.
        super.copyFrom((GaugeFont)obj);
        family = ((GaugeFont)obj).family;
        size.set(((GaugeFont)obj).size);
        style.set(((GaugeFont)obj).style);
        cachedFont = ((GaugeFont)obj).cachedFont;
        fixedSize.set(((GaugeFont)obj).fixedSize);
        return this;
    }


    public void resetState() 
    {
        super.resetFields();
        resetFields();
    }

    /**
     * Replaces the size, style and fixedSize holders with fresh instances and leaves family and
     * cachedFont as they are.
     */
    public void resetFields() 
    {
        size = new GaugeFontSize.Underlying();
        style = new FontStyle.Underlying();
        fixedSize = new Int32();
    }

    public static Assembly GetAssembly() 
    {
        return new PelvoRix_WinForms_Gauge();
    }

    /**
     * The same reference, including two nulls, gives true; one null gives false. Otherwise fonts
     * match on family name, size category and style, and fixed size is not compared.
     */
    public static com.belnevo.sfxnet.System.Boolean areEqual(GaugeFont gaugeFont1, GaugeFont gaugeFont2) 
    {
        if (com.belnevo.sfxnet.System.Object.referenceEquals(gaugeFont1, gaugeFont2).mValue) 
        {
            return new com.belnevo.sfxnet.System.Boolean(true);
        }

        if (!com.belnevo.sfxnet.System.Object.referenceEquals(gaugeFont1, null).mValue
           && !com.belnevo.sfxnet.System.Object.referenceEquals(gaugeFont2, null).mValue) 
        {
            return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.String.equal(gaugeFont1.getFamily().getName(), gaugeFont2.getFamily().getName()).mValue && GaugeFontSize.Underlying.equal(gaugeFont1.getSize(), gaugeFont2.getSize()).mValue && FontStyle.Underlying.equal(gaugeFont1.getStyle(), gaugeFont2.getStyle()).mValue);
        }

        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public static com.belnevo.sfxnet.System.Boolean areNotEqual(GaugeFont gaugeFont1, GaugeFont gaugeFont2) 
    {
        return com.belnevo.sfxnet.System.Boolean.not(areEqual(gaugeFont1, gaugeFont2));
    }

    /**
     * Writes a leading byte of 1 followed by the five fields, and readObject must read them back
     * in exactly this order.
     */
    private void writeObject(ObjectOutputStream os) throws IOException
    {
        os.write(1);
        os.writeObject(family);
        os.writeObject(size);
        os.writeObject(style);
        os.writeObject(cachedFont);
        os.writeObject(fixedSize);
    }
    
    private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
    {
        // The leading byte is read and discarded without being checked.
        is.readByte();
        // Creates fresh holders before the fields are read, which then replace them.
        resetFields();
        family = (FontFamily)is.readObject();
        size = (GaugeFontSize.Underlying)is.readObject();
        style = (FontStyle.Underlying)is.readObject();
        cachedFont = (Font)is.readObject();
        fixedSize = (Int32)is.readObject();
    }
}
