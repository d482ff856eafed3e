/*
 * Holds the highlight settings for a data grid (back, border and text colours, a font style, a
 * two-bit flag word and a data-cell style) and turns them into drawing state. Colours are kept in
 * ColorHolder objects, and each getter resolves them against the owning target cast to
 * ColorContext, so the owner must be set before any colour is read. persist exchanges each setting
 * with a PersistenceContext under a fixed key, and applyStyle copies the resolved values into a
 * TextStyle. assign copies another instance field by field. Java serialization writes and reads
 * the six fields in one fixed order after a one-byte header, and the nested GridFlags enum
 * supplies the bit values together with an int wrapper that offers operator-style helpers.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ICopyable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

public final class HighlightDataGridAttributes extends HighlightLegendAttributes implements IPersistable, Serializable
{
    /**
     * The getters never return a holder's stored colour as it is; they pass it through
     * resolveColor with the owner each time.
     */
    private ColorHolder backColor = new ColorHolder();
    private ColorHolder borderColor = new ColorHolder();
    private ColorHolder textColor = new ColorHolder();
    private FontStyle.Underlying fontStyle = new FontStyle.Underlying();
    /**
     * Bit word built from GridFlags values: bit 1 is Immediate and bit 2 is DimText, and both may
     * be set at once, giving 3.
     */
    private GridFlags.Underlying gridFlags = new GridFlags.Underlying();
    private DataGridHighlightStyle.Underlying dataCellStyle = new DataGridHighlightStyle.Underlying();

    /**
     * Both constructors end in initDefaults, so a new instance starts with only Immediate set, the
     * Marker cell style and the highlight element colours.
     */
    public HighlightDataGridAttributes()
    {
        initDefaults();
    }

    /**
     * The target goes to the base class first; the colour getters reach it through getOwner.
     */
    public HighlightDataGridAttributes(IHighlightTarget target)
    {
        super(target);
        initDefaults();
    }

    // The chart the colours are resolved against.
    private ColorContext getColorSource() { return (ColorContext) getOwner(); }

    public Color getBackColor()
    {
        return backColor.resolveColor(getColorSource());
    }
    /**
     * Stores the result of color.copy(), not the caller's object, and a null argument fails on
     * that call; the other two colour setters work the same way.
     */
    public void setBackColor(Color color)
    {
        backColor.setColor(color.copy());
    }

    public Color getBorderColor()
    {
        return borderColor.resolveColor(getColorSource());
    }
    public void setBorderColor(Color color)
    {
        borderColor.setColor(color.copy());
    }

    public Color getTextColor()
    {
        return textColor.resolveColor(getColorSource());
    }
    public void setTextColor(Color color)
    {
        textColor.setColor(color.copy());
    }

    /**
     * Returns the field itself, so changing the returned object changes this instance's font
     * style.
     */
    public FontStyle.Underlying getFontStyle()
    {
        return fontStyle;
    }
    /**
     * Copies the value into the existing field instead of keeping the argument.
     */
    public void setFontStyle(FontStyle.Underlying style)
    {
        fontStyle.assignFrom(style);
    }

    /**
     * Masks out bit 1 and compares the result with zero: gridFlags 3 gives 3 & 1 = 1, which is not
     * 0, so the result is true, while gridFlags 2 gives 0 and false.
     */
    public Boolean isImmediate()
    {
        return GridFlags.Underlying.notEqualTo(GridFlags.Underlying.andMask(gridFlags, GridFlags.Immediate.mUnderlyingValue), new GridFlags.Underlying(0));
    }
    /**
     * Setting ORs in bit 1, and clearing ANDs with its complement so DimText is left as it was:
     * starting from 3, 3 & ~1 = 2. Each branch replaces gridFlags with a new Underlying rather
     * than changing the old one.
     */
    public void setImmediate(Boolean value)
    {
        if ((value).mValue)
        {
            gridFlags = GridFlags.Underlying.orMask(gridFlags, GridFlags.Immediate.mUnderlyingValue);
        }
        else
        {
            gridFlags = GridFlags.Underlying.andMask(gridFlags, GridFlags.Underlying.bitwiseNot(GridFlags.Immediate.mUnderlyingValue));
        }
    }

    /**
     * Same test as isImmediate but on bit 2: gridFlags 1 gives 1 & 2 = 0, so the result is false.
     */
    public Boolean isDimText()
    {
        return GridFlags.Underlying.notEqualTo(GridFlags.Underlying.andMask(gridFlags, GridFlags.DimText.mUnderlyingValue), new GridFlags.Underlying(0));
    }
    /**
     * Mirrors setImmediate for bit 2: starting from 1, setting gives 1 | 2 = 3.
     */
    public void setDimText(Boolean value)
    {
        if ((value).mValue)
        {
            gridFlags = GridFlags.Underlying.orMask(gridFlags, GridFlags.DimText.mUnderlyingValue);
        }
        else
        {
            gridFlags = GridFlags.Underlying.andMask(gridFlags, GridFlags.Underlying.bitwiseNot(GridFlags.DimText.mUnderlyingValue));
        }
    }

    /**
     * Returns the field itself, as getFontStyle does.
     */
    public DataGridHighlightStyle.Underlying getDataCellStyle()
    {
        return dataCellStyle;
    }
    public void setDataCellStyle(DataGridHighlightStyle.Underlying value)
    {
        dataCellStyle.assignFrom(value);
    }

    /**
     * gridFlags receives 1, so DimText starts clear. These GridFlags and DataCells defaults are
     * also the fallback values that persist passes to the context.
     */
    private void initDefaults()
    {
        gridFlags.assignFrom(GridFlags.Immediate.mUnderlyingValue);
        dataCellStyle.assignFrom(DataGridHighlightStyle.Marker.mUnderlyingValue);
        textColor.initFrom(ElementColor.HighlightText.mUnderlyingValue.copy());
        backColor.initFrom(ElementColor.HighlightBackText.mUnderlyingValue.copy());
        borderColor.initFrom(ElementColor.HighlightBorder.mUnderlyingValue.copy());
    }

    /** The base attributes' part: their flags, under "Flags". */
    private void persistCommon(PersistenceContext pc) { readFlags(PersistenceContextHost.of(pc)); }

    /**
     * Base flags go first, then the grid fields in a fixed key order. Each exchange passes a key,
     * a copy of the current value and a default, and the field takes whatever value the context
     * returns.
     */
    @Override
    public void persist(Boolean persist, PersistenceContext pc)
    {
        persistCommon(pc);
        // The fallbacks here match initDefaults: Immediate for GridFlags and Marker for DataCells.
        gridFlags.assignFrom((GridFlags.Underlying)pc.exchange(new String("GridFlags"), gridFlags.copy(), GridFlags.Immediate.mUnderlyingValue.copy()));
        dataCellStyle.assignFrom((DataGridHighlightStyle.Underlying)pc.exchange(new String("DataCells"),  dataCellStyle.copy(), DataGridHighlightStyle.Marker.mUnderlyingValue.copy()));
        // Each colour holder handles its own exchange, under the keys "Color", "BorderColor" and
        // "TextColor".
        backColor.applyStyle(new String("Color"), pc);
        borderColor.applyStyle(new String("BorderColor"), pc);
        textColor.applyStyle(new String("TextColor"), pc);
        // The fallback font style is Regular.
        fontStyle.assignFrom((FontStyle.Underlying)pc.exchange(new String("FontStyle"), fontStyle.copy(), FontStyle.Regular.mUnderlyingValue.copy()));
    }

    /**
     * Builds both brushes from copies of the resolved back and border colours, so the TextStyle
     * does not share this instance's colour objects.
     */
    public void applyStyle(TextStyle style)
    {
        style.backBrush = new SolidBrush(getBackColor().copy());
        style.borderBrush = new SolidBrush(getBorderColor().copy());
        style.textColor.assignFrom(getTextColor());
        // A resolved text colour that is transparent is replaced by black, so the text still
        // shows.
        if (Color.equalTo(style.textColor.copy(), Color.getTransparent().copy()).mValue)
        {
            style.textColor.assignFrom(Color.Black);
        }
        // only a non-regular style replaces the font
        if (FontStyle.Underlying.notEquals(fontStyle, new FontStyle.Underlying(0)).mValue)
        {
            // The new Font is derived from the style's current font with this style applied, and
            // customFont records that the font was replaced.
            style.font = new Font(style.font, fontStyle.copy());
            style.customFont = new Boolean(true);
        }
        // dimText follows bit 2 of gridFlags.
        style.dimText.assignFrom(isDimText());
    }

    /**
     * The argument, named exception, must be a HighlightDataGridAttributes, or the first cast
     * throws ClassCastException. The base part is copied first, then each field. Colours go
     * through copyOf and the enum wrappers through assignFrom, so this instance keeps its own
     * field objects. Returns this.
     */
    @Override
    public Object assign(Object exception)
    {
        super.assign((HighlightDataGridAttributes) exception);
        backColor.copyOf(((HighlightDataGridAttributes) exception).backColor);
        borderColor.copyOf(((HighlightDataGridAttributes) exception).borderColor);
        textColor.copyOf(((HighlightDataGridAttributes) exception).textColor);
        fontStyle.assignFrom(((HighlightDataGridAttributes)exception).fontStyle);
        gridFlags.assignFrom(((HighlightDataGridAttributes)exception).gridFlags);
        dataCellStyle.assignFrom(((HighlightDataGridAttributes)exception).dataCellStyle);
        return this;
    }

    /**
     * Resets the base state, then replaces every field with a fresh object. The enum wrappers come
     * back with value 0, so all grid flags are clear afterwards.
     */
    @Override
    public void resetState()
    {
        super.resetState();
        initializeFields();
    }

    /**
     * Creates new objects instead of clearing the old ones, so objects returned earlier by
     * getFontStyle or getDataCellStyle no longer track this instance. readObject also calls this
     * before it reads.
     */
    public void initializeFields()
    {
        backColor = new ColorHolder();
        borderColor = new ColorHolder();
        textColor = new ColorHolder();
        fontStyle = new FontStyle.Underlying();
        gridFlags = new GridFlags.Underlying();
        dataCellStyle = new DataGridHighlightStyle.Underlying();
    }

    /**
     * Builds a new PelvoRix_WinForms on every call.
     */
    public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
    /**
     * Each constant has its own single bit, so constants can be combined in one int without
     * overlapping.
     */
    public static enum GridFlags
    {
        Immediate(1),
        DimText(2);

        public final Underlying mUnderlyingValue;

        GridFlags(int underlyingValue)
        {
            mUnderlyingValue = new Underlying(underlyingValue);
        }

        /**
         * Mutable wrapper around an int that can hold any combination of GridFlags bits. Its
         * statics provide arithmetic, bitwise and comparison operations, and most of them return a
         * new Underlying without changing their operands.
         */
        static public class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public final static int Immediate = 1;
            public final static int DimText = 2;
            public int mValue;
            public Underlying() { this(0); }
            public Underlying(int value) { mValue = value; }
            /**
             * Copies the value out of the constant's wrapper, so the new instance does not share
             * that object.
             */
            public Underlying(GridFlags value) { assignFrom(value.mUnderlyingValue); }

            @Override
            public Object assign(Object exception)
            {
                // The base assign runs first, then mValue is copied; an argument that is not an
                // Underlying fails the cast.
                super.assign(exception);
                mValue =  ((Underlying)exception).mValue;
                return this;
            }
            public Underlying assignFrom(Underlying other)
            {
                return (Underlying)assign((Object) other);
            }
            public Underlying copy()
            {
                // persist and initDefaults call copy() before they hand a value on.
                return (Underlying)memberwiseClone();
            }
            /**
             * Writes rhs into lhs, then returns a copy, so the caller gets the assigned value
             * without holding a reference to lhs.
             */
            public static Underlying assignValue(Underlying lhs, Underlying rhs)
            {
                lhs.mValue = rhs.mValue;
                return lhs.copy();
            }
            /**
             * and gives the same result as andMask, and or the same as orMask.
             */
            public static Underlying and(Underlying lhs, Underlying rhs) { return new Underlying(lhs.mValue & rhs.mValue); }
            public static Underlying or(Underlying lhs, Underlying rhs) { return new Underlying(lhs.mValue | rhs.mValue); }
            public static Underlying andMask(Underlying lhs, Underlying rhs) { return new Underlying(lhs.mValue & rhs.mValue); }
            public static Underlying orMask(Underlying lhs, Underlying rhs) { return new Underlying(lhs.mValue | rhs.mValue); }
            public static Underlying xor(Underlying lhs, Underlying rhs) { return new Underlying(lhs.mValue ^ rhs.mValue); }
            public static Underlying add(Underlying lhs, Underlying rhs) { return new Underlying(lhs.mValue + rhs.mValue); }
            public static Underlying subtract(Underlying lhs, Underlying rhs) { return new Underlying(lhs.mValue - rhs.mValue); }
            public static Boolean equalTo(Underlying lhs, Underlying rhs) { return new Boolean(lhs.mValue == rhs.mValue); }
            public static Boolean notEqualTo(Underlying lhs, Underlying rhs) { return new Boolean(lhs.mValue != rhs.mValue); }
            public static Boolean lessOrEqual(Underlying lhs, Underlying rhs) { return new Boolean(lhs.mValue <= rhs.mValue); }
            public static Boolean greaterOrEqual(Underlying lhs, Underlying rhs) { return new Boolean(lhs.mValue >= rhs.mValue); }
            public static Boolean lessThan(Underlying lhs, Underlying rhs) { return new Boolean(lhs.mValue < rhs.mValue); }
            public static Boolean greaterThan(Underlying lhs, Underlying rhs) { return new Boolean(lhs.mValue > rhs.mValue); }
            /**
             * These four change lhs. The post forms return the value from before the change and
             * the pre forms the value after it: with mValue 1, postIncrement returns 1 and leaves
             * lhs at 2, while preIncrement on 1 returns 2.
             */
            public static Underlying postIncrement(Underlying lhs) { return new Underlying(lhs.mValue++); }
            public static Underlying preIncrement(Underlying lhs) { return new Underlying(++lhs.mValue); }
            public static Underlying postDecrement(Underlying lhs) { return new Underlying(lhs.mValue--); }
            public static Underlying preDecrement(Underlying lhs) { return new Underlying(--lhs.mValue); }

            /**
             * The Int32 variants mirror the operations above with a plain Int32 on the right-hand
             * side.
             */
            public static Underlying assignInt(Underlying lhs, Int32 value)
            {
                lhs.mValue = value.mValue;
                return lhs.copy();
            }
            public static Underlying andInt(Underlying lhs, Int32 value) { return new Underlying(lhs.mValue & value.mValue); }
            public static Underlying orInt(Underlying lhs, Int32 value) { return new Underlying(lhs.mValue | value.mValue); }
            public static Underlying andMaskInt(Underlying lhs, Int32 value) { return new Underlying(lhs.mValue & value.mValue); }
            public static Underlying orMaskInt(Underlying lhs, Int32 value) { return new Underlying(lhs.mValue | value.mValue); }
            public static Underlying xorInt(Underlying lhs, Int32 value) { return new Underlying(lhs.mValue ^ value.mValue); }
            public static Underlying addInt(Underlying lhs, Int32 value) { return new Underlying(lhs.mValue + value.mValue); }
            public static Underlying subtractInt(Underlying lhs, Int32 value) { return new Underlying(lhs.mValue - value.mValue); }
            public static Boolean equalToInt(Underlying lhs, Int32 value) { return new Boolean(lhs.mValue == value.mValue); }
            public static Boolean notEqualToInt(Underlying lhs, Int32 value) { return new Boolean(lhs.mValue != value.mValue); }
            public static Boolean lessOrEqualInt(Underlying lhs, Int32 value) { return new Boolean(lhs.mValue <= value.mValue); }
            public static Boolean greaterOrEqualInt(Underlying lhs, Int32 value) { return new Boolean(lhs.mValue >= value.mValue); }
            public static Boolean lessThanInt(Underlying lhs, Int32 value) { return new Boolean(lhs.mValue < value.mValue); }
            public static Boolean greaterThanInt(Underlying lhs, Int32 value) { return new Boolean(lhs.mValue > value.mValue); }

            /**
             * The reverse variants put the Int32 on the left. assignFromUnderlying writes into
             * that Int32 and returns a copy of it.
             */
            public static Int32 assignFromUnderlying(Int32 lhs, Underlying value)
            {
                lhs.mValue = value.mValue;
                return lhs.copy();
            }
            public static Int32 andFromInt(Int32 lhs, Underlying value) { return new Int32(lhs.mValue & value.mValue); }
            public static Int32 orFromInt(Int32 lhs, Underlying value) { return new Int32(lhs.mValue | value.mValue); }
            public static Underlying andMaskFromInt(Int32 lhs, Underlying value) { return new Underlying(lhs.mValue & value.mValue); }
            public static Underlying orMaskFromInt(Int32 lhs, Underlying value) { return new Underlying(lhs.mValue | value.mValue); }
            public static Underlying xorFromInt(Int32 lhs, Underlying value) { return new Underlying(lhs.mValue ^ value.mValue); }
            public static Underlying addFromInt(Int32 lhs, Underlying value) { return new Underlying(lhs.mValue + value.mValue); }
            public static Underlying subtractFromInt(Int32 lhs, Underlying value) { return new Underlying(lhs.mValue - value.mValue); }
            public static Boolean equalToFromInt(Int32 lhs, Underlying value) { return new Boolean(lhs.mValue == value.mValue); }
            public static Boolean notEqualToFromInt(Int32 lhs, Underlying value) { return new Boolean(lhs.mValue != value.mValue); }
            public static Boolean lessOrEqualFromInt(Int32 lhs, Underlying value) { return new Boolean(lhs.mValue <= value.mValue); }
            public static Boolean greaterOrEqualFromInt(Int32 lhs, Underlying value) { return new Boolean(lhs.mValue >= value.mValue); }
            public static Boolean lessThanFromInt(Int32 lhs, Underlying value) { return new Boolean(lhs.mValue < value.mValue); }
            public static Boolean greaterThanFromInt(Int32 lhs, Underlying value) { return new Boolean(lhs.mValue > value.mValue); }

            public static Underlying fromInt(Int32 value) { return new Underlying(value.mValue); }
            public static Int32 toInt(Underlying value) { return new Int32(value.mValue); }
            /**
             * Flips every bit: ~1 = -2, which used as a mask keeps every bit except Immediate.
             */
            public Underlying not() { return new Underlying(~mValue); }
            public static Underlying bitwiseNot(Underlying underlying) { return new Underlying(~underlying.mValue); }

            /**
             * Marks this as a flags type whose values may be combined.
             */
            public boolean isFlags() { return true; }
            public static Underlying fromGridFlags(GridFlags enumVal) { return enumVal.mUnderlyingValue; }
            /**
             * ORs the members' bits together: an empty set gives 0, and {Immediate, DimText} gives
             * 3.
             */
            public static Underlying fromFlagSet(EnumSet<GridFlags> enumSet)
            {
                int result = 0;
                for (GridFlags flag: enumSet)
                    result |= flag.mUnderlyingValue.mValue;
                return new Underlying(result);
            }

            /**
             * Looks for the constant whose value is exactly equal. A combined value such as 3, or
             * 0, matches no constant and throws IllegalArgumentException.
             */
            public static GridFlags toGridFlag(Underlying intValue)
            {
                GridFlags[] values = GridFlags.values();
                for(GridFlags val : values)
                {
                    if (val.mUnderlyingValue.mValue == intValue.mValue)
                        return val;
                }
                throw new IllegalArgumentException();
            }

            /**
             * Sorting puts the constants in declaration order, so Immediate is checked before
             * DimText. A flag is added when all of its bits are present, and its bits are then
             * subtracted from reminder. Value 3 yields both flags and leaves reminder at 0, while
             * bits that belong to no flag, such as 4, are left out of the set.
             */
            public static EnumSet<GridFlags> toFlagSet(Underlying intFlags)
            {
                GridFlags[] values = GridFlags.values();
                Arrays.sort(values);
                EnumSet<GridFlags> result = EnumSet.noneOf(GridFlags.class);
                int reminder = intFlags.mValue;
                for(GridFlags val : values)
                {
                    if ((val.mUnderlyingValue.mValue & reminder) == val.mUnderlyingValue.mValue)
                    {
                        reminder -= val.mUnderlyingValue.mValue;
                        result.add(val);
                    }
                }
                return result;
            }

            /**
             * toEnum throws for any value that is not exactly one constant, whereas toEnumSet also
             * handles combinations.
             */
            public Enum<?> toEnum() { return toGridFlag(this); }
            public EnumSet<?> toEnumSet() { return toFlagSet(this); }

            /**
             * Equality requires the exact Underlying class, so a subclass instance is never equal,
             * and null also gives false; otherwise the result compares mValue.
             */
            protected Boolean valueEquals(Object obj)
            {
                if (obj == null)
                {
                    return new Boolean(false);
                }
                else if (!obj.getClass().equals(Underlying.class))
                {
                    return new Boolean(false);
                }
                else
                {
                    Underlying other = (Underlying)obj;
                    return new Boolean(mValue == other.mValue);
                }
            }

            /**
             * Equal mValues give equal hashes, in line with valueEquals.
             */
            protected Int32 valueHashCode()
            {
                return new Int32(Underlying.class.hashCode() + mValue);
            }


            public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }


            /**
             * Both methods return copy(), so callers receive a separate object.
             */
            public com.belnevo.sfxnet.System.Enum copyEnum()
            {
                return copy();
            }


            public com.belnevo.sfxnet.internal.CloneableValue copyValue()
            {
                return copy();
            }
        }
    }

    /**
     * The order of the six writeObject calls defines the stream layout. readObject must read in
     * that same order, and any new field must go in at the matching place in both methods.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // format version
        out.write(0);
        out.writeObject(backColor);
        out.writeObject(borderColor);
        out.writeObject(textColor);
        out.writeObject(fontStyle);
        out.writeObject(gridFlags);
        out.writeObject(dataCellStyle);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // The header byte is read first so that the objects after it line up with what writeObject
        // wrote.
        int version = in.readByte();
        // Fresh fields are created first, and each one is then replaced by the object read from
        // the stream.
        initializeFields();
        this.backColor = (ColorHolder)in.readObject();
        this.borderColor = (ColorHolder)in.readObject();
        this.textColor = (ColorHolder)in.readObject();
        this.fontStyle = (FontStyle.Underlying)in.readObject();
        this.gridFlags = (HighlightDataGridAttributes.GridFlags.Underlying)in.readObject();
        this.dataCellStyle = (DataGridHighlightStyle.Underlying)in.readObject();
    }

    /**
     * Fixed serialization id; changing it makes streams that were written before unreadable.
     */
    private static final long serialVersionUID = (long)1094410462L;

}
