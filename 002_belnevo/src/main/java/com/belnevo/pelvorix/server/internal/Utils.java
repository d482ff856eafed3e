/*
 * Static helpers for drawing and layout code: color shading and grayscale drawing, text encoding,
 * rectangle alignment, rotation and squaring, DPI scaling, integer math, and swaps done through
 * small mutable holder classes. The only state shared between calls is the static DPI cache, which
 * scaleToDpi fills on its first call and reuses afterwards. The shade and tint helpers feed
 * adjustBrightness, which steps a color darker or lighter until its brightness has moved far
 * enough. where and whereWithPredicate return a lazy FilteredEnumerable. Nothing is read from the
 * list until getEnumerator is called and moveNext is then called in a loop, walking the list
 * forward or backward and yielding only the items the predicate accepts.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ThreadInfo;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.MethodPredicate;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.PropertyBag;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.StringDecoder;

public final class Utils extends com.belnevo.sfxnet.System.Object {
    public static final String SerializerTypeName = "System.ComponentModel.Design.Serialization.CodeDomSerializer, System.Design";
    public static final String GalleryObjSerializerName = "PelvoRix.Designer.GalleryObjSerializer,PelvoRix.Designer.8, Version=8.0.2500.0, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    public static final double MaxDouble = 1.7976931348623157E308;
    public static final double MinDouble = -1.79769313486231E308;
    // -1 until the screen DPI has been read
    private static int cachedDpi = -1;

    public static boolean isDisabled() {
        return false;
    }

    /**
     * Accepts every object, so where, which passes this method as its predicate, yields every list
     * item.
     */
    public static <T, Q extends T> boolean Enumerate_b__0(Q o) {
        return true;
    }

    /**
     * Mixes the color with white, with opacity expected in 0..255. The white part 255 * (255 -
     * opacity) / 255 is exactly 255 - opacity, so opacity 255 returns the color itself and 0
     * returns pure white. Example: opacity 128 on red channel 0 gives 127 + 0 = 127.
     */
    public static Color blendWithWhite(Color color, int opacity) {
        return Color.fromRgb(255 * (255 - opacity) / 255 + color.getR().intValue() * opacity / 255,
                        255 * (255 - opacity) / 255 + color.getG().intValue() * opacity / 255,
                        255 * (255 - opacity) / 255 + color.getB().intValue() * opacity / 255);
    }

    /**
     * Returns after the first step whose brightness differs from the starting brightness by more
     * than the threshold. If five steps are not enough, it returns the result of the fifth step.
     */
    public static Color adjustBrightness(Color color, float brightness) {
      float originalBrightness = color.getBrightness().mValue;
      Color result = new Color();
      // Darken light colors and lighten dark ones until the brightness has moved far enough, at most five steps
      for(int i = 0; i < 5; ++i) {
        Color shade1 = new Color();
        Color shade2 = new Color();
        Color tint1 = new Color();
        Color tint2 = new Color();
        // Shades and tints are computed from a copy of the current color. Each pass therefore
        // builds on the previous step's result, not on the original color.
        computeShadesAndTints(color.copy(), shade1, shade2, tint1, tint2);
        // Colors at least half bright move to shade2 (6/8 of each channel) and darker colors move
        // to tint2 (10/8, capped at 255). A channel that is 0 stays 0 under tinting, because 10 *
        // 0 / 8 is 0.
        if(originalBrightness >= 0.5) {
          color.assign(shade2);
        } else {
          color.assign(tint2);
        }

        if(MathHelper.abs(color.getBrightness().mValue - originalBrightness) > brightness) {
          result.assign(color);
          return result;
        }
      }

      result.assign(color);
      return result;
    }

    /**
     * Shade1 is 7/8 and shade2 is 6/8 of each channel plus one, with alpha kept. Example: channel
     * 255 becomes 256 * 7 / 8 = 224 and 256 * 6 / 8 = 192. Channel 0 becomes 0 in both.
     */
    public static void computeShades(Color color, Color shade1, Color shade2) {
        int r = color.getR().intValue() + 1;
        int g  = color.getG().intValue() + 1;
        int b = color.getB().intValue() + 1;
        shade1.assign(Color.fromArgb(color.getA().intValue(), r * 7 / 8, g * 7 / 8, b * 7 / 8));
        shade2.assign(Color.fromArgb(color.getA().intValue(), r * 6 / 8, g * 6 / 8, b * 6 / 8));
    }

    /**
     * Tint1 scales each channel by 9/8 and tint2 by 10/8, each capped at 255, with alpha kept.
     * Example: 200 gives 225 and 250, while 240 gives 270, which is capped to 255.
     */
    public static void computeTints(Color color, Color tint1, Color tint2) {
        int r = color.getR().intValue();
        int g = color.getG().intValue();
        int b = color.getB().intValue();
        tint1.assign(Color.fromArgb(color.getA().intValue(), MathHelper.min(255, 9 * r / 8), MathHelper.min(255, 9 * g / 8), MathHelper.min(255, 9 * b / 8)));
        tint2.assign(Color.fromArgb(color.getA().intValue(), MathHelper.min(255, 10 * r / 8), MathHelper.min(255, 10 * g / 8), MathHelper.min(255, 10 * b / 8)));
    }

    public static void computeShadesAndTints(Color color, Color shade1, Color shade2, Color tint1, Color tint2) {
        // Each helper gets its own copy, so the source color is never the object being written to.
        computeShades(color.copy(), shade1, shade2);
        computeTints(color.copy(), tint1, tint2);
    }

    public static void assignRectangle(Rectangle target, Rectangle source) {
        target.assign(source);
    }

    /**
     * Disposes the held font and clears the field. A second call, or a holder with no font, does
     * nothing.
     */
    public static void disposeFont(Utils.FontHolder holder) {
        if(holder.font != null) {
            holder.font.dispose();
            holder.font = null;
        }

    }

    public static void disposeQuietly(com.belnevo.sfxnet.System.Object obj) {
        // Objects that are not Disposable, including null, are ignored rather than raising an
        // error.
        Disposable disposable = obj instanceof Disposable?(Disposable)obj:null;
        if(disposable != null) {
            disposable.dispose();
        }

    }

    /**
     * Draws the whole image scaled into bounds, with its colors replaced by gray. Each output RGB
     * channel becomes 0.3 R + 0.59 G + 0.11 B.
     */
    public static void drawGrayscaleImage(Graphics g, Image image, Rectangle bounds) {
        // Luminance weights map every color channel to the same gray value
        float[][] ptsa = new float[][]{{0.3F, 0.3F, 0.3F, 0.0F, 0.0F}, {0.59F, 0.59F, 0.59F, 0.0F, 0.0F}, {0.11F, 0.11F, 0.11F, 0.0F, 0.0F}, new float[6], new float[6], {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}};
        // Ones on the diagonal for rows 3 and 4 keep alpha and the remaining matrix term
        // unchanged.
        ptsa[3][3] = 1.0F;
        ptsa[4][4] = 1.0F;
        ColorMatrix cm = new ColorMatrix(ptsa);
        com.belnevo.server.internal.ImageAttributes ia = new com.belnevo.server.internal.ImageAttributes();
        ia.setColorMatrix(cm, 0, 1);
        // The source rectangle is the full image, from 0,0 to its width and height.
        g.drawImage(image, bounds.copy(), 0, 0, image.getWidth().mValue, image.getHeight().mValue, 2, ia.getAttributes());
        // The attributes object is only needed for the one drawImage call, so it is disposed right
        // after.
        ia.dispose();
    }

    // flags: 64 hex-escapes special chars, 128 escapes angle brackets and quotes,
    // 32 writes spaces as '+', 16 writes line breaks as <br>
    public static String encodeText(CultureInfo culture, String text, int flags) {
        Object sb = null;
        int length;
        char ch;
        // 224 is 32 + 64 + 128. When none of those bits is set, the input string is returned
        // unchanged.
        if((flags & 224) == 0) {
            return text;
        } else {
            length = com.belnevo.sfxnet.System.String.length(text);
            int special = 0;

            int i;
            // This first pass only decides whether any character needs encoding. When none does,
            // the same string is returned and no builder is created.
            for(i = 0; i < length; ++i) {
                ch = com.belnevo.sfxnet.System.String.charAt(text, i);
                if((flags & 64) != 0 && isSpecialChar(ch) || (flags & 128) != 0 && (ch == 62 || ch == 60 || ch == 39) || (flags & 32) != 0 && ch == 32 || (flags & 16) != 0 && ch == 13) {
                    special = 1;
                    break;
                }
            }

            if(special == 0) {
                return text;
            } else {
                sb = new ScriptBuilder(length);

                for(i = 0; i < length; ++i) {
                    ch = com.belnevo.sfxnet.System.String.charAt(text, i);
                    // The branches are checked in order, so hex escaping wins. With both 64 and
                    // 128 set, '<' (60, which isSpecialChar accepts) becomes "%3c", not "&lt;".
                    // The x2 format gives two lowercase hex digits, so '&' becomes "%26".
                    if((flags & 64) != 0 && isSpecialChar(ch)) {
                        ((ScriptBuilder)sb).appendFormat(culture, "%{0:x2}", new com.belnevo.sfxnet.System.Object[]{Int32.box(ch)});
                    } else if((flags & 128) != 0 && (ch == 60 || ch == 62)) {
                        ((ScriptBuilder)sb).appendFormat(culture, "&{0}t;", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.wrap(ch == 60?"l":"g")});
                    } else if((flags & 128) != 0 && ch == 39) {
                        ((ScriptBuilder)sb).append("\\\'");
                    } else if((flags & 32) != 0 && ch == 32) {
                        ((ScriptBuilder)sb).append("+");
                    } else if((flags & 16) != 0 && ch == 13) {
                        ((ScriptBuilder)sb).append("<br>");
                        // A carriage return followed by a line feed gives a single <br>, because
                        // the line feed is skipped. A lone carriage return also gives <br>, and
                        // the index steps back so the next character is still handled. A line feed
                        // on its own is copied as is.
                        ++i;
                        if(i < length && com.belnevo.sfxnet.System.String.charAt(text, i) != 10) {
                            --i;
                        }
                    } else {
                        ((ScriptBuilder)sb).append(ch);
                    }
                }

                return ((ScriptBuilder)sb).ToString();
            }
        }
    }

    public static boolean isSpecialChar(char ch) {
        // Returns true for a fixed set of ASCII punctuation, for example & (38), + (43), / (47),
        // backslash (92), braces, brackets, ? and =. Letters, digits and spaces are never special.
        return ch == 38 || ch == 43 || ch == 47 || ch == 92 || ch == 60 || ch == 62 || ch == 44 || ch == 41 || ch == 59 || ch == 40 || ch == 41 || ch == 123 || ch == 125 || ch == 33 || ch == 35 || ch == 36 || ch == 37 || ch == 94 || ch == 91 || ch == 93 || ch == 124 || ch == 63 || ch == 61;
    }

    public static <T, Q extends T> IEnumerable<T> where(List<Q> source, boolean invert) {
        // The predicate is given by class and method name, and it names Enumerate_b__0. Only the
        // order changes with invert: forward from the first item, or backward from the last.
        return whereWithPredicate(source, invert, new MethodPredicate("com.belnevo.pelvorix.server.internal.Utils", "Enumerate_b__0"));
    }

    public static <T, Q extends T> IEnumerable<T> whereWithPredicate(List<Q> source, boolean invert, MethodPredicate<Q> predicate) {
        // State -2 marks an enumerable that no enumerator has been taken from yet. The list is not
        // read until moveNext runs.
        FilteredEnumerable<T, Q> enumerable = new FilteredEnumerable(-2);
        ((FilteredEnumerable)enumerable).source = source;
        ((FilteredEnumerable)enumerable).invert = invert;
        ((FilteredEnumerable)enumerable).predicate = predicate;
        return (IEnumerable<T>)enumerable;
    }

    /**
     * For horizontal and vertical alignment alike, 0 is the near edge, 1 the center and 2 the far
     * edge, and the flip flags swap near and far. Far alignment places the rectangle at Right -
     * width + 1. Example: Right 110 and width 20 give X = 91. Any other alignment value leaves
     * that coordinate as created by new Rectangle().
     */
    public static Rectangle alignRectangle(Rectangle bounds, Size size, int horzAlign, int vertAlign, boolean vertFlip, boolean horzFlip) {
        Rectangle rect = (new Rectangle()).copy();
        rect.setWidth(size.getWidth());
        rect.setHeight(size.getHeight());
        switch(horzAlign) {
            case 0:
                if(horzFlip) {
                    rect.setX(bounds.getRight() - size.getWidth() + 1);
                } else {
                    rect.setX(bounds.getX());
                }
                break;
            case 1:
                // Centers using integer division. Example: Left 10, Right 110 and width 21 give 60
                // - 10 = 50.
                rect.setX((bounds.getLeft() + bounds.getRight()) / 2 - size.getWidth() / 2);
                break;
            case 2:
                if(horzFlip) {
                    rect.setX(bounds.getX());
                } else {
                    rect.setX(bounds.getRight() - size.getWidth() + 1);
                }
        }

        switch(vertAlign) {
            case 0:
                if(vertFlip) {
                    rect.setY(bounds.getBottom() - size.getHeight() + 1);
                } else {
                    rect.setY(bounds.getY());
                }
                break;
            case 1:
                rect.setY((bounds.getTop() + bounds.getBottom()) / 2 - size.getHeight() / 2);
                break;
            case 2:
                if(vertFlip) {
                    rect.setY(bounds.getY());
                } else {
                    rect.setY(bounds.getBottom() - size.getHeight() + 1);
                }
        }

        return rect;
    }

    public static double clampValue(double value, double min, double max) {
        // Min is applied last, so it wins when min exceeds max. Example: clampValue(5, 10, 0)
        // gives min(5, 0) = 0, then max(0, 10) = 10.
        return MathHelper.max(MathHelper.min(value, max), min);
    }

    public static com.belnevo.sfxnet.System.Object getPropertyValue(PropertyBag owner, String propName, boolean delimiter) {
        // Reads the named value from the bag, passing true as the second argument. A null result
        // is returned as null and any other object is returned as read.
        com.belnevo.sfxnet.System.Object obj = owner.getValue(propName, true);
        com.belnevo.sfxnet.System.Object value = com.belnevo.sfxnet.System.Object.op_Equality(obj, null)?null:(0 != 0 && delimiter && obj instanceof com.belnevo.sfxnet.System.String? Array.wrap(StringDecoder.decode(com.belnevo.sfxnet.System.String.unwrap(obj))):obj);
        return value;
    }

    public static int scaleToDpi(int value) {
        // The DPI is read once from a Graphics object for the zero window handle, then kept in the
        // static field for later calls.
        if(cachedDpi < 0) {
            Graphics g = Graphics.fromHwnd(IntPtr.Zero.copy());
            if(g != null) {
                cachedDpi = (int)g.getDpiX();
                g.dispose();
            }
        }

        // Scales from a 96-DPI baseline with integer truncation. Example: value 10 at 144 DPI
        // gives 10 * 144 / 96 = 15.
        return (int)(value * cachedDpi / 96L);
    }

    /**
     * When square is set, the longer side is cut to the shorter one and the kept part is centered.
     * Both sides are then rounded down to a multiple of 4, and the halves and center are stored
     * back into the layout. Example: 50x30 at X 0 becomes 30x30 at X 10, then 28x28.
     */
    public static void makeSquare(Utils.SquareLayout layout) {
        if(layout.square) {
            if(layout.bounds.getWidth() < layout.bounds.getHeight()) {
                int offset = (layout.bounds.getHeight() - layout.bounds.getWidth()) / 2;
                layout.bounds.setHeight(layout.bounds.getWidth());
                layout.bounds.setY(layout.bounds.getY() + offset);
            } else {
                int offset = (layout.bounds.getWidth() - layout.bounds.getHeight()) / 2;
                layout.bounds.setWidth(layout.bounds.getHeight());
                layout.bounds.setX(layout.bounds.getX() + offset);
            }
        }

        // The rounding trims from the right and bottom edges and leaves X and Y alone.
        layout.bounds.setWidth(layout.bounds.getWidth() - layout.bounds.getWidth() % 4);
        layout.bounds.setHeight(layout.bounds.getHeight() - layout.bounds.getHeight() % 4);
        layout.halfWidth = layout.bounds.getWidth() / 2;
        layout.halfHeight = layout.bounds.getHeight() / 2;
        layout.centerX = (layout.bounds.getRight() + layout.bounds.getLeft()) / 2;
        layout.centerY = (layout.bounds.getTop() + layout.bounds.getBottom()) / 2;
    }

    /**
     * The product is formed in 64 bits, so large operands do not overflow before the division.
     * Example: 100000 * 100000 / 1000 gives 10000000. The quotient truncates toward zero, and a
     * zero divisor throws ArithmeticException.
     */
    public static int multiplyDivide(int firstValue, int secondValue, int divisor) {
        return (int)(((long)firstValue * (long)secondValue) / (long)divisor);
    }

    public static int mulDiv(int firstValue, int secondValue, int divisor) { return multiplyDivide(firstValue, secondValue, divisor); }

    /**
     * Swaps width and height while keeping the center fixed. Example: X 0, Y 0, 40x20 becomes X
     * 10, Y -10, 20x40, and the center stays at (20, 10).
     */
    public static void rotateRectangle(Rectangle rect) {
        rect.setX(rect.getX() + (rect.getWidth() - rect.getHeight()) / 2);
        rect.setY(rect.getY() + (rect.getHeight() - rect.getWidth()) / 2);
        int width = rect.getWidth();
        rect.setWidth(rect.getHeight());
        rect.setHeight(width);
    }

    /**
     * Turns the rectangle's center offset (a, b) from dest into (b, -a), then swaps width and
     * height around the new center. Example: with dest (0, 0), a center at (10, 0) moves to (0,
     * -10).
     */
    public static void rotateRectangleAround(Rectangle rect, Point dest) {
        int centerX = dest.getX() - dest.getY() + (rect.getY() + rect.getBottom()) / 2;
        int centerY = dest.getX() - (rect.getX() + rect.getRight()) / 2 + dest.getY();
        int width = rect.getWidth();
        rect.setWidth(rect.getHeight());
        rect.setHeight(width);
        rect.setX(centerX - rect.getWidth() / 2);
        rect.setY(centerY - rect.getHeight() / 2);
    }

    public static void transposeSize(Size size) {
        int width = size.getWidth();
        size.setWidth(size.getHeight());
        size.setHeight(width);
    }

    public static Font getFont(Utils.FontInfo fontInfo) {
        return fontInfo.font;
    }

    public static void swapInts(Utils.IntPair intPair) {
        int temp = intPair.first;
        intPair.first = intPair.second;
        intPair.second = temp;
    }

    public static void swap(Utils.IntPair intPair) { swapInts(intPair); }

    public static void swapDoubles(Utils.DoublePair doublePair) {
        double temp = doublePair.first;
        doublePair.first = doublePair.second;
        doublePair.second = temp;
    }

    public static void swapLabelCollections(Utils.LabelCollectionPair labelCollectionPair) {
        ILabelCollection temp = labelCollectionPair.first;
        labelCollectionPair.first = labelCollectionPair.second;
        labelCollectionPair.second = temp;
    }

    /**
     * The first value is cloned before it is overwritten; without that copy, both would end up
     * holding second's contents.
     */
    public static void swapContents(Point3D first, Point3D second) {
        Point3D temp = first.cloneValue();
        first.copyFrom(second);
        second.copyFrom(temp);
    }

    public static void swapPoints(Point point1, Point point2) {
        Point temp = point1.copy();
        point1.assign(point2);
        point2.assign(temp);
    }

    /**
     * Mirrors the rectangle across the diagonal: X and Y trade places, and so do width and height.
     */
    public static void transposeRectangle(Rectangle rectangle) {
        int x = rectangle.getLeft();
        rectangle.setX(rectangle.getY());
        rectangle.setY(x);
        int width = rectangle.getWidth();
        rectangle.setWidth(rectangle.getHeight());
        rectangle.setHeight(width);
    }

    /**
     * Grows dest to at least src in each dimension independently. It never shrinks dest.
     */
    public static void expandToFit(Size src, Size dest) {
        if(src.getWidth() > dest.getWidth()) {
            dest.setWidth(src.getWidth());
        }

        if(src.getHeight() > dest.getHeight()) {
            dest.setHeight(src.getHeight());
        }

    }

    public static Assembly GetAssembly() {
       return new PelvoRix_WebForms_8();
    }

    /**
     * A mutable holder for two collections, so swapLabelCollections can exchange them in place.
     */
    public static class LabelCollectionPair {
        public ILabelCollection first = null;
        public ILabelCollection second = null;

        public LabelCollectionPair(ILabelCollection first, ILabelCollection second) {
            this.first = first;
            this.second = second;
        }

        public ILabelCollection getFirst() {
            return this.first;
        }

        public ILabelCollection getSecond() {
            return this.second;
        }
    }

    /**
     * A mutable pair used by swapDoubles, which swaps first and second directly on this object.
     */
    public static class DoublePair {
        public double first = 0.0D;
        public double second = 0.0D;

        public DoublePair(double first, double second) {
            this.first = first;
            this.second = second;
        }

        public double getFirst() {
            return this.first;
        }

        public double getSecond() {
            return this.second;
        }
    }

    /**
     * A mutable pair used by swapInts and swap, which exchange first and second in place.
     */
    public static class IntPair {
        public int first = 0;
        public int second = 0;

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int getFirst() {
            return this.first;
        }

        public int getSecond() {
            return this.second;
        }
    }

    public static final class NativeMethods extends com.belnevo.sfxnet.System.Object {
        public static boolean isNativeUnsupported() {
            return false;
        }

        public static boolean isNativeDisabled() {
            return false;
        }

        public static boolean isNativeHandleValid(IntPtr handle) {
            return false;
        }

        public static int nativeRegionOperation(IntPtr handle, int dx, int dy, Utils.NativeMethods.NativeRect sourceRect, Utils.NativeMethods.NativeRect clipRect, IntPtr regionHandle, Utils.NativeMethods.NativeRect updateRect, int flags) {
            return -1;
        }

        public static IntPtr createNativeHandle(int value, IntPtr handle) {
            return null;
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        public static final class NativeRect extends CloneableValue {
            public int bottom = 0;
            public int left = 0;
            public int right = 0;
            public int top = 0;

            public NativeRect() {
                this.reset();
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
                // The base copy runs first, then the four edges are copied, so assign makes this
                // rectangle equal to other field by field.
                super._shallowCopyFrom((NativeRect)other);
                this.bottom = ((NativeRect)other).bottom;
                this.left = ((NativeRect)other).left;
                this.right = ((NativeRect)other).right;
                this.top = ((NativeRect)other).top;
                return this;
            }

            public Utils.NativeMethods.NativeRect assign(Utils.NativeMethods.NativeRect other) {
                return (Utils.NativeMethods.NativeRect)this._shallowCopyFrom(other);
            }

            public Utils.NativeMethods.NativeRect cloneRect() {
                return (Utils.NativeMethods.NativeRect)this._memberwiseClone();
            }

            /**
             * Every slot is filled with a new zeroed rectangle, so the array has no null entries.
             * A count of 0 gives an empty array.
             */
            public static Utils.NativeMethods.NativeRect[] createArray(int count) {
                Utils.NativeMethods.NativeRect[] rects = new Utils.NativeMethods.NativeRect[count];

                for(int i = 0; i < count; ++i) {
                    rects[i] = new Utils.NativeMethods.NativeRect();
                }

                return rects;
            }

            /**
             * Null or a different type gives false. Otherwise the result is true only when all
             * four edges match.
             */
            protected boolean equalsRect(com.belnevo.sfxnet.System.Object other) {
                if(com.belnevo.sfxnet.System.Object.op_Equality(other, null)) {
                    return false;
                } else if(!(other instanceof Utils.NativeMethods.NativeRect)) {
                    return false;
                } else if(this.bottom != ((Utils.NativeMethods.NativeRect)other).bottom) {
                    return false;
                } else if(this.left != ((Utils.NativeMethods.NativeRect)other).left) {
                    return false;
                } else if(this.right != ((Utils.NativeMethods.NativeRect)other).right) {
                    return false;
                } else if(this.top != ((Utils.NativeMethods.NativeRect)other).top) {
                    return false;
                } else {
                    return true;
                }
            }

            /**
             * Adds the hash codes of the four edges, so two rectangles that equalsRect finds equal
             * get the same hash.
             */
            protected int computeHashCode() {
                byte initial = 0;
                int hash = initial + Int32.box(this.bottom).GetHashCode();
                hash += Int32.box(this.left).GetHashCode();
                hash += Int32.box(this.right).GetHashCode();
                hash += Int32.box(this.top).GetHashCode();
                return hash;
            }

            public void reset() {
                this.bottom = 0;
                this.left = 0;
                this.right = 0;
                this.top = 0;
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms_8();
            }

            public CloneableValue clone() {
                return this.cloneRect();
            }

        }
    }

    /**
     * Input and output for makeSquare: square and bounds are read, and bounds, the halves and the
     * center are written back.
     */
    public static class SquareLayout {
        public Rectangle bounds = new Rectangle();
        public int centerX = 0;
        public int centerY = 0;
        public int halfWidth = 0;
        public int halfHeight = 0;
        public boolean square = false;

        public SquareLayout(Rectangle bounds, int centerX, int centerY, int halfWidth, int halfHeight, boolean square) {
            this.bounds = bounds;
            this.centerX = centerX;
            this.centerY = centerY;
            this.halfWidth = halfWidth;
            this.halfHeight = halfHeight;
            this.square = square;
        }

        public int getCenterX() {
            return this.centerX;
        }

        public int getCenterY() {
            return this.centerY;
        }

        public int getHalfWidth() {
            return this.halfWidth;
        }

        public int getHalfHeight() {
            return this.halfHeight;
        }
    }

    /**
     * Holds a font with a bold flag; getFont returns the font field as is.
     */
    public static class FontInfo {
        public Font font = null;
        public boolean bold = false;

        public FontInfo(Font font, boolean bold) {
            this.font = font;
            this.bold = bold;
        }

        public boolean isBold() {
            return this.bold;
        }
    }

    public static class FontHolder {
        public Font font = null;
        public boolean bold = false;

        public FontHolder(Font font, boolean bold) {
            this.font = font;
            this.bold = bold;
        }

        public Font getFont() {
            return this.font;
        }
    }

    /**
     * Acts as both the enumerable and its own enumerator. State -2 means no enumerator has been
     * taken yet, 0 means ready to start, 1 means an item was just yielded, and -1 means in
     * progress or finished.
     */
    static final class FilteredEnumerable<T, Q extends T> extends com.belnevo.sfxnet.System.Object implements IEnumerable<T>, IEnumerator<T>, Disposable {
        private int state = 0;
        private T current = null;
        public boolean invert = false;
        public List<Q> source = null;
        public MethodPredicate<Q> predicate = null;
        private int threadId = 0;
        public int startIndex = 0;
        public int index = 0;
        public Q item = null;
        public int endIndex = 0;
        public int step = 0;
        /**
         * The copied fields, set by getTypedEnumerator, are what moveNext reads. Changing source,
         * invert or predicate afterwards does not affect an enumerator already handed out.
         */
        public boolean inverted = false;
        public List<Q> sourceCopy = null;
        public MethodPredicate<Q> predicateCopy = null;

        public FilteredEnumerable(int state) {
            this.state = state;
            // The creating thread is recorded so that only that thread can reuse this instance as
            // its first enumerator.
            this.threadId = ThreadInfo.current().getId();
        }

        public T getCurrent() {
            return this.current;
        }

        public com.belnevo.sfxnet.System.Object getCurrentObject() {
            return (com.belnevo.sfxnet.System.Object)this.current;
        }

        /**
         * Later calls, or calls from other threads, get a fresh enumerator in state 0. Each one
         * walks the list from the start on its own.
         */
        public IEnumerator<T> getTypedEnumerator() {
            Utils.FilteredEnumerable<T, Q> enumerator;
            // The first enumeration on the creating thread reuses this instance
            if(ThreadInfo.current().getId() == this.threadId && this.state == -2) {
                this.state = 0;
                enumerator = this;
            } else {
                enumerator = new Utils.FilteredEnumerable<>(0);
            }
            enumerator.sourceCopy = this.source;
            enumerator.inverted = this.invert;
            enumerator.predicateCopy = this.predicate;
            return enumerator;
        }

        public IEnumerator<T> getEnumerator() {
            return this.getTypedEnumerator();
        }

        public boolean moveNext() {
            boolean checkItem;
            switch(this.state) {
                case 0:
                    // State stays -1 during the walk and after the end, so any moveNext after
                    // false returns false through the default branch.
                    this.state = -1;
                    if(this.inverted) {
                        this.step = -1;
                        // In reverse, the walk runs from Count - 1 down to 0. For an empty list
                        // the start is -1, so the end test stops at once.
                        this.startIndex = this.sourceCopy.getCount().mValue - 1;
                        this.endIndex = 0;
                    } else {
                        this.step = 1;
                        this.startIndex = 0;
                        this.endIndex = this.sourceCopy.getCount().mValue - 1;
                    }

                    this.index = this.startIndex;
                    checkItem = true;
                    break;
                case 1:
                    this.state = -1;
                    checkItem = false;
                    break;
                default:
                    return false;
            }

            while(true) {
                if(checkItem) {
                    // Multiplying by step lets one test work in both directions. Forward over 3
                    // items stops when index 3 > 2; in reverse, it stops when index -1 gives 1 >
                    // 0.
                    if(this.step * this.index > this.step * this.endIndex) {
                        return false;
                    }

                    this.item = this.sourceCopy.get(this.index);
                    // A rejected item clears checkItem, so the loop advances the index by step
                    // before the next test.
                    if(!this.predicateCopy.invoke(new Object[]{this.item})) {
                        checkItem = false;
                        continue;
                    }

                    this.current = (T) this.item;
                    // State 1 makes the next moveNext skip the setup and resume by advancing past
                    // the item just yielded.
                    this.state = 1;
                    return true;
                }

                this.index += this.step;
                checkItem = true;
            }
        }

        public void reset() {
            throw new NotSupportedException();
        }

        public void dispose() {
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
            // Copies every field, including the enumeration state and position, after the base
            // copy.
            super._shallowCopyFrom((FilteredEnumerable)other);
            this.state = ((FilteredEnumerable)other).state;
            this.current = (T) ((FilteredEnumerable)other).current;
            this.invert = ((FilteredEnumerable)other).invert;
            this.source = ((FilteredEnumerable)other).source;
            this.predicate = ((FilteredEnumerable)other).predicate;
            this.threadId = ((FilteredEnumerable)other).threadId;
            this.startIndex = ((FilteredEnumerable)other).startIndex;
            this.index = ((FilteredEnumerable)other).index;
            this.item = (Q) ((FilteredEnumerable)other).item;
            this.endIndex = ((FilteredEnumerable)other).endIndex;
            this.step = ((FilteredEnumerable)other).step;
            this.inverted = ((FilteredEnumerable)other).inverted;
            this.sourceCopy = ((FilteredEnumerable)other).sourceCopy;
            this.predicateCopy = ((FilteredEnumerable)other).predicateCopy;
            return this;
        }
    }
}
