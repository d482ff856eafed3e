/*
 * Collects static drawing, color and layout helpers for the chart's desktop side. They parse
 * colors, derive shadow and highlight shades, place images by mode, split and align rectangles,
 * fill item lists and move an object's state through a byte payload. Many helpers take a small
 * holder object (the nested Pair, Params, Holder and Colors classes). The holder stores some of
 * the caller's objects by reference, so results come back when the helper assigns into those
 * fields rather than through a return value. computeBevelColors combines computeShadowColors and
 * computeLightColors, and computeBorderColor, darkenColorSteps and drawColorBorder build on those
 * shades. ImageMode carries the integer mode codes that drawImageByMode switches on.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.GetInfoStringFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.Palette;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.ColorAdjustType;
import com.belnevo.sfxnet.internal.AssemblyVersion;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Base64Codec;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.ConversionHelper;
import com.belnevo.sfxnet.internal.SystemPens;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.DefaultStyles;
import com.belnevo.sfxnet.internal.DialogResult;
import com.belnevo.sfxnet.internal.TextState;
import com.belnevo.sfxnet.internal.ColorMatrixFlag;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.ItemBuilder;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.internal.LayoutKind;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ControlStyles;
import com.belnevo.sfxnet.internal.LineMode;
import com.belnevo.sfxnet.internal.MemoryBuffer;
import com.belnevo.sfxnet.internal.MetadataException;
import com.belnevo.sfxnet.internal.PaintHelper;
import com.belnevo.sfxnet.internal.DateTimeStyles;
import com.belnevo.sfxnet.internal.PatternMode;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.ResourceSource;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.SerializationInfo;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.SurfaceSupport;
import com.belnevo.sfxnet.internal.DrawItemArgs;
import com.belnevo.sfxnet.internal.TextSource;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * The class has no instance fields, so its custom serialization writes a single zero byte and
 * reads one byte back. All of its behavior is in static methods and nested holder types.
 */
public final class ChartDrawingHelper extends Object implements Serializable {
    /** Index of the plot area's entry in the dock bounds, after the four dock sides. */
    public static final Int32 plotAreaDock = new Int32(4);
    /**
     * A finite value just below Double.MAX_VALUE, with a boxed copy beside it. NegativeMaxValue is
     * its exact negation.
     */
    final public static double PositiveMaxValue = 1.79769E308d;
    final public static Double PositiveMaxBoxed = new Double(PositiveMaxValue);
    final public static double NegativeMaxValue = -1.79769E308d;
    final public static Double NegativeMaxBoxed = new Double(NegativeMaxValue);
    /**
     * Short constants 0 to 5, each with a boxed Int16. buildSplitRects uses FourShortBoxed and
     * FiveShortBoxed as indexes into its six-entry result.
     */
    final public static short ZeroShort = (short)0;
    final public static Int16 ZeroShortBoxed = new Int16(ZeroShort);
    final public static short OneShort = (short)1;
    final public static Int16 OneShortBoxed = new Int16(OneShort);
    final public static short TwoShort = (short)2;
    final public static Int16 TwoShortBoxed = new Int16(TwoShort);
    final public static short ThreeShort = (short)3;
    final public static Int16 ThreeShortBoxed = new Int16(ThreeShort);
    final public static short FourShort = (short)4;
    final public static Int16 FourShortBoxed = new Int16(FourShort);
    final public static short FiveShort = (short)5;
    final public static Int16 FiveShortBoxed = new Int16(FiveShort);
    /**
     * createDefaultFont combines this size with DefaultFontFamily, the Java logical sans-serif
     * font name, in the regular style.
     */
    final public static int DefaultFontSize = 12;
    final public static Int32 DefaultFontSizeBoxed = new Int32(DefaultFontSize);
    final public static String DefaultFontFamily = new String("SansSerif");
    /**
     * Holds the same 131072 code as doubleBufferStyle but is a separate object, so changing one
     * leaves the other as it was.
     */
    final public static ControlStyles.Underlying DefaultModeFlags = new ControlStyles.Underlying(131072);
    /** DefaultModeFlags (OptimizedDoubleBuffer) as the drawing area and the bars' holders set it. */
    final public static com.belnevo.sfxnet.internal.ControlStyles.Underlying doubleBufferStyle = new com.belnevo.sfxnet.internal.ControlStyles.Underlying(131072), defaultModes = doubleBufferStyle;
    /** The click that starts the about animation: a left double click with Ctrl, Shift and Alt held. */
    public static com.belnevo.sfxnet.System.Boolean isAboutClick(com.belnevo.sfxnet.internal.MouseEventArgs e) { return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.internal.df.ie().mValue == 0x70000 && e.getClicks().mValue == 2 && e.getButton().mValue == 0x100000); }
    /**
     * Returns the event's click count as it is. getIntFromInfo does the same, and isFlagSet
     * compares the count with 2.
     */
    public static Int32 getClickCount(com.belnevo.sfxnet.internal.MouseEventArgs e) { return e.getClicks(); }
    /** An own copy of the brush, which the 3D view keeps and later disposes. */
    public static Brush deriveBrush(Brush brush) { return (Brush) brush.clone(); }

    /**
     * Five image placement modes whose codes equal their declaration order, 0 to 4.
     * drawImageByMode switches on these codes through the Underlying wrapper that each constant
     * holds.
     */
    public static enum ImageMode {
        Stretch(0),
        Clipped(1),
        Tile(2),
        Center(3),
        Watermark(4);

        /**
         * Mutable integer wrapper for an ImageMode code. The arithmetic, bitwise and comparison
         * helpers return new objects. assign, the increment and decrement helpers and copyFrom
         * change the object they are given.
         */
        public static class Underlying extends Enum  {
            public final static int Stretch = 0;
            public final static int Clipped = 1;
            public final static int Tile = 2;
            public final static int Center = 3;
            public final static int Watermark = 4;

            public int mValue;

            /**
             * A new wrapper starts at Stretch, code 0.
             */
            public Underlying() {
                this(Stretch);
            }

            public Underlying(int value) {
                mValue = value;
            }

            /**
             * Copies the constant's current code through copyFrom, so the new wrapper does not
             * share the enum's own Underlying object.
             */
            public Underlying(ImageMode rhs) {
                copyFrom(rhs.mUnderlyingValue);
            }

            /**
             * super.assignFrom runs first, then the code is copied. A right-hand side that is not
             * an Underlying fails the cast with ClassCastException.
             */
            @Override
            public Object assignFrom(Object rhs) {
                super.assignFrom(rhs);
                mValue = ((Underlying)rhs).mValue;
                return this;
            }

            public Underlying copyFrom(Underlying rhs) {
                return (Underlying)assignFrom((Object)rhs);
            }

            /**
             * memberwiseClone copies the primitive mValue, so the clone and the original change
             * independently afterwards.
             */
            public Underlying cloneUnderlying() {
                return (Underlying)memberwiseClone();
            }

            /**
             * Changes lhs in place and also returns a separate clone that holds the new value.
             * Callers that keep either object see the assigned code.
             */
            public static Underlying assign(Underlying lhs, Underlying rhs) {
                lhs.mValue = rhs.mValue;
                return lhs.cloneUnderlying();
            }

            /**
             * and and bitAnd compute the same result, and so do or and bitOr. Either name may be
             * used.
             */
            public static Underlying and(Underlying lhs, Underlying rhs) {
                return new Underlying(lhs.mValue & rhs.mValue);
            }

            public static Underlying or(Underlying lhs, Underlying rhs) {
                return new Underlying(lhs.mValue | rhs.mValue);
            }

            public static Underlying bitAnd(Underlying lhs, Underlying rhs) {
                return new Underlying(lhs.mValue & rhs.mValue);
            }

            public static Underlying bitOr(Underlying lhs, Underlying rhs) {
                return new Underlying(lhs.mValue | rhs.mValue);
            }

            public static Underlying xor(Underlying lhs, Underlying rhs) {
                return new Underlying(lhs.mValue ^ rhs.mValue);
            }

            public static Underlying add(Underlying lhs, Underlying rhs) {
                return new Underlying(lhs.mValue + rhs.mValue);
            }

            public static Underlying subtract(Underlying lhs, Underlying rhs) {
                return new Underlying(lhs.mValue - rhs.mValue);
            }

            public static Boolean equals(Underlying lhs, Underlying rhs) {
                return new Boolean(lhs.mValue == rhs.mValue);
            }

            public static Boolean notEquals(Underlying lhs, Underlying rhs) {
                return new Boolean(lhs.mValue != rhs.mValue);
            }

            public static Boolean lessOrEqual(Underlying lhs, Underlying rhs) {
                return new Boolean(lhs.mValue <= rhs.mValue);
            }

            public static Boolean greaterOrEqual(Underlying lhs, Underlying rhs) {
                return new Boolean(lhs.mValue >= rhs.mValue);
            }

            public static Boolean less(Underlying lhs, Underlying rhs) {
                return new Boolean(lhs.mValue < rhs.mValue);
            }

            public static Boolean greater(Underlying lhs, Underlying rhs) {
                return new Boolean(lhs.mValue > rhs.mValue);
            }

            /**
             * Post-increment: the returned wrapper holds the old code while lhs moves up. For lhs
             * 2 the result holds 2 and lhs becomes 3.
             */
            public static Underlying incrementValue(Underlying lhs) {
                return new Underlying(lhs.mValue++);
            }

            /**
             * Pre-increment: lhs moves first and the result holds the new code, so lhs 2 returns
             * 3.
             */
            public static Underlying preIncrementValue(Underlying lhs) {
                return new Underlying(++lhs.mValue);
            }

            /**
             * Post-decrement: lhs 3 returns a wrapper holding 3 and leaves lhs at 2.
             * preDecrementValue would return 2.
             */
            public static Underlying decrementValue(Underlying lhs) {
                return new Underlying(lhs.mValue--);
            }

            public static Underlying preDecrementValue(Underlying lhs) {
                return new Underlying(--lhs.mValue);
            }

            /**
             * Same as the Underlying overload but takes the code from an Int32. lhs changes and a
             * clone of it is returned.
             */
            public static Underlying assign(Underlying lhs, Int32 rhs) {
                lhs.mValue = rhs.mValue;
                return lhs.cloneUnderlying();
            }

            public static Underlying and(Underlying lhs, Int32 rhs) {
                return new Underlying(lhs.mValue & rhs.mValue);
            }

            public static Underlying or(Underlying lhs, Int32 rhs) {
                return new Underlying(lhs.mValue | rhs.mValue);
            }

            public static Underlying bitAnd(Underlying lhs, Int32 rhs) {
                return new Underlying(lhs.mValue & rhs.mValue);
            }

            public static Underlying bitOr(Underlying lhs, Int32 rhs) {
                return new Underlying(lhs.mValue | rhs.mValue);
            }

            public static Underlying xor(Underlying lhs, Int32 rhs) {
                return new Underlying(lhs.mValue ^ rhs.mValue);
            }

            public static Underlying add(Underlying lhs, Int32 rhs) {
                return new Underlying(lhs.mValue + rhs.mValue);
            }

            public static Underlying subtract(Underlying lhs, Int32 rhs) {
                return new Underlying(lhs.mValue - rhs.mValue);
            }

            public static Boolean equals(Underlying lhs, Int32 rhs) {
                return new Boolean(lhs.mValue == rhs.mValue);
            }

            public static Boolean notEquals(Underlying lhs, Int32 rhs) {
                return new Boolean(lhs.mValue != rhs.mValue);
            }

            public static Boolean lessOrEqual(Underlying lhs, Int32 rhs) {
                return new Boolean(lhs.mValue <= rhs.mValue);
            }

            public static Boolean greaterOrEqual(Underlying lhs, Int32 rhs) {
                return new Boolean(lhs.mValue >= rhs.mValue);
            }

            public static Boolean less(Underlying lhs, Int32 rhs) {
                return new Boolean(lhs.mValue < rhs.mValue);
            }

            public static Boolean greater(Underlying lhs, Int32 rhs) {
                return new Boolean(lhs.mValue > rhs.mValue);
            }

            /**
             * Writes the code into the caller's Int32 and returns a copy of it, so the caller's
             * object also changes.
             */
            public static Int32 assign(Int32 lhs, Underlying rhs) {
                lhs.mValue = rhs.mValue;
                return lhs.copy();
            }

            /**
             * With an Int32 on the left, and and or return an Int32, while bitAnd, bitOr, xor, add
             * and subtract return an Underlying.
             */
            public static Int32 and(Int32 lhs, Underlying rhs) {
                return new Int32(lhs.mValue & rhs.mValue);
            }

            public static Int32 or(Int32 lhs, Underlying rhs) {
                return new Int32(lhs.mValue | rhs.mValue);
            }

            public static Underlying bitAnd(Int32 lhs, Underlying rhs) {
                return new Underlying(lhs.mValue & rhs.mValue);
            }

            public static Underlying bitOr(Int32 lhs, Underlying rhs) {
                return new Underlying(lhs.mValue | rhs.mValue);
            }

            public static Underlying xor(Int32 lhs, Underlying rhs) {
                return new Underlying(lhs.mValue ^ rhs.mValue);
            }

            public static Underlying add(Int32 lhs, Underlying rhs) {
                return new Underlying(lhs.mValue + rhs.mValue);
            }

            public static Underlying subtract(Int32 lhs, Underlying rhs) {
                return new Underlying(lhs.mValue - rhs.mValue);
            }

            public static Boolean equals(Int32 lhs, Underlying rhs) {
                return new Boolean(lhs.mValue == rhs.mValue);
            }

            public static Boolean notEquals(Int32 lhs, Underlying rhs) {
                return new Boolean(lhs.mValue != rhs.mValue);
            }

            public static Boolean lessOrEqual(Int32 lhs, Underlying rhs) {
                return new Boolean(lhs.mValue <= rhs.mValue);
            }

            public static Boolean greaterOrEqual(Int32 lhs, Underlying rhs) {
                return new Boolean(lhs.mValue >= rhs.mValue);
            }

            public static Boolean less(Int32 lhs, Underlying rhs) {
                return new Boolean(lhs.mValue < rhs.mValue);
            }

            public static Boolean greater(Int32 lhs, Underlying rhs) {
                return new Boolean(lhs.mValue > rhs.mValue);
            }

            /**
             * fromInt and toInt move the plain code between Int32 and Underlying without checking
             * that it names a mode.
             */
            public static Underlying fromInt(Int32 value) {
                return new Underlying(value.mValue);
            }

            public static Int32 toInt(Underlying value) {
                return new Int32(value.mValue);
            }

            /**
             * The complement of a valid code is not a mode code. Stretch (0) gives -1 and
             * Watermark (4) gives -5, and toMode throws on either.
             */
            public Underlying bitwiseNot() {
                return new Underlying(~mValue);
            }

            public static Underlying bitwiseNotStatic(Underlying value) {
                return new Underlying(~value.mValue);
            }

            /**
             * Returns false for every code, including the five valid ones.
             */
            public boolean isDefined() {
                return false;
            }

            // Non-standard

            public static Underlying fromMode(ImageMode images) {
                // Returns the constant's own wrapper, not a copy. Changing its mValue changes the
                // code that the enum constant carries for every user.
                return images.mUnderlyingValue;
            }

            /**
             * ORs the codes of the set's members. The codes are sequential rather than single
             * bits, so Stretch adds nothing and Clipped (1) with Tile (2) yields 3, the same code
             * as Center.
             */
            public static Underlying combineModes(EnumSet<ImageMode> modes) {
                int value = 0;
                for (ImageMode mode : modes) {
                    value |= mode.mUnderlyingValue.mValue;
                }
                return new Underlying(value);
            }

            /**
             * Linear search by code. A code that matches no constant, such as 7 or -1, raises
             * IllegalArgumentException.
             */
            public static ImageMode toMode(Underlying images) {
                for (ImageMode mode : ImageMode.values()) {
                    if (mode.mUnderlyingValue.mValue == images.mValue) {
                        return mode;
                    }
                }
                throw new IllegalArgumentException();
            }

            /**
             * Takes a mode when all of its bits are still present and removes those bits. Stretch
             * (0) always passes that test. For code 3: Stretch is added and 3 remains, Clipped
             * takes 1 and leaves 2, Tile takes 2 and leaves 0, and Center and Watermark then fail.
             * The result is {Stretch, Clipped, Tile}.
             */
            public static EnumSet<ImageMode> toModeSet(Underlying modes) {
                ImageMode[] values = ImageMode.values();
                // The values are sorted into declaration order, which is also code order, so lower
                // codes are tested and removed first.
                Arrays.sort(values);
                EnumSet<ImageMode> result = EnumSet.noneOf(ImageMode.class);
                int value = modes.mValue;
                for (ImageMode mode : values) {
                    if ((mode.mUnderlyingValue.mValue & value) == mode.mUnderlyingValue.mValue) {
                        value -= mode.mUnderlyingValue.mValue;
                        result.add(mode);
                    }
                }
                return result;
            }

            /**
             * Same as toMode and throws for codes that name no mode.
             */
            public java.lang.Enum<?> toEnum() {
                return toMode(this);
            }

            public EnumSet<?> toEnumSet() {
                return toModeSet(this);
            }

            /**
             * Equal only to another object of exactly this class with the same code. Null or any
             * other class, even one with the same code, gives false.
             */
            protected Boolean valueEquals(Object rhs) {
                if (rhs == null) {
                    return new Boolean(false);
                }

                if (!((java.lang.Object)rhs).getClass().equals(Underlying.class)) {
                    return new Boolean(false);
                }

                return new Boolean(mValue == ((Underlying)rhs).mValue);
            }

            /**
             * Adds the class hash to the code, so equal codes give equal hashes, as valueEquals
             * needs.
             */
            protected Int32 hash() {
                return new Int32(Underlying.class.hashCode() + mValue);
            }

            /**
             * Builds a new assembly object on each call. Callers that compare the results must not
             * rely on identity.
             */
            public static Assembly GetAssembly() {
                return new PelvoRix_WinForms();
            }

        /**
         * Both return a fresh clone, so the caller cannot change this wrapper through the returned
         * value.
         */
        public Enum asEnum()        { return this.cloneUnderlying(); }
        public CloneableValue toStorageValue() { return this.cloneUnderlying(); }
        }

        /**
         * Each constant gets its own wrapper built from the code in its declaration.
         */
        ImageMode(int value) {
            mUnderlyingValue = new Underlying(value);
        }

        /**
         * The reference is final, but the wrapper's mValue is public and mutable. fromMode hands
         * this object out as it is.
         */
        final public Underlying mUnderlyingValue;
    }

    /**
     * Fixed stream identifier used by Java serialization when the class is read back.
     */
    final static private long serialVersionUID = -1580967674L;

    /**
     * Returns whatever DefaultStyles.queryFlag reports, with no extra logic.
     */
    public static Boolean queryFeatureFlag() {
        return DefaultStyles.queryFlag();
    }

    /**
     * The holder keeps the caller's Bounds objects, so assigning into primaryRect changes the
     * caller's primary rectangle in place.
     */
    public static void assignSecondaryToPrimary(PrimaryAndSecondaryRects rects) {
        rects.primaryRect.assign(rects.secondaryRect);
    }

    /**
     * The product is formed as an Int32 and only then widened to Int64 for the division. For 10, 3
     * and 4 the product is 30, and 30 / 4 gives 7.
     */
    public static Int32 mulDivInt(Int32 value, Int32 multiplier, Int32 divisor) {
        return Int32.fromInt64(Int64.divide(Int64.fromInt32(Int32.multiply(value, multiplier)).copy(), Int64.fromInt32(divisor)));
    }

    /**
     * Despite its name, this swaps firstX and secondX. The copy is taken first because assign
     * overwrites the shared Int32 object, and without it both fields would end up equal. The
     * holder stores the caller's objects, so the caller sees the exchange.
     */
    public static void swapYCoords(PointPairInts pair) {
        Int32 temp = pair.firstX.copy();
        pair.firstX.assign(pair.secondX);
        pair.secondX.assign(temp);
    }

    /**
     * swap and normalizePointPair both perform exactly the same exchange as swapYCoords.
     */
    public static void swap(PointPairInts pair) { swapYCoords(pair); }

    public static void normalizePointPair(PointPairInts pair) { swapYCoords(pair); }

    /**
     * Same computation and rounding as mulDivInt.
     */
    public static Int32 mulDiv(Int32 value, Int32 multiplier, Int32 divisor) { return mulDivInt(value, multiplier, divisor); }

    /** Whether the desktop runs in a high-contrast scheme (as the system reports it; false where it reports nothing). */
    public static com.belnevo.sfxnet.System.Boolean isHighContrast() { return new com.belnevo.sfxnet.System.Boolean(java.lang.Boolean.TRUE.equals(java.awt.Toolkit.getDefaultToolkit().getDesktopProperty("win.highContrast.on"))); }

    /**
     * Argument order is alpha, red, green, blue, the same as Color.fromArgb.
     */
    public static Color fromArgb(Int32 alpha, Int32 red, Int32 green, Int32 blue) { return Color.fromArgb(alpha, red, green, blue); }

    /**
     * Same copy-then-assign exchange as swapYCoords. It works on the caller's PointD objects held
     * in the pair, so their contents are swapped.
     */
    public static void swapHandles(HandlePair pair) {
        PointD temp = pair.firstHandle.copy();
        pair.firstHandle.assign(pair.secondHandle);
        pair.secondHandle.assign(temp);
    }

    /**
     * The caller's two Double objects exchange values. The temporary copy keeps the first value
     * after firstValue is overwritten.
     */
    public static void swapDoubles(DoublePair pair) {
        Double temp = pair.firstValue.copy();
        pair.firstValue.assign(pair.secondValue);
        pair.secondValue.assign(temp);
    }

    /**
     * Exchanges the contents of the two Point3D objects in place, so anyone else holding either
     * object sees the new value.
     */
    public static void swapRectPair(RectPair pair) {
        Point3D temp = pair.firstRect.copy();
        pair.firstRect.assign(pair.secondRect);
        pair.secondRect.assign(temp);
    }

    /**
     * Unlike the other swaps, this exchanges the references stored in the pair and leaves the
     * AxisLabel objects themselves unchanged. The caller must read firstCorner and secondCorner
     * back from the pair to see the result.
     */
    public static void swapCornerRefs(CornerRefPair pair) {
        AxisLabel temp = null;
        temp = pair.firstCorner;
        pair.firstCorner = pair.secondCorner;
        pair.secondCorner = temp;
    }

    /**
     * Builds a new regular font on each call from DefaultFontFamily and DefaultFontSize.
     */
    public static Font createDefaultFont() {
        return new Font(DefaultFontFamily, new Single(DefaultFontSize), FontStyle.Regular.mUnderlyingValue.copy());
    }

    /**
     * Reads at most state.length characters starting at state.position. position advances once for
     * each digit used and stays on the first character that stops the parse. Because HexParseState
     * keeps the caller's position object, the advance reaches the caller. For "#80FF0000" starting
     * at 1 with length 2, '8' gives 8, '0' gives 8 * 16 + 0 = 128, and position ends at 3.
     */
    public static Int32 parseHexDigits(HexParseState state) {
        Int32 value = new Int32(0);
        // Hex mode uses base 16. Otherwise the base is 10 and any letter ends the parse.
        Int32 baseValue = (state.hexMode.mValue ? new Int32(16) : new Int32(10)).copy();
        Int32 index = new Int32(0);
        while (Int32.lessThan(index, state.length).mValue) {
            Char digit = state.text.charAt(state.position.copy()).copy();

            // Decimal digits have ASCII codes from 48 ('0') upward, so subtracting 48 gives the
            // digit: '7' is 55 - 48 = 7.
            if (Char.greaterOrEqual(digit, new Char('0')).mValue && Char.lessOrEqual(digit, new Char('9')).mValue) {
                value.assign(Int32.add(Int32.multiply(value, baseValue), Int32.subtract(Int32.fromChar(digit), new Int32(48))));
            }
            else {
                // In decimal mode the first non-digit returns the value read so far, without
                // advancing.
                if (!state.hexMode.mValue) {
                    return value;
                }

                // 'A' to 'F' map to 10 to 15 by subtracting 65 ('A') and adding 10. For example,
                // 'C' is 67 - 65 + 10 = 12.
                if (Char.greaterOrEqual(digit, new Char('A')).mValue && Char.lessOrEqual(digit, new Char('F')).mValue) {
                    value.assign(Int32.add(Int32.multiply(value, baseValue), Int32.add(Int32.subtract(Int32.fromChar(digit), new Int32(65)), new Int32(10))));
                }
                else if (Char.greaterOrEqual(digit, new Char('a')).mValue && Char.lessOrEqual(digit, new Char('f')).mValue) {
                    // Lowercase letters use 97 ('a') the same way, so 'f' is 102 - 97 + 10 = 15.
                    value.assign(Int32.add(Int32.multiply(value, baseValue), Int32.add(Int32.subtract(Int32.fromChar(digit), new Int32(97)), new Int32(10))));
                }
                else {
                    // Any other character ends the parse, returns the value so far and leaves
                    // position on that character.
                    return value;
                }
            }
            // Both counters move together. index limits the count to length, and position shows
            // the caller where reading stopped.
            Int32.postIncrement(index);
            Int32.postIncrement(state.position);
        }
        return value;
    }

    /**
     * A value that does not start with '#' after trimming goes to parseColorString, untrimmed.
     * Otherwise the '#' is not read and the rest must be exactly 8 hex digits (alpha, red,
     * green, blue) or 6 (red, green, blue with alpha 255). Any other count yields Color.empty().
     * Example: 8 digits "80FF0000" give alpha 128, red 255, green 0, blue 0.
     */
    public static Color parseColor(String colorTextInput) {
        // Only the trimmed text is checked for '#' and digit count. A string with leading blanks
        // before '#' is still read as hex.
        String colorText = colorTextInput.trim();
        // An empty or all-blank string has no first character to read and yields Color.empty().
        if (Int32.equalTo(colorText.getLength(), new Int32(0)).mValue) {
            return Color.empty();
        }
        if (Boolean.not(Char.equalTo(colorText.charAt(new Int32(0)), new Char('#'))).mValue) {
            return parseColorString(colorTextInput);
        } else {
            // length counts the characters after '#': "#80FF0000" gives 8 and "#FF0000" gives 6.
            Int32 length = Int32.subtract(colorText.getLength(), new Int32(1)).copy();
            // Reading starts just after the '#'. Each two-digit parse moves this shared position
            // forward by the digits it used.
            Int32 position = new Int32(1);
            Int32 alpha = new Int32(0);
            Int32 red = new Int32(0);
            Int32 green = new Int32(0);
            Int32 blue = new Int32(0);
            if (Int32.equalTo(length, new Int32(8)).mValue) {
                // The state holds this same position object, so parseHexDigits advances position
                // directly. Alpha comes from the first pair.
                HexParseState state = new HexParseState(colorText, position, new Int32(2), new Boolean(true));
                Int32 alphaValue = parseHexDigits(state).copy();
                position.assign(state.position);
                alpha.assign(alphaValue);
            } else if (Int32.equalTo(length, new Int32(6)).mValue) {
                // Six digits carry no alpha, so alpha is fixed at 255 and position stays at 1 for
                // red.
                alpha = new Int32(255);
            } else {
                // Any other digit count, such as "#FFF" (3) or "#" (0), gives Color.empty().
                return Color.empty();
            }

            // Red, green and blue are read in that order, two characters each. A non-hex character
            // ends a pair early and is not skipped, so later pairs start on the same character:
            // "#GG0000" yields alpha 255 with red, green and blue all 0. "#00FF80" yields 0, 255,
            // 128 with alpha 255.
            HexParseState state = new HexParseState(colorText, position, new Int32(2), new Boolean(true));
            Int32 value = parseHexDigits(state).copy();
            position.assign(state.position);
            red.assign(value);
            state = new HexParseState(colorText, position, new Int32(2), new Boolean(true));
            value = parseHexDigits(state).copy();
            position.assign(state.position);
            green.assign(value);
            state = new HexParseState(colorText, position, new Int32(2), new Boolean(true));
            value = parseHexDigits(state).copy();
            position.assign(state.position);
            blue.assign(value);
            // Copies are passed, so the local counters are not tied to the returned color.
            return makeColor(alpha.copy(), red.copy(), green.copy(), blue.copy());
        }
    }

    /**
     * The tag is ignored. Every call returns the same shared PointD.empty object.
     */
    public static PointD emptyPoint(String tag) {
        return PointD.empty;
    }

    public static UInt32 computeRangeFlag(PersistenceContext context, String key, UInt32 lowerBound, UInt32 upperBound, Boolean defaultFlag, Boolean invertFlag) {
        // Starts as true when any upperBound bit is set in lowerBound. For example, lowerBound
        // 0101 and upperBound 0100 give true.
        Boolean adjustedFlag = UInt32.notEqualTo(UInt32.and(lowerBound, upperBound), new UInt32(0L)).copy();
        // When invertFlag is false the flag is flipped, so the value persisted means "bits set" if
        // invertFlag is true and "bits clear" if it is false.
        if (Boolean.not(invertFlag).mValue) {
            adjustedFlag.assign(Boolean.not(adjustedFlag));
        }
        // persistBool may replace the value, for example with a stored one. Reading
        // boolProperty.value afterwards picks up that result.
        PersistenceContext.BoolProperty boolProperty = new PersistenceContext.BoolProperty(key, adjustedFlag, defaultFlag);
        context.persistBool(boolProperty).copy();
        adjustedFlag.assign(boolProperty.value);
        // A false persisted flag toggles invertFlag, and this changes the caller's Boolean object.
        // The result then sets or clears the bits to match the persisted meaning.
        if (Boolean.not(adjustedFlag).mValue) {
            invertFlag.assign(Boolean.not(invertFlag));
        }
        // If the persisted value is unchanged, the bits keep their state. With lowerBound 0101,
        // upperBound 0100 and invertFlag true, the result is 0101. If a persisted value reports
        // the opposite, the bits are cleared and the result is 0001.
        if (invertFlag.mValue) {
            return UInt32.or(lowerBound, upperBound);
        } else {
            return UInt32.and(lowerBound, UInt32.complement(upperBound));
        }
    }

    /**
     * first is the holder's own copy and second is the caller's Size. Only second is written, and
     * it takes first's width and height wherever they differ.
     */
    public static void syncStyles(StylePair values) {
        if (Int32.notEqualTo(values.first.getWidth(), values.second.getWidth()).mValue) {
            values.second.setWidth(values.first.getWidth());
        }

        if (Int32.notEqualTo(values.first.getHeight(), values.second.getHeight()).mValue) {
            values.second.setHeight(values.first.getHeight());
        }
    }

    /**
     * The drawable must also be a BorderOwner, or the cast throws ClassCastException. The paint
     * state's owner is the adornment's host when an adornment is given, and null otherwise.
     */
    public static void applyAdornment(AdornmentPaintParams params) {
        PaintBarState state = new PaintBarState();
        state.parent = (BorderOwner) params.drawable;
        state.flags.owner = Object.notSame(params.adornment, null).mValue ? params.adornment.getHost() : null;

        // The rectangle is passed by reference, so any bounds change the adornment makes reaches
        // the caller's Bounds.
        AdornmentItemParams itemParams = new AdornmentItemParams(state, params.rect, params.adornment, params.color);
        paintAdornmentItem(itemParams);
        state.assign(itemParams.itemState);
        params.rect.assign(itemParams.rect);
    }

    /**
     * With an adornment, it is asked to paint the Background item first. Its changes to bounds,
     * settings and context are copied back into this item's state.
     */
    public static void paintAdornmentItem(AdornmentItemParams params) {
        if (Object.notSame(params.adornment, null).mValue) {
            Adornment.PaintArgs format = new Adornment.PaintArgs(AdornmentItem.Background.mUnderlyingValue, params.itemState.parent, params.rect, params.itemState.flags, params.itemState);
            AdornmentFlags.Underlying shouldPaint = params.adornment.paint(format).copy();
            params.rect.assign(format.bounds);
            params.itemState.flags.assign(format.settings);
            params.itemState.assign(format.context);
            // If the adornment's result includes the Paint flag, the solid background fill is
            // skipped. Any other result falls through to the fill.
            if (AdornmentFlags.Underlying.notEquals(AdornmentFlags.Underlying.bitAnd(shouldPaint, AdornmentFlags.Paint.mUnderlyingValue), new AdornmentFlags.Underlying(0)).mValue)
                return;
        }
            // Reached when there is no adornment or when its result lacks the Paint flag. The
            // rectangle is filled with the item's color, and the brush is disposed right after
            // use.
            Brush backgroundBrush = new SolidBrush(params.color.copy());
            params.itemState.parent.fillRectangle(backgroundBrush, params.rect.copy());
            backgroundBrush.dispose();
    }

    /**
     * Chooses one of the four bevel shades for the border. Effects 1 and 3 give the 6/8 shadow,
     * effect 2 gives the 9/8 light, and effect 4 picks by brightness. Any other code, including 0,
     * gives transparent.
     */
    public static Color computeBorderColor(BorderEffect.Underlying borderEffect, Color baseColor) {
        Color firstBorderColor = new Color();
        Color secondBorderColor = new Color();
        Color thirdBorderColor = new Color();
        Color fourthBorderColor = new Color();
        BevelColors colorsState = new BevelColors(baseColor, firstBorderColor, secondBorderColor, thirdBorderColor, fourthBorderColor);

        computeBevelColors(colorsState);
        firstBorderColor.assign(colorsState.colorOne);
        secondBorderColor.assign(colorsState.colorTwo);
        thirdBorderColor.assign(colorsState.colorThree);
        fourthBorderColor.assign(colorsState.colorFour);
        switch (borderEffect.mValue) {
            case 1:
            case 3:
                return secondBorderColor;

            case 2:
                return thirdBorderColor;

            case 4:
                // On a dark base (brightness below 0.5) effect 4 uses the 6/8 shadow. On a lighter
                // base it uses the 10/8 highlight.
                Double brightness = Double.fromSingle(getColorBrightness(baseColor.copy()));
                if (Double.lessThan(brightness, new Double(0.5)).mValue) {
                    return secondBorderColor;
                } else {
                    return fourthBorderColor;
                }

            default:
                return Color.transparent();
        }
    }

    /**
     * Dispatches on the ImageMode code in params.mode. Codes outside 0 to 4 match no case, and
     * nothing is drawn.
     */
    public static void drawImageByMode(ImageDrawParams params) {
        Int32 xPos = new Int32(0);
        Int32 yPos = new Int32(0);
        Size imageReal = new Size();

        switch (params.mode.mValue) {
            case ImageMode.Underlying.Stretch:
                params.drawable.drawImage(params.image, RectF.fromBounds(params.rect.copy()).copy());
                break;

            case ImageMode.Underlying.Tile:
                // Tiles at the image's own size from the top-left corner. It steps by the image
                // height and width until the rectangle's bottom and right edges are passed, so the
                // last row and column may extend past them.
                imageReal.set(params.image.getSize().copy());
                for (yPos.assign(params.rect.getTop()); Int32.lessThan(yPos, params.rect.getBottom()).mValue; yPos = Int32.add(yPos, imageReal.getHeight())) {
                    for (xPos.assign(params.rect.getLeft()); Int32.lessThan(xPos, params.rect.getRight()).mValue; xPos = Int32.add(xPos, imageReal.getWidth())) {
                        params.drawable.drawImage(params.image, xPos.copy(), yPos.copy());
                    }
                }
                break;

            case ImageMode.Underlying.Clipped:
                // Draws at natural size from the top-left corner with no scaling.
                params.drawable.drawImage(params.image, params.rect.getLeft().copy(), params.rect.getTop().copy());
                break;

            case ImageMode.Underlying.Watermark:
                // drawWatermark scales and centers the image itself and uses params.color only
                // when opacity is 0.
                drawWatermark(params.drawable, params.image, params.rect.copy(), params.color.copy(), params.opacity.copy());
                break;

            case ImageMode.Underlying.Center:
                imageReal.set(params.image.getSize().copy());
                // Half of the spare space goes on each side. A 100-wide rectangle at left 10 with
                // a 40-wide image puts x at 10 + (100 - 40) / 2 = 40. An image larger than the
                // rectangle gets a negative offset.
                xPos = Int32.subtract(params.rect.getWidth(), imageReal.getWidth());
                xPos = Int32.add(params.rect.getLeft(), Int32.divide(xPos, new Int32(2)));
                yPos = Int32.subtract(params.rect.getHeight(), imageReal.getHeight());
                yPos = Int32.add(params.rect.getTop(), Int32.divide(yPos, new Int32(2)));
                params.drawable.drawImage(params.image, xPos.copy(), yPos.copy());
                break;
        }
    }

    /**
     * getObject is always called with true. A missing resource returns null whatever
     * throwIfMissing says.
     */
    public static Object resolveResourceObject(ResourceSource source, String resourceKey, Boolean throwIfMissing) {
        Object resourceValue = source.getObject(resourceKey, new Boolean(true));

        if (Object.areEqual(resourceValue, null).mValue) {
            return null;
        }

        Boolean isString = new Boolean(false);

        if (new Boolean(true).mValue) {
            // Only string values are changed. When throwIfMissing is true, a string is decoded
            // from Base64 and returned as a boxed byte array, otherwise it is returned as it is.
            isString = new Boolean(resourceValue instanceof String);
            if (isString.mValue) {
                if (throwIfMissing.mValue) {
                    return Array.box((java.lang.Object)Base64Codec.fromBase64String((String)resourceValue));
                }
            }
        }

        return resourceValue;
    }

    /**
     * Each channel is raised by 1 before scaling, so 255 maps to 256 * 7 / 8 = 224 and 256 * 6 / 8
     * = 192. A 0 channel stays 0. Alpha is kept.
     */
    public static void computeShadowColors(ShadowColors colorsState) {
        Int32 darkRed = new Int32(0);
        Int32 darkGreen = new Int32(0);
        Int32 darkBlue = new Int32(0);

        darkRed.assign(Int32.add(Int32.fromByte(colorsState.baseColor.getR()), new Int32(1)));
        darkGreen.assign(Int32.add(Int32.fromByte(colorsState.baseColor.getG()), new Int32(1)));
        darkBlue.assign(Int32.add(Int32.fromByte(colorsState.baseColor.getB()), new Int32(1)));

        // The first shade is 7/8 of the raised channels. Base (200, 100, 0) gives 201 * 7 / 8 =
        // 175, 101 * 7 / 8 = 88 and 0.
        colorsState.firstColor.assign(makeColor(Int32.fromByte(colorsState.baseColor.getA().copy()),
                                                   Int32.divide(Int32.multiply(darkRed, new Int32(7)), new Int32(8)).copy(),
                                                   Int32.divide(Int32.multiply(darkGreen, new Int32(7)), new Int32(8)).copy(),
                                                   Int32.divide(Int32.multiply(darkBlue, new Int32(7)), new Int32(8)).copy()));

        // The second shade is 6/8, darker than the first. The same base gives 150, 75 and 0.
        colorsState.secondColor.assign(makeColor(Int32.fromByte(colorsState.baseColor.getA().copy()),
                                                Int32.divide(Int32.multiply(darkRed, new Int32(6)), new Int32(8)).copy(),
                                                Int32.divide(Int32.multiply(darkGreen, new Int32(6)), new Int32(8)).copy(),
                                                Int32.divide(Int32.multiply(darkBlue, new Int32(6)), new Int32(8)).copy()));
    }

    /**
     * Scales each channel up without the +1 used for shadows, so a 0 channel stays 0 and black has
     * no lighter shade. Alpha is kept.
     */
    public static void computeLightColors(LightColors colorsState) {
        Int32 redTemp = new Int32(0);
        Int32 greenTemp = new Int32(0);
        Int32 blueTemp = new Int32(0);

        redTemp.assign(Int32.fromByte(colorsState.baseColor.getR()));
        greenTemp.assign(Int32.fromByte(colorsState.baseColor.getG()));
        blueTemp.assign(Int32.fromByte(colorsState.baseColor.getB()));

        // 9/8 of each channel, capped at 255: (200, 100, 0) gives 225, 112, 0, and 255 would give
        // 286, which is capped to 255.
        colorsState.firstColor.assign(makeColor(Int32.fromByte(colorsState.baseColor.getA().copy()),
                                                   IntOps.minInt(new Int32(255),
                                                       Int32.divide(Int32.multiply(new Int32(9), redTemp), new Int32(8)).copy()).copy(),
                                                   IntOps.minInt(new Int32(255),
                                                       Int32.divide(Int32.multiply(new Int32(9), greenTemp), new Int32(8)).copy()).copy(),
                                                   IntOps.minInt(new Int32(255),
                                                       Int32.divide(Int32.multiply(new Int32(9), blueTemp), new Int32(8)).copy()).copy()));

        // 10/8 of each channel, capped the same way: (200, 100, 0) gives 250, 125, 0.
        colorsState.secondColor.assign(makeColor(Int32.fromByte(colorsState.baseColor.getA().copy()),
                                                IntOps.minInt(new Int32(255),
                                                    Int32.divide(Int32.multiply(new Int32(10), redTemp), new Int32(8)).copy()).copy(),
                                                IntOps.minInt(new Int32(255),
                                                    Int32.divide(Int32.multiply(new Int32(10), greenTemp), new Int32(8)).copy()).copy(),
                                                IntOps.minInt(new Int32(255),
                                                    Int32.divide(Int32.multiply(new Int32(10), blueTemp), new Int32(8)).copy()).copy()));
    }

    /**
     * colorOne and colorTwo receive the 7/8 and 6/8 shadows, and colorThree and colorFour the 9/8
     * and 10/8 lights. The holders carry the caller's Color objects, so they are filled in place.
     */
    public static void computeBevelColors(BevelColors colorsState) {
        ShadowColors resultState = new ShadowColors(colorsState.baseColor, colorsState.colorOne, colorsState.colorTwo);
        computeShadowColors(resultState);
        colorsState.colorOne.assign(resultState.firstColor);
        colorsState.colorTwo.assign(resultState.secondColor);
        LightColors lightState = new LightColors(colorsState.baseColor, colorsState.colorThree, colorsState.colorFour);
        computeLightColors(lightState);
        colorsState.colorThree.assign(lightState.firstColor);
        colorsState.colorFour.assign(lightState.secondColor);
    }

    /**
     * The caller's color object is changed in place and also returned. currentBrightness is read
     * once before the loop, so every delta is measured against the starting color.
     */
    public static Color darkenColorSteps(Color color, Single targetBrightness) {
        Color firstColor = new Color();
        Color secondColor = new Color();
        Color thirdColor = new Color();
        Color fourthColor = new Color();
        Single currentBrightness = getColorBrightness(color.copy()).copy();

        // Runs at most five rounds, and each round derives new shades from the color as the
        // previous round left it.
        for (Int32 step = new Int32(0); Int32.lessThan(step, new Int32(5)).mValue; Int32.postIncrement(step)) {
            BevelColors bevelState = new BevelColors(color, firstColor, secondColor, thirdColor, fourthColor);
            computeBevelColors(bevelState);
            firstColor.assign(bevelState.colorOne);
            secondColor.assign(bevelState.colorTwo);
            thirdColor.assign(bevelState.colorThree);
            fourthColor.assign(bevelState.colorFour);
            Double brightness = Double.fromSingle(currentBrightness);
            // A dark start (brightness below 0.5) takes the 6/8 shadow each round. A light start
            // takes the 10/8 highlight. For black the shadow stays black, the delta is 0, and the
            // first round returns if targetBrightness is above 0.
            if (Double.lessThan(brightness, new Double(0.5)).mValue) {
                color.assign(secondColor);
            } else {
                color.assign(fourthColor);
            }

            Single delta = Single.subtract(getColorBrightness(color.copy()).copy(), currentBrightness).copy();
            delta = IntOps.abs(delta.copy()).copy();
            // Returns as soon as the change from the starting brightness is below
            // targetBrightness. Otherwise the loop ends after the fifth round.
            if (Single.lessThan(delta, targetBrightness).mValue) {
                return color;
            }
        }

        return color;
    }

    /**
     * Only the exact codes 1, 2, 4 and 8 act, moving X, Y, width or height by offset. A combined
     * value such as 3 matches no case and changes nothing. The rectangle is the caller's Bounds,
     * so flags 4 with offset -2 shrink its width by 2.
     */
    public static void applyRepaintOffset(RepaintParams params) {
        switch (params.flags.mValue) {
            case 1:
                params.rect.setX(Int32.add(params.rect.getX(), params.offset));
                break;
            case 2:
                params.rect.setY(Int32.add(params.rect.getY(), params.offset));
                break;
            case 4:
                params.rect.setWidth(Int32.add(params.rect.getWidth(), params.offset));
                break;
            case 8:
                params.rect.setHeight(Int32.add(params.rect.getHeight(), params.offset));
                break;
            default:
                break;
        }
    }

    /**
     * Only entries 0 to 3 are compared, so both arrays need at least four items. An incoming
     * rectangle that is narrower or shorter replaces the whole entry: current 100x50 and incoming
     * 120x40 become 120x40.
     */
    public static void mergeRectArrays(Bounds[] currentRects, Bounds[] incomingRects) {
        for(Int32 index = new Int32(0); Int32.lessThan(index, new Int32(4)).mValue; Int32.postIncrement(index)) {
            if ((Int32.lessThan(incomingRects[index.mValue].getWidth(), currentRects[index.mValue].getWidth())).mValue ||
                 (Int32.lessThan(incomingRects[index.mValue].getHeight(), currentRects[index.mValue].getHeight())).mValue) {
                currentRects[index.mValue].assign(incomingRects[index.mValue]);
            }
        }
    }

    /**
     * The width and height fields of each LayoutRectangle are read as right and bottom edges, as
     * buildSplitRectsFromPair fills them. Entries 4 and 5 are the outer and inner rectangles.
     * Entries 0 to 3 are the strips left of, above, right of and below the inner one.
     */
    public static Bounds[] buildSplitRects(SplitRectPairParams rectPair) {
        Bounds[] result = null;

        result = Bounds.createArray(new Int32(6));

        result[Int32.fromInt16(FourShortBoxed).mValue].setBounds(rectPair.firstRect.left.copy(), rectPair.firstRect.top.copy(), rectPair.firstRect.getWidth().copy(), rectPair.firstRect.getHeight().copy());
        result[Int32.fromInt16(FiveShortBoxed).mValue].setBounds(rectPair.secondRect.left.copy(), rectPair.secondRect.top.copy(), rectPair.secondRect.getWidth().copy(), rectPair.secondRect.getHeight().copy());
        // Left strip: from the outer left edge to one unit before the inner left edge. Outer left
        // 0 and inner left 10 give width 10 - 0 - 1 = 9.
        result[0].setBounds(rectPair.firstRect.left.copy(), rectPair.secondRect.top.copy(), Int32.subtract(Int32.subtract(rectPair.secondRect.left, rectPair.firstRect.left), new Int32(1)).copy(), rectPair.secondRect.getHeight().copy());
        // Top strip: above the inner rectangle, with height inner top minus outer top minus 1.
        // Tops 0 and 5 give 4.
        result[1].setBounds(rectPair.secondRect.left.copy(), rectPair.firstRect.top.copy(), rectPair.secondRect.getWidth().copy(), Int32.subtract(Int32.subtract(rectPair.secondRect.top, rectPair.firstRect.top), new Int32(1)).copy());
        // Right strip: starts one unit past the inner right edge. Inner right 80 and outer right
        // 100 give x 81 and width 100 - 80 - 2 = 18.
        result[2].setBounds(Int32.add(rectPair.secondRect.width, new Int32(1)).copy(), rectPair.secondRect.top.copy(), Int32.subtract(Int32.subtract(rectPair.firstRect.width, rectPair.secondRect.width), new Int32(2)).copy(), rectPair.secondRect.getHeight().copy());
        // Bottom strip: starts one unit past the inner bottom, and its height also subtracts the
        // gap. Bottoms 80 and 65 with gap 3 give y 66 and height 80 - 65 - 2 - 3 = 10.
        result[3].setBounds(rectPair.secondRect.left.copy(), Int32.add(rectPair.secondRect.height, new Int32(1)).copy(), rectPair.secondRect.getWidth().copy(),
        Int32.subtract(Int32.subtract(Int32.subtract(rectPair.firstRect.height, rectPair.secondRect.height), new Int32(2)), rectPair.gap).copy());
        return result;
    }

    public static Bounds[] buildSplitRectsFromPair(SplitRectInputParams inputs) {
        LayoutRectangle firstRect = new LayoutRectangle();
        LayoutRectangle secondRect = new LayoutRectangle();

        // Converts the caller's Bounds into edge form: width holds x + width and height holds y +
        // height, which is the right and bottom edge that buildSplitRects expects.
        firstRect.left.assign(inputs.firstRect.getX());
        firstRect.top.assign(inputs.firstRect.getY());
        firstRect.width.assign(Int32.add(firstRect.left, inputs.firstRect.getWidth()));
        firstRect.height.assign(Int32.add(firstRect.top, inputs.firstRect.getHeight()));

        secondRect.left.assign(inputs.secondRect.getX());
        secondRect.top.assign(inputs.secondRect.getY());
        secondRect.width.assign(Int32.add(secondRect.left, inputs.secondRect.getWidth()));
        secondRect.height.assign(Int32.add(secondRect.top, inputs.secondRect.getHeight()));

        // The caller's Bounds are not changed. Only the new six-entry array carries the result.
        SplitRectPairParams workingPair = new SplitRectPairParams(firstRect, secondRect, inputs.gap);
        Bounds[] buildResult = buildSplitRects(workingPair);
        firstRect.assign(workingPair.firstRect);
        secondRect.assign(workingPair.secondRect);

        return buildResult;
    }

    /**
     * With swapAxes the panel is first made square by shrinking the longer side to the shorter one
     * and centering it. A 200x120 panel gets width 120 and x moved by (200 - 120) / 2 = 40. The
     * half sizes and center are written into the caller's Int32 objects held in the params.
     */
    public static void layoutPanelRects(PanelLayoutParams layout) {
        Int32 adjusterOffset = new Int32(0);
        if (layout.swapAxes.mValue) {
            if (Int32.lessThan(layout.panelRect.getWidth(), layout.panelRect.getHeight()).mValue) {
                adjusterOffset.assign(Int32.divide(Int32.subtract(layout.panelRect.getHeight(), layout.panelRect.getWidth()), new Int32(2)));
                layout.panelRect.setHeight(layout.panelRect.getWidth());
                layout.panelRect.setY(Int32.add(layout.panelRect.getY(), adjusterOffset));
            } else {
                adjusterOffset.assign(Int32.divide(Int32.subtract(layout.panelRect.getWidth(), layout.panelRect.getHeight()), new Int32(2)));
                layout.panelRect.setWidth(layout.panelRect.getHeight());
                layout.panelRect.setX(Int32.add(layout.panelRect.getX(), adjusterOffset));
            }
        }
        // Round the size down to a multiple of 4, then report half-size and center.
        layout.panelRect.setWidth(Int32.subtract(layout.panelRect.getWidth(), Int32.remainder(layout.panelRect.getWidth(), new Int32(4))));
        // A height of 122 loses 122 % 4 = 2 and becomes 120, so halfHeight is 60.
        layout.panelRect.setHeight(Int32.subtract(layout.panelRect.getHeight(), Int32.remainder(layout.panelRect.getHeight(), new Int32(4))));
        adjusterOffset.assign(Int32.divide(layout.panelRect.getWidth(), new Int32(2)));
        layout.halfWidth.assign(adjusterOffset);
        adjusterOffset.assign(Int32.divide(layout.panelRect.getHeight(), new Int32(2)));
        layout.halfHeight.assign(adjusterOffset);
        // The center is the midpoint of the left and right edges, and of the top and bottom edges,
        // after the resizing above.
        adjusterOffset.assign(Int32.divide(Int32.add(layout.panelRect.getRight(), layout.panelRect.getLeft()), new Int32(2)));
        layout.centerX.assign(adjusterOffset);
        adjusterOffset.assign(Int32.divide(Int32.add(layout.panelRect.getTop(), layout.panelRect.getBottom()), new Int32(2)));
        layout.centerY.assign(adjusterOffset);
    }

    /**
     * Applies the upper limit first, then the lower limit, so when lowerLimit exceeds upperLimit
     * the result is lowerLimit. The caller's Double is changed in place and also returned: 7 in
     * [0, 5] becomes 5, and -1 becomes 0.
     */
    public static Double clampDoubleRange(Double value, Double lowerLimit, Double upperLimit) {
        value.assign(IntOps.minDouble(value.copy(), upperLimit.copy()));
        value.assign(IntOps.maxDouble(value.copy(), lowerLimit.copy()));
        return value;
    }

    /**
     * Swaps width and height of the caller's Size in place and does not move anything.
     */
    public static void swapStyleDimensions(StyleHolder holder) {
        Int32 tempVal = new Int32(0);

        tempVal.assign(holder.style.getWidth());
        holder.style.setWidth(holder.style.getHeight());
        holder.style.setHeight(tempVal);
    }

    /**
     * Turns the rectangle a quarter turn about its center. (0, 0, 100, 40) moves x by (100 - 40) /
     * 2 = 30 and y by -30, giving (30, -30, 40, 100) with the center still at (50, 20). Odd
     * differences lose half a unit to integer division.
     */
    public static void rotateZRect(RectHolder holder) {
        Int32 tempVal = new Int32(0);

        holder.rect.setX(Int32.add(holder.rect.getX(), Int32.divide(Int32.subtract(holder.rect.getWidth(), holder.rect.getHeight()), new Int32(2))));
        holder.rect.setY(Int32.add(holder.rect.getY(), Int32.divide(Int32.subtract(holder.rect.getHeight(), holder.rect.getWidth()), new Int32(2))));
        tempVal.assign(holder.rect.getWidth());
        holder.rect.setWidth(holder.rect.getHeight());
        holder.rect.setHeight(tempVal);
    }

    /**
     * Width and height come from style. Horizontal code 0 puts the left edge on rect.x, or the
     * right edge on the rect's right when verticalFlag is set. Code 2 does the reverse, and code 1
     * centers. The vertical codes work the same way but are controlled by horizontalFlag. Any
     * other code leaves that coordinate as new Bounds() has it.
     */
    public static Bounds buildAlignedRect(AlignedRectParams params) {
        Bounds result = new Bounds();

        result.setWidth(params.style.getWidth());
        result.setHeight(params.style.getHeight());

        switch (params.horizontalAlign.mValue) {
            case 0:
                if (params.verticalFlag.mValue) {
                    // The +1 places the rectangle's last column on the rect's right edge value:
                    // right 110 with width 40 gives x 71.
                    result.setX(Int32.add(Int32.subtract(params.rect.getRight(), params.style.getWidth()), new Int32(1)));
                } else {
                    result.setX(params.rect.getX());
                }
                break;
            case 2:
                if (params.verticalFlag.mValue)
                    result.setX(params.rect.getX());
                else
                    result.setX(Int32.add(Int32.subtract(params.rect.getRight(), params.style.getWidth()), new Int32(1)));
                break;
            case 1:
                // Centers on the midpoint of the edges: left 10 and right 110 with width 40 give
                // 60 - 20 = 40.
                result.setX(Int32.subtract(Int32.divide(Int32.add(params.rect.getLeft(), params.rect.getRight()), new Int32(2)), Int32.divide(params.style.getWidth(), new Int32(2))));
                break;
        }

        switch (params.verticalAlign.mValue) {
            case 0:
                if (params.horizontalFlag.mValue) {
                    // The same placement as the horizontal cases on the other axis: bottom minus
                    // height plus 1, top, or the midpoint minus half the height.
                    result.setY(Int32.add(Int32.subtract(params.rect.getBottom(), params.style.getHeight()), new Int32(1)));
                } else {
                    result.setY(params.rect.getY());
                }
                break;
            case 2:
                if (params.horizontalFlag.mValue) {
                    result.setY(params.rect.getY());
                } else {
                    result.setY(Int32.add(Int32.subtract(params.rect.getBottom(), params.style.getHeight()), new Int32(1)));
                }
                break;
            case 1:
                result.setY(Int32.subtract(Int32.divide(Int32.add(params.rect.getTop(), params.rect.getBottom()), new Int32(2)), Int32.divide(params.style.getHeight(), new Int32(2))));
                break;
        }

        return result;
    }

    /**
     * The caller's hostRect is changed in place. It is shrunk by one unit on each side and then
     * becomes the glyph strip at its right end, while the returned rectangle is the area left of
     * the glyph. verticalOffset holds the glyph width from DefaultStyles.
     */
    static public Bounds drawCheckBox(Canvas targetCanvas, Bounds hostRect, Boolean useSolidStyle) {
        Int32 verticalOffset = DefaultStyles.getGlyphWidth().copy();

        PaintHelper.drawBorder(targetCanvas, hostRect.copy(), LayoutKind.standard.mUnderlyingValue.copy());
        // The border is drawn before the inset, so the one-unit inset keeps the glyph and text
        // inside it.
        hostRect.inflate(Int32.negate(new Int32(1)).copy(), Int32.negate(new Int32(1)).copy());
        Bounds resultBounds = hostRect.copy();
        resultBounds.setWidth(Int32.subtract(resultBounds.getWidth(), verticalOffset));
        // The glyph strip starts at the right edge of the returned area, so the two strips touch
        // and together cover the inset host.
        hostRect.setX(resultBounds.getRight());
        hostRect.setWidth(verticalOffset);

        if (SurfaceSupport.isSupported().mValue) {
            SurfaceSupport.drawCheck(targetCanvas, hostRect.copy(), useSolidStyle.mValue ? LineMode.checkedMode.mUnderlyingValue.copy() : LineMode.uncheckedMode.mUnderlyingValue.copy());
        } else {
            // Used when SurfaceSupport reports no support. It draws a button with a fixed width of
            // 16 rather than the glyph width used for the strip.
            PaintHelper.drawButton(targetCanvas, hostRect.getLeft().copy(), hostRect.getTop().copy(), new Int32(16), hostRect.getHeight().copy(), useSolidStyle.mValue ? PatternMode.checkedMode.mUnderlyingValue.copy() : PatternMode.uncheckedMode.mUnderlyingValue.copy());
        }

        return resultBounds;
    }

    /**
     * Draws three layers inward: the palette background over the whole region, a PlotArea2D box
     * inset by 8 and 3 scaled units, and then six color swatches in a row. With highlight set, a
     * highlight rectangle is drawn around the whole region last.
     */
    public static void drawPaletteFrame(Canvas targetCanvas, Bounds region, String paletteName, Boolean highlight) {
        Palette colorPalette = new Palette(paletteName);
        drawColorBorder(targetCanvas, colorPalette.getColor(ElementColor.Background.mUnderlyingValue.copy()).copy(), region.copy());
        Bounds resultBounds = region.copy();
        resultBounds.inflate(Int32.negate(RenderState.scaleToDpi(new Int32(8))).copy(), Int32.negate(RenderState.scaleToDpi(new Int32(3))).copy());
        drawColorBorder(targetCanvas, colorPalette.getColor(ElementColor.PlotArea2D.mUnderlyingValue.copy()).copy(), resultBounds.copy());

        // The highlighted frame uses a smaller inset (2, 2) than the normal one (4, 3), so its
        // swatches sit closer to the box edges.
        if (highlight.mValue)
            resultBounds.inflate(Int32.negate(RenderState.scaleToDpi(new Int32(2))).copy(), Int32.negate(RenderState.scaleToDpi(new Int32(2))).copy());
        else
            resultBounds.inflate(Int32.negate(RenderState.scaleToDpi(new Int32(4))).copy(), Int32.negate(RenderState.scaleToDpi(new Int32(3))).copy());

        // Each swatch is a sixth of the inner width, minus 4 scaled units for spacing, plus 1.
        // With scaleToDpi returning its argument, an inner width of 120 gives 120 / 6 - 4 + 1 =
        // 17, and each step to the next swatch is 17 + 4 = 21.
        resultBounds.setWidth(Int32.add(Int32.subtract(Int32.divide(resultBounds.getWidth(), new Int32(6)), RenderState.scaleToDpi(new Int32(4))), new Int32(1)));
        for (Int32 colorIndex = new Int32(0); Int32.lessThan(colorIndex, new Int32(6)).mValue; Int32.postIncrement(colorIndex)) {
            drawColorBorder(targetCanvas, colorPalette.getColorAt(colorIndex.copy()).copy(), resultBounds.copy());
            resultBounds.setX(Int32.add(resultBounds.getX(), Int32.add(resultBounds.getWidth(), RenderState.scaleToDpi(new Int32(4)))));
        }
        if (highlight.mValue) {
            targetCanvas.drawRectangle(SystemPens.getHighlight(), region.copy());
        }
    }

    /**
     * A transparent fill draws nothing. Otherwise the rectangle is filled with the color and
     * outlined with a one-unit pen in its 6/8 shadow shade. Both drawing objects are disposed
     * before returning.
     */
    public static void drawColorBorder(Canvas targetCanvas, Color fillColor, Bounds targetBounds) {
        Brush fillBrush = null;
        Pen borderPen = null;
        Color primaryBorderColor = new Color();
        Color secondaryBorderColor = new Color();
        ShadowColors shadowState = null;
        if (Color.equalTo(fillColor.copy(), Color.transparent().copy()).mValue) {
            return;
        }
        shadowState = new ShadowColors(fillColor, primaryBorderColor, secondaryBorderColor);
        computeShadowColors(shadowState);
        primaryBorderColor.assign(shadowState.firstColor);
        secondaryBorderColor.assign(shadowState.secondColor);
        fillBrush = new SolidBrush(fillColor.copy());
        borderPen = new Pen(secondaryBorderColor.copy(), new Single(1.0F));
        targetCanvas.fillRectangle(fillBrush, targetBounds.copy());
        targetCanvas.drawRectangle(borderPen, targetBounds.copy());
        fillBrush.dispose();
        borderPen.dispose();
    }

    /**
     * A null source, or one that is not a RuntimeContext, gets a canvas made from the
     * IntPtr.Zero handle, so a GraphicsContext is always returned.
     */
    public static RenderOptions wrapDrawing(Object source) {
        RenderOptions drawing = null;
        RuntimeContext drawState = source instanceof RuntimeContext ? (RuntimeContext)source : null;
        Canvas targetCanvas = null;
        if (RuntimeContext.notSame(drawState, null).mValue) {
            targetCanvas = drawState.getCanvas();
        } else {
            targetCanvas = Canvas.fromHandle(IntPtr.Zero.copy());
        }
        drawing = new GraphicsContext(targetCanvas);
        return drawing;
    }

    /**
     * Delegates to AttributeUtils.createPaintArgs with the same source, font and index.
     */
    public static DrawItemEventArgs createTextItem(DrawItemArgs source, Font font, Int32 index) {
        return AttributeUtils.createPaintArgs(source, font, index);
    }

    /**
     * Width and height are copied before being passed, so the caller's Int32 objects are not
     * handed on.
     */
    public static TextMeasureEventArgs createFontItem(com.belnevo.sfxnet.internal.MeasureItemEventArgs source, Font font, Int32 width, Int32 height) {
        return AttributeUtils.createMeasureArgs(source, font, width.copy(), height.copy());
    }

    /**
     * The update is bracketed by beginUpdate and endUpdate, and all three calls run only when
     * isValid accepts the context's handle.
     */
    public static void notifyLayoutChange(RuntimeContext context, Int32 kind, IntPtr bounds) {
        if (DrawingGeometry.isValid(context.getHandle().copy()).mValue) {
            DrawingGeometry.beginUpdate();
            DrawingGeometry.update(kind.copy(), bounds.copy());
            DrawingGeometry.endUpdate();
        }
    }

    /**
     * Shows a font dialog that starts with the holder's font. Only an OK result replaces the font.
     * ownedFlag is replaced by a new Boolean rather than assigned, so a Boolean that the caller
     * passed into FontHolder keeps its old value. Fonts marked owned here are the ones a holder
     * passed to disposeFontIfOwned would free.
     */
    public static Font ensureFontCopy(FontHolder holder) {
        TextState sourceInfo = new TextState();
        sourceInfo.setFont(holder.font);
        if ((DialogResult.Underlying.equal(sourceInfo.showDialog(null), DialogResult.OK.mUnderlyingValue).mValue)) {
            holder.font = sourceInfo.getFont();
            holder.ownedFlag = new Boolean(true);
        } else {
            holder.ownedFlag = new Boolean(false);
        }
        return holder.font;
    }

    /**
     * Returns the click count, the same as getClickCount.
     */
    public static Int32 getIntFromInfo(MouseEventArgs source) {
        return source.getClicks();
    }

    /**
     * True for a double click when the modifier keys, masked to Shift, Control and the 262144 bit,
     * equal that whole mask, meaning all three are held. Other modifiers outside the mask do not
     * affect the result, and unlike isAboutClick the mouse button is not checked.
     */
    public static Boolean isFlagSet(MouseEventArgs source) {
        return new Boolean(Int32.equalTo(getIntFromInfo(source), new Int32(2)).mValue &&
                        (ConversionHelper.Underlying.equal(ConversionHelper.Underlying.and(RuntimeContext.getModifierKeys(), ConversionHelper.Underlying.or(ConversionHelper.Underlying.or(ConversionHelper.Shift.mUnderlyingValue, ConversionHelper.Control.mUnderlyingValue), new ConversionHelper.Underlying(262144))), ConversionHelper.Underlying.or(ConversionHelper.Underlying.or(ConversionHelper.Shift.mUnderlyingValue, ConversionHelper.Control.mUnderlyingValue), new ConversionHelper.Underlying(262144)))).mValue);
    }

    /**
     * Adds the values in the order Enum.getValues returns them. The visible count is the number
     * added, capped at 12, so a 20-value enum shows 12 rows.
     */
    public static void appendEnumValues(ItemBuilder target, Type enumType) {
        Array enumValues = Enum.getValues(enumType);
        Int32 index = new Int32(0);
        Enumerator enumerator = ((Array)Array.getEnumerable((java.lang.Object)enumValues)).getEnumerator();
        while (Boolean.equalTo(enumerator.moveNext(), new Boolean(true)).mValue) {
            Object currentValue = enumerator.getCurrent();
            target.getItems().add(currentValue);
            Int32.postIncrement(index);
        }
        target.setVisibleCount(IntOps.minInt(index.copy(), new Int32(12)));
    }

    /**
     * Adds every integer from lowerValue to upperValue inclusive, and the visible count is upper -
     * lower + 1. 1 to 5 adds five items with count 5. When lowerValue is greater than upperValue
     * nothing is added and the count is 0 or negative: 5 to 3 gives -1.
     */
    public static void appendIntRange(ItemBuilder target, Int32 lowerValue, Int32 upperValue) {
        Int32 iter = new Int32(0);
        iter.assign(lowerValue);
        while (Int32.lessOrEqual(iter, upperValue).mValue) {
            target.getItems().add(iter.copy());
            Int32.postIncrement(iter);
        }
        target.setVisibleCount(Int32.add(Int32.subtract(upperValue, lowerValue), new Int32(1)));
    }

    /**
     * Formats once for each index from 0 to repetitions - 1 with the context's culture, passing
     * the index as the only argument. Each string goes through context.localize. The visible count
     * equals repetitions.
     */
    public static void appendFormattedStrings(ItemBuilder target, ChartContext context, String formatString, Int32 repetitions) {
        CultureInfo current = null;
        current = context.getCulture();
        for (Int32 index = new Int32(0); Int32.lessThan(index, repetitions).mValue; Int32.postIncrement(index)) {
            target.getItems().add(context.localize(String.format(current, formatString, new Object[] { index })));
        }
        target.setVisibleCount(repetitions);
    }

    /**
     * Disposes only a font marked as owned, and nulls the field so a second call finds nothing to
     * dispose. ownedFlag stays true afterwards.
     */
    public static void disposeFontIfOwned(OwnedFontHolder target) {
        if (target.ownedFlag.mValue && Font.notSame(target.font, null).mValue) {
            target.font.dispose();
            target.font = null;
        }
    }

    /**
     * Objects that are not Renderable, and null, are ignored.
     */
    // Whether the platform lacks text smoothing (the server's ChartRenderHelper.isUnsupported): Java 2D
    // smooths text on every platform, so it never is.
    public static Boolean isTextSmoothingDisabled() { return new Boolean(false); }

    // A resource of the set, looked up ignoring case (the server's ChartRenderHelper.getObjectValue; its
    // decoding step is for platforms without text smoothing, which Java 2D never is).
    public static Object readResource(com.belnevo.sfxnet.internal.ResourceSet store, String key, Boolean notify) { return store.getObject(key, new Boolean(true)); }

    public static void disposeQuietly(Object target) {
        Renderable cleanupTarget = target instanceof Renderable ? (Renderable)target : null;
        if (Object.notSame(cleanupTarget, null).mValue) {
            cleanupTarget.dispose();
        }
    }

    // Returns the name unchanged.
    public static String passThroughString(CultureInfo info,
                                           String rName,
                                           GetInfoStringFlag.Underlying flag) {
        return rName;
    }

    /**
     * True for Top and Bottom only. Every other area, including Left and Right, gives false.
     */
    public static Boolean isVerticalDock(DockArea.Underlying area) {
        return new Boolean((DockArea.Underlying.equals(area, DockArea.Top.mUnderlyingValue)).mValue ||
                       (DockArea.Underlying.equals(area, DockArea.Bottom.mUnderlyingValue)).mValue);
    }

    /**
     * True for Left and Right only. This is the counterpart of isVerticalDock.
     */
    public static Boolean isHorizontalDock(DockArea.Underlying area) {
        return new Boolean((DockArea.Underlying.equals(area, DockArea.Left.mUnderlyingValue)).mValue ||
                       (DockArea.Underlying.equals(area, DockArea.Right.mUnderlyingValue)).mValue);
        }

    /**
     * Restores the target from the byte array stored under "Data". The target must implement
     * IPersistable, or the cast throws ClassCastException. persist is called with false on this
     * path and with true in readStateFrom. Both paths set version -1 and the same compatibility
     * value, so a payload written by one can be read by the other.
     */
    public static void writeStateTo(Object target, SerializationInfo state) {
        Byte[] rawBytes = (Byte[])Array.unwrap((Array)state.getValue(new String("Data"), Type.fromClass(Byte[].class)));
        MemoryBuffer buffer = new MemoryBuffer(rawBytes, new Boolean(false));
        ChartObjectSerializer serializer = new ChartObjectSerializer(buffer);
        serializer.setVersion(Int32.negate(new Int32(1)));
        serializer.setCompatibility(Chart.defaultPaddingValue);
        ((IPersistable)target).persist(new Boolean(false), serializer);
        // The serializer is closed once persist has returned. If persist throws, it is not closed.
        serializer.close();
    }

    /**
     * Saves the target into a fresh buffer and stores the bytes in state under "Data", the key
     * writeStateTo reads.
     */
    public static void readStateFrom(Object target, SerializationInfo state) {
        MemoryBuffer buffer = new MemoryBuffer();
        BinaryStateWriter writer = new BinaryStateWriter(buffer);
        writer.setVersion(Int32.negate(new Int32(1)));
        writer.setCompatibility(Chart.defaultPaddingValue);
        ((IPersistable)target).persist(new Boolean(true), writer);
        Byte[] rawBytes = buffer.toArray();
        state.addValue(new String("Data"), Array.box((java.lang.Object)rawBytes));
        // The writer is disposed only after the buffer's bytes have been copied out with toArray.
        writer.dispose();
    }

    public static Boolean isNullOrEmptyString(String value) {
        return String.isNullOrEmpty(value);
    }

    /**
     * Parses an exact format with style 0. converter.result is written into the caller's DateTime
     * object whether or not parsing succeeded, so callers should check the returned flag before
     * using it.
     */
    public static Boolean parseDateTimeValue(DateTimeParams source) {
        DateTime.ParseArgs converter = new DateTime.ParseArgs(source.name, source.format, source.culture, new DateTimeStyles.DateTimeStyle(0), source.time);
        Boolean success = DateTime.tryParseExact(converter).copy();
        source.time.assign(converter.result);
        return success;
    }

    /**
     * As with dates, converter.result is written into the caller's Boolean whatever tryParse
     * reports. The return value tells whether the text was read.
     */
    public static Boolean parseBooleanValue(BooleanParams source) {
        Boolean.ParseArgs converter = new Boolean.ParseArgs(source.text, source.flag);
        Boolean success = Boolean.tryParse(converter).copy();
        source.flag.assign(converter.result);
        return success;
    }

    public static Boolean isNeutralCulture(CultureInfo info) {
        return info.isNeutralCulture();
    }

    /**
     * Encodes with the default TextEncoding and converts the short array it returns into Byte
     * objects.
     */
    public static Byte[] toByteArray(String value) {
        return Byte.fromShortArray(TextEncoding.getDefault().getBytes(value));
    }

    public static void drawScrollBar(RuntimeContext context, Int32 orientation, Int32 mode, Bounds buttonRegion, ScrollType.Underlying scrollMode) {
        // scrollBounds holds the region as left, top, right and bottom edges rather than position
        // and size.
        DrawingGeometry.GeometryIntRect scrollBounds = new DrawingGeometry.GeometryIntRect();
        DrawingGeometry.GeometryIntRect dataBounds = new DrawingGeometry.GeometryIntRect();
        scrollBounds.init();
        scrollBounds.left.assign(buttonRegion.getX());
        scrollBounds.top.assign(buttonRegion.getY());
        scrollBounds.right.assign(buttonRegion.getRight());
        scrollBounds.bottom.assign(buttonRegion.getBottom());
        // orientation and mode fill the offsetX and offsetY slots, the region rectangle is given
        // as both primaryRect and secondaryRect, and the scroll type becomes sizeValue.
        DrawingGeometry.GeometryLayoutParams params =
            new DrawingGeometry.GeometryLayoutParams(context.getHandle(), orientation, mode, scrollBounds, scrollBounds,
                                                     IntPtr.Zero, dataBounds, ScrollType.Underlying.toInt(scrollMode));
        // ScrollWindowEx is a Windows call: Swing cannot move the drawn pixels, so the whole scrolled
        // region is invalidated and repainted in its new place.
        context.invalidate(buttonRegion);
            // Copies the params' rectangles back into the local edge rectangles after the region
            // is invalidated.
            scrollBounds.copyFrom(params.primaryRect);
            scrollBounds.copyFrom(params.secondaryRect);
            dataBounds.copyFrom(params.thirdRect);

    }

    /**
     * SetClipboardData of a metafile handle (format 14, CF_ENHMETAFILE) for owner: the handle is put
     * on the runtime's clipboard stand-in, which holds it in place of what was there.
     */
    public static void setClipboardData(RuntimeContext owner, Int32 format, IntPtr handle) { com.belnevo.sfxnet.internal.LocalClipboard.setDataObject(handle, true); }

    /**
     * toOADate and fromOADate convert between DateTime and the double date form that DateTime
     * itself defines.
     */
    public static Double toOADate(DateTime value) { return value.toOADate(); }
    public static DateTime fromOADate(Double value) { return DateTime.fromOADate(value.copy()); }
    /**
     * parseColor sends any text that does not start with '#' here, untrimmed, and Color.parse
     * decides its meaning.
     */
    public static Color parseColorString(String value) { return Color.parse(value); }
    /**
     * Every channel is copied before Color.fromArgb is called, so the caller's Int32 objects are
     * not handed on.
     */
    public static Color makeColor(Int32 alpha, Int32 red, Int32 green, Int32 blue) { return Color.fromArgb(alpha.copy(), red.copy(), green.copy(), blue.copy()); }
    public static Color withAlpha(Int32 alpha, Color source) { return Color.withAlpha(alpha.copy(), source.copy()); }
    public static Pen createStrokeFromColor(Color color, Single thickness) { return new Pen(color.copy(), thickness.copy()); }
    /**
     * Both brush helpers return a clone, so the caller owns the copy and must dispose it apart
     * from the source.
     */
    public static Brush createStrokeFromBrush(Brush source) { return cloneStroke(source); }
    public static Brush cloneStroke(Brush source) { return (Brush)source.clone(); }
    /**
     * Compares the pen's dash style with the Solid code. Any other dash style gives false.
     */
    public static Boolean isSolidStroke(Pen source) { return new Boolean(source.getDashStyle() == DashStyle.Solid.mUnderlyingValue.mValue); }
    /**
     * Tries the assembly's version string first. A MetadataException, or an empty string, falls
     * back to the version in the assembly name.
     */
    public static AssemblyVersion getAssemblyVersionInfo() {
        Assembly currentAssembly = Type.fromClass(ChartDrawingHelper.class).getAssembly();
        AssemblyVersion result = null;

        try {
            result = readAssemblyVersion(currentAssembly);
        } catch(MetadataException err) {
            result = null;
        }

        if (AssemblyVersion.same(result, null).mValue) {
            result = currentAssembly.getAssemblyName().getVersion();
        }

        return result;
    }

    /**
     * Parses the version string and rebuilds it from its four parts (major, minor, build,
     * revision). A null or empty string gives null, which the caller treats as a reason to fall
     * back.
     */
    private static AssemblyVersion readAssemblyVersion(Assembly moduleToLoad) {
        if ((Boolean.not(String.isNullOrEmpty(moduleToLoad.getVersionString()))).mValue) {
            AssemblyVersion versionParser = new AssemblyVersion(moduleToLoad.getVersionString());
            return new AssemblyVersion(versionParser.getMajor().copy(), versionParser.getMinor().copy(), versionParser.getBuild().copy(), versionParser.getRevision().copy());
        }
        return null;
    }

    /**
     * Overwrites the caller's border Color with the effect color. The new stroke is a solid one of
     * that color (strokes held as brushes are drawn one unit wide and solid).
     */
    public static Brush createShadowStroke(Brush source, Color border, BorderEffect.Underlying effect) {
        Brush resultPen = null;
        // Effect codes that computeBorderColor does not handle, including 0, turn the caller's
        // border color transparent.
        border.assign(computeBorderColor(effect.copy(), border.copy()));
        resultPen = new SolidBrush(border.copy());
        return resultPen;
    }

    /**
     * Returns Color.getBrightness, which the shade helpers compare with 0.5 to pick dark or light
     * variants.
     */
    public static Single getColorBrightness(Color color) {
        return color.getBrightness();
    }

    /**
     * An opacity of 0 means automatic: 0.1 when the color is dark (brightness below 0.5) and 0.075
     * when it is light. Any other value is used as given.
     */
    public static void drawWatermark(RenderOptions target, Image image, Bounds region, Color color, Single opacity) {
        ImageAttributes effects = new ImageAttributes();
        ColorMatrix matrix = new ColorMatrix();
        if (Single.equal(opacity, new Single(0.0F)).mValue) {
            matrix.setOpacity(Double.lessThan(Double.fromSingle(getColorBrightness(color.copy())), new Double(0.5)).mValue ? new Single(0.1F) : new Single(0.075F));
        } else {
            matrix.setOpacity(opacity);
        }
        effects.setColorMatrix(matrix, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy());
        Int32 imageWidth = image.getWidth().copy();
        Int32 imageHeight = image.getHeight().copy();
        Int32 regionWidth = region.getWidth().copy();
        Int32 regionHeight = region.getHeight().copy();
        Bounds imageBounds = new Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
        // Fit the image into 80% of the region, keeping its aspect ratio, and center it.
        if (Int32.lessOrEqual(Int32.multiply(regionWidth, imageHeight), Int32.multiply(regionHeight, imageWidth)).mValue) {
            imageBounds.setX(Int32.add(region.getX(), Int32.divide(regionWidth, new Int32(10))));
            imageBounds.setWidth(Int32.subtract(regionWidth, Int32.divide(regionWidth, new Int32(5))));
            imageBounds.setHeight(Int32.divide(Int32.multiply(imageBounds.getWidth(), imageHeight), imageWidth));
            imageBounds.setY(Int32.add(region.getY(), Int32.divide(Int32.subtract(regionHeight, imageBounds.getHeight()), new Int32(2))));
        } else {
            // Otherwise height limits the fit. A 200x100 region with a 50x50 image gives height
            // 80, y + 10, width 80 * 50 / 50 = 80 and x + (200 - 80) / 2 = 60.
            imageBounds.setY(Int32.add(region.getY(), Int32.divide(regionHeight, new Int32(10))));
            imageBounds.setHeight(Int32.subtract(regionHeight, Int32.divide(regionHeight, new Int32(5))));
            imageBounds.setWidth(Int32.divide(Int32.multiply(imageBounds.getHeight(), imageWidth), imageHeight));
            imageBounds.setX(Int32.add(region.getX(), Int32.divide(Int32.subtract(regionWidth, imageBounds.getWidth()), new Int32(2))));
        }
        // The whole source image, from (0, 0) at its pixel size, is scaled into imageBounds with
        // the opacity matrix applied. The attributes are disposed right after the draw.
        target.getGraphics().drawImage(image, imageBounds.copy(), new Int32(0), new Int32(0), imageWidth.copy(), imageHeight.copy(),
                GraphicsUnit.Pixel.mUnderlyingValue.copy(), effects);
        effects.dispose();
    }

    /**
     * Returns IntOps.pow of copies of the two values, so neither argument is changed.
     */
    public static Double combine(Double first, Double second) {
        return IntOps.pow(first.copy(), second.copy());
    }

    /**
     * Returns the same Int32 object it was given, not a copy, so later changes to either reference
     * affect both.
     */
    public static Int32 passThroughInt(Int32 value) {
        return value;
    }

    /**
     * Like ImageMode.Underlying.GetAssembly, this returns a new assembly object on every call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    /**
     * Keeps the caller's Bounds objects, not copies, so assignSecondaryToPrimary changes the
     * caller's primary rectangle.
     */
    public static class PrimaryAndSecondaryRects {
        public Bounds primaryRect = new Bounds();
        public Bounds secondaryRect = new Bounds();

        public PrimaryAndSecondaryRects(Bounds primarySource, Bounds secondarySource) {
            super();
            this.primaryRect = primarySource;
            this.secondaryRect = secondarySource;
        }
    }

    /**
     * Stores the caller's Int32 objects. swapYCoords exchanges their values in place, so the
     * caller sees the swap through its own variables.
     */
    public static class PointPairInts {
        public Int32 firstX = new Int32(0);
        public Int32 secondX = new Int32(0);

        public PointPairInts(Int32 a, Int32 b) {
            super();
            this.firstX = a;
            this.secondX = b;
        }
    }

    /**
     * Keeps the caller's PointD objects, and swapHandles exchanges their contents.
     */
    public static class HandlePair {
        public PointD firstHandle = new PointD();
        public PointD secondHandle = new PointD();

        public HandlePair(PointD a, PointD b) {
            super();
            this.firstHandle = a;
            this.secondHandle = b;
        }
    }

    /**
     * Keeps the caller's Double objects, and swapDoubles exchanges their values in place.
     */
    public static class DoublePair {
        public Double firstValue = new Double(0.0d);
        public Double secondValue = new Double(0.0d);

        public DoublePair(Double a, Double b) {
            super();
            this.firstValue = a;
            this.secondValue = b;
        }
    }

    /**
     * Keeps the caller's Point3D objects, and swapRectPair copies their contents across.
     */
    public static class RectPair {
        public Point3D firstRect = new Point3D();
        public Point3D secondRect = new Point3D();

        public RectPair(Point3D a, Point3D b) {
            super();
            this.firstRect = a;
            this.secondRect = b;
        }
    }

    /**
     * Holds references that swapCornerRefs exchanges. The AxisLabel objects themselves are not
     * changed.
     */
    public static class CornerRefPair {
        public AxisLabel firstCorner = null;
        public AxisLabel secondCorner = null;

        public CornerRefPair(AxisLabel firstSource, AxisLabel secondSource) {
            super();
            this.firstCorner = firstSource;
            this.secondCorner = secondSource;
        }
    }

    /**
     * position is the caller's Int32, so parsing advances it for the caller too. length and
     * hexMode are copied into the state's own objects.
     */
    public static class HexParseState {
        public String text = null;
        public Int32 position = new Int32(0);
        public Int32 length = new Int32(0);
        public Boolean hexMode = new Boolean(false);

        public HexParseState(String value, Int32 index, Int32 limit, Boolean allowHex) {
            super();
            this.text = value;
            this.position = index;
            this.length.assign(limit);
            this.hexMode.assign(allowHex);
        }
    }

    /**
     * first is a copy of master, and second is the caller's object. syncStyles writes only second.
     */
    public static class StylePair {
        public Size first = new Size();
        public Size second = new Size();

        public StylePair(Size master, Size childCopy) {
            super();
            this.first.assign(master);
            this.second = childCopy;
        }
    }

    /**
     * rect is the caller's Bounds, so adornment changes reach it. color is copied.
     */
    public static class AdornmentPaintParams {
        public RenderOptions drawable = null;
        public Bounds rect = new Bounds();
        public Adornment adornment = null;
        public Color color = new Color();

        public AdornmentPaintParams(RenderOptions canvas, Bounds region, Adornment source, Color fillColor) {
            super();
            this.drawable = canvas;
            this.rect = region;
            this.adornment = source;
            this.color.assign(fillColor);
        }
    }

    /**
     * itemState and rect are the caller's objects and change in place. color is copied, so later
     * changes to the source color do not affect the fill.
     */
    public static class AdornmentItemParams {
        public PaintBarState itemState = new PaintBarState();
        public Bounds rect = new Bounds();
        public Adornment adornment = null;
        public Color color = new Color();

        public AdornmentItemParams(PaintBarState source, Bounds region, Adornment decorator, Color backgroundColor) {
            super();
            this.itemState = source;
            this.rect = region;
            this.adornment = decorator;
            this.color.assign(backgroundColor);
        }
    }

    /**
     * rect and image are the caller's objects. mode, color and opacity are copied when the params
     * are built.
     */
    public static class ImageDrawParams {
        public RenderOptions drawable = null;
        public Bounds rect = new Bounds();
        public Image image = null;
        public ImageMode.Underlying mode = new ImageMode.Underlying();
        public Color color = new Color();
        public Single opacity = new Single(0.0F);

        public ImageDrawParams(RenderOptions canvas, Bounds region, Image source, ImageMode.Underlying scaleMode, Color tint, Single alpha) {
            super();
            this.drawable = canvas;
            this.rect = region;
            this.image = source;
            this.mode.copyFrom(scaleMode);
            this.color.assign(tint);
            this.opacity.assign(alpha);
        }
    }

    /**
     * baseColor is copied, while firstColor and secondColor are the caller's Color objects that
     * computeShadowColors fills.
     */
    public static class ShadowColors {
        public Color baseColor = new Color();
        public Color firstColor = new Color();
        public Color secondColor = new Color();

        public ShadowColors(Color source, Color shadowSource, Color lightSource) {
            super();
            this.baseColor.assign(source);
            this.firstColor = shadowSource;
            this.secondColor = lightSource;
        }
    }

    /**
     * Same sharing as ShadowColors: base copied, both result colors are the caller's objects.
     */
    public static class LightColors {
        public Color baseColor = new Color();
        public Color firstColor = new Color();
        public Color secondColor = new Color();

        public LightColors(Color source, Color highlightSource, Color highlightAltSource) {
            super();
            this.baseColor.assign(source);
            this.firstColor = highlightSource;
            this.secondColor = highlightAltSource;
        }
    }

    /**
     * The four result colors are the caller's objects, filled in place by computeBevelColors. The
     * base is copied.
     */
    public static class BevelColors {
        public Color baseColor = new Color();
        public Color colorOne = new Color();
        public Color colorTwo = new Color();
        public Color colorThree = new Color();
        public Color colorFour = new Color();

        public BevelColors(Color base, Color a, Color b, Color c, Color d) {
            super();
            this.baseColor.assign(base);
            this.colorOne = a;
            this.colorTwo = b;
            this.colorThree = c;
            this.colorFour = d;
        }
    }

    /**
     * rect is shared with the caller. flags and offset are copied when the params are built.
     */
    public static class RepaintParams {
        public Bounds rect = new Bounds();
        public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();
        public Int32 offset = new Int32(0);

        public RepaintParams(Bounds region, RepaintFlags.Underlying repaintFlags, Int32 pixels) {
            super();
            this.rect = region;
            this.flags.copyFrom(repaintFlags);
            this.offset.assign(pixels);
        }
    }

    /**
     * The rectangles are shared references. gap is copied, and buildSplitRects subtracts it only
     * from the bottom strip's height.
     */
    public static class SplitRectPairParams {
        public LayoutRectangle firstRect = new LayoutRectangle();
        public LayoutRectangle secondRect = new LayoutRectangle();
        public Int32 gap = new Int32(0);

        public SplitRectPairParams(LayoutRectangle a, LayoutRectangle b, Int32 spacing) {
            super();
            this.firstRect = a;
            this.secondRect = b;
            this.gap.assign(spacing);
        }
    }

    /**
     * Plain position-and-size rectangles. buildSplitRectsFromPair converts them to edge form
     * before splitting.
     */
    public static class SplitRectInputParams {
        public Bounds firstRect = new Bounds();
        public Bounds secondRect = new Bounds();
        public Int32 gap = new Int32(0);

        public SplitRectInputParams(Bounds a, Bounds b, Int32 spacing) {
            super();
            this.firstRect = a;
            this.secondRect = b;
            this.gap.assign(spacing);
        }
    }

    /**
     * centerX, centerY, halfWidth and halfHeight are the caller's Int32 objects, which
     * layoutPanelRects fills. swapAxes is copied.
     */
    public static class PanelLayoutParams {
        public Bounds panelRect = new Bounds();
        public Int32 centerX = new Int32(0);
        public Int32 centerY = new Int32(0);
        public Int32 halfWidth = new Int32(0);
        public Int32 halfHeight = new Int32(0);
        public Boolean swapAxes = new Boolean(false);

        public PanelLayoutParams(Bounds region, Int32 x, Int32 y, Int32 width, Int32 height, Boolean orientationSwap) {
            super();
            this.panelRect = region;
            this.centerX = x;
            this.centerY = y;
            this.halfWidth = width;
            this.halfHeight = height;
            this.swapAxes.assign(orientationSwap);
        }
    }

    /**
     * Holds the caller's Size, which swapStyleDimensions changes in place.
     */
    public static class StyleHolder {
        public Size style = new Size();

        public StyleHolder(Size style) {
            super();
            this.style = style;
        }
    }

    /**
     * Holds the caller's Bounds, which rotateZRect moves and resizes in place.
     */
    public static class RectHolder {
        public Bounds rect = new Bounds();

        public RectHolder(Bounds bounds) {
            super();
            this.rect = bounds;
        }
    }

    /**
     * rect and style are the caller's objects and are only read. The alignment codes and flags are
     * copied.
     */
    public static class AlignedRectParams {
        public Bounds rect = new Bounds();
        public Size style = new Size();
        public StringAlignment.Underlying horizontalAlign = new StringAlignment.Underlying();
        public StringAlignment.Underlying verticalAlign = new StringAlignment.Underlying();
        public Boolean horizontalFlag = new Boolean(false);
        public Boolean verticalFlag = new Boolean(false);

        public AlignedRectParams(Bounds bounds, Size style, StringAlignment.Underlying horizontal, StringAlignment.Underlying vertical, Boolean useHorizontal, Boolean useVertical) {
            super();
            this.rect = bounds;
            this.style = style;
            this.horizontalAlign.copyFrom(horizontal);
            this.verticalAlign.copyFrom(vertical);
            this.horizontalFlag.assign(useHorizontal);
            this.verticalFlag.assign(useVertical);
        }
    }

    /**
     * ownedFlag starts as the caller's Boolean object. ensureFontCopy replaces it with a new one
     * instead of assigning into it.
     */
    public static class FontHolder {
        public Font font = null;
        public Boolean ownedFlag = new Boolean(false);

        public FontHolder(Font source, Boolean copyFlag) {
            super();
            this.font = source;
            this.ownedFlag = copyFlag;
        }
    }

    /**
     * Unlike FontHolder, ownedFlag is copied into the holder's own Boolean.
     */
    public static class OwnedFontHolder {
        public Font font = null;
        public Boolean ownedFlag = new Boolean(false);

        public OwnedFontHolder(Font source, Boolean copyFlag) {
            super();
            this.font = source;
            this.ownedFlag.assign(copyFlag);
        }
    }

    /**
     * time is the caller's DateTime, which parseDateTimeValue overwrites with the parse result.
     */
    public static class DateTimeParams {
        public String name = null;
        public String format = null;
        public CultureInfo culture = null;
        public DateTime time = new DateTime();

        public DateTimeParams(String formatName, String formatString, CultureInfo cultureInfo, DateTime timeValue) {
            super();
            this.name = formatName;
            this.format = formatString;
            this.culture = cultureInfo;
            this.time = timeValue;
        }
    }

    /**
     * flag is the caller's Boolean, which parseBooleanValue overwrites with the parse result.
     */
    public static class BooleanParams {
        public String text = null;
        public Boolean flag = new Boolean(false);

        public BooleanParams(String a, Boolean b) {
            super();
            this.text = a;
            this.flag = b;
        }
    }

    public final static class DrawingGeometry extends Object implements Serializable {
        private static final long serialVersionUID = -1593893539L;

        public static IntPtr update(Int32 kind, IntPtr source) { return null; }
        public static Boolean isValid(IntPtr other) { return null; }
        public static Boolean endUpdate() { return null; }
        public static Boolean beginUpdate() { return null; }
        public static Int32 scroll(GeometryLayoutParams params) { return null; }

        /**
         * A rectangle stored as four edge values. It compares by value, hashes by XOR, and
         * assignFrom writes into its existing Int32 objects.
         */
        public final static class GeometryIntRect extends CloneableValue implements Serializable {
            public Int32 left = new Int32(0);
            public Int32 top = new Int32(0);
            public Int32 right = new Int32(0);
            public Int32 bottom = new Int32(0);

            private static final long serialVersionUID = -672800791L;

            /**
             * init has an empty body, so construction leaves the four edges at 0.
             */
            public GeometryIntRect() {
                super();
                init();
            }

            /**
             * Writes into the existing edge objects rather than replacing them, so anyone holding
             * those Int32 objects sees the new values.
             */
            @Override
            public Object assignFrom(Object source) {
                super.assignFrom((GeometryIntRect)source);
                left.assign(((GeometryIntRect)source).left);
                top.assign(((GeometryIntRect)source).top);
                right.assign(((GeometryIntRect)source).right);
                bottom.assign(((GeometryIntRect)source).bottom);
                return this;
            }

            @Override
            public void reset() {
                super.reset();
                resetValues();
            }

            /**
             * Replaces the four edge objects with new ones, which detaches any Int32 previously
             * shared through these fields.
             */
            public void resetValues() {
                left = new Int32();
                top = new Int32();
                right = new Int32();
                bottom = new Int32();
            }

            public GeometryIntRect copyFrom(GeometryIntRect source) {
                return (GeometryIntRect)this.assignFrom((Object)source);
            }

            public GeometryIntRect cloneRect() {
                return (GeometryIntRect)this.memberwiseClone();
            }

            /**
             * Each slot gets its own new rectangle, so no two entries share edge objects. A
             * negative size fails with NegativeArraySizeException.
             */
            public static GeometryIntRect[] createArray(Int32 size) {
                GeometryIntRect[] result = new GeometryIntRect[size.mValue];
                for (Int32 index = new Int32(0); Int32.lessThan(index, size).mValue; Int32.postIncrement(index)) {
                    result[index.mValue] = new GeometryIntRect();
                }
                return result;
            }

            /**
             * Equal when the other object is a GeometryIntRect whose four edges each match. Null
             * or any other type gives false.
             */
            protected Boolean valueEquals(Object rhs) {
                if(Object.areEqual(rhs, null).mValue)
                    return new Boolean(false);

                if(Boolean.not(new Boolean(rhs instanceof GeometryIntRect)).mValue)
                    return new Boolean(false);

                if(Boolean.not(left.isEqualTo(((GeometryIntRect)rhs).left.copy())).mValue)
                    return new Boolean(false);

                if(Boolean.not(top.isEqualTo(((GeometryIntRect)rhs).top.copy())).mValue)
                    return new Boolean(false);

                if(Boolean.not(right.isEqualTo(((GeometryIntRect)rhs).right.copy())).mValue)
                    return new Boolean(false);

                if(Boolean.not(bottom.isEqualTo(((GeometryIntRect)rhs).bottom.copy())).mValue)
                    return new Boolean(false);

                return new Boolean(true);
            }

            /**
             * XOR does not depend on order, so exchanging two edge values, such as left and top,
             * leaves the hash unchanged.
             */
            protected Int32 hash() {
                Int32 result = new Int32(0);
                Int32.xorAssign(result, left.getHashCodeValue());
                Int32.xorAssign(result, top.getHashCodeValue());
                Int32.xorAssign(result, right.getHashCodeValue());
                Int32.xorAssign(result, bottom.getHashCodeValue());
                return result;
            }

            public void init() {

            }

            /**
             * Writes a zero byte and then the four edges in the order left, top, right, bottom.
             * readObject must read them back in that order.
             */
            private void writeObject(ObjectOutputStream oos) throws IOException {
                oos.write(0);
                oos.writeObject(left);
                oos.writeObject(top);
                oos.writeObject(right);
                oos.writeObject(bottom);
            }

            private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
                // The leading byte is read but not used. resetValues runs before the edges are
                // replaced by the values read from the stream.
                int version = ois.readByte();
                resetValues();
                left = (Int32)ois.readObject();
                top = (Int32)ois.readObject();
                right = (Int32)ois.readObject();
                bottom = (Int32)ois.readObject();
            }

            /**
             * Storage gets a clone, so later changes to this rectangle do not reach the stored
             * value.
             */
            public CloneableValue toStorageValue() {
                return cloneRect();
            }

        }

        /**
         * The three rectangles are held by reference. The handles and integers are copied in.
         */
        public static class GeometryLayoutParams {
            public IntPtr sourceHx = new IntPtr();
            public Int32 offsetX = new Int32(0);
            public Int32 offsetY = new Int32(0);
            public GeometryIntRect primaryRect = new GeometryIntRect();
            public GeometryIntRect secondaryRect = new GeometryIntRect();
            public IntPtr targetHx = new IntPtr();
            public GeometryIntRect thirdRect = new GeometryIntRect();
            public Int32 sizeValue = new Int32(0);

            /**
             * The arguments map out of their written order: rect3 becomes primaryRect, rect2
             * becomes secondaryRect and rect1 becomes thirdRect.
             */
            public GeometryLayoutParams(IntPtr baseHx, Int32 offset1, Int32 offset2, GeometryIntRect rect3, GeometryIntRect rect2, IntPtr baseHxAlt, GeometryIntRect rect1, Int32 metric) {
                super();
                this.sourceHx.assign(baseHx);
                this.offsetX.assign(offset1);
                this.offsetY.assign(offset2);
                this.primaryRect = rect3;
                this.secondaryRect = rect2;
                this.targetHx.assign(baseHxAlt);
                this.thirdRect = rect1;
                this.sizeValue.assign(metric);
            }
        }

        /**
         * The nested class has no instance fields, so it writes a single zero byte. readObject
         * reads that byte back.
         */
        private void writeObject(ObjectOutputStream oos) throws IOException {
            oos.write(0);
        }

        private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
            int version = ois.readByte();
        }
    }


    /**
     * Pairs with readObject below. One zero byte is written and one byte is read.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.write(0);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        int version = ois.readByte();
    }

    /** A brush property as a text store holds it ("{X=1,Y=2}", the form the pair writes itself in) read back; other text gives an empty pair. */
    public static com.belnevo.sfxnet.internal.PointD parseBrush(com.belnevo.sfxnet.System.String text) {
        // Finds the first "X=…, Y=…" pair with optional minus signs and any spaces around the
        // comma, so "{X=-3, Y=12}" gives (-3, 12). Digits beyond the int range make
        // Integer.parseInt throw NumberFormatException.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("X=(-?\\d+)\\s*,\\s*Y=(-?\\d+)").matcher(text.mValue);
        // Text without a match yields a new empty PointD rather than null.
        return m.find() ? new com.belnevo.sfxnet.internal.PointD(java.lang.Integer.parseInt(m.group(1)), java.lang.Integer.parseInt(m.group(2))) : new com.belnevo.sfxnet.internal.PointD();
    }
}
