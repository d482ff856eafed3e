/*
 * Supplies static helpers used while rendering charts: color parsing and shading, rectangle and
 * alignment arithmetic, image, palette and swatch painting, markup and URL-style text encoding,
 * date and boolean parsing, version lookup and byte serialization of a target's state. Many
 * helpers take one of the nested holder classes in place of out-parameters: the method writes into
 * the holder's fields and the caller reads them back afterwards. Holders copy some constructor
 * arguments and keep references to others, so some results reach the caller's own objects
 * directly. Color shading flows from selectColorVariant through selectColorVariant_computeVariants
 * into computeBevelColors and computeShadowColors, and the swatch, pen and image painters reuse
 * those results. loadPaletteData and saveData must agree on the "Data" key and on the flags and
 * version they set on the stream.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AccessException;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.FileVersionInfo;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.SharedImage;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.SerializationInfo;
import com.belnevo.sfxnet.internal.ShortArrayParser;
import com.belnevo.sfxnet.internal.StringDecoder;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.AssemblyVersion;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Carries no instance state: every member is static, and each nested class is a plain field holder
 * passed to one of the static methods.
 */
public final class ChartRenderHelper extends com.belnevo.sfxnet.System.Object {
    public static boolean isUnsupported() {
        return false;
    }

    /**
     * Exchanges the contents of the two rectangles through assign rather than swapping references,
     * so any other code holding pair.first or pair.second sees the swapped values; the copy keeps
     * the first value alive while first is overwritten.
     */
    public static void swapBounds(RectPair pair) {
        Rectangle temp = pair.first.copy();
        pair.first.assign(pair.second);
        pair.second.assign(temp);
    }

    /**
     * Widens to long before multiplying so a*b cannot overflow int; only the quotient is narrowed
     * back. For 100000, 100000 and 1000 the product 10000000000 fits in a long and the result is
     * 10000000. Division truncates toward zero, and c equal to 0 throws ArithmeticException.
     */
    public static int multiplyDivide(int a, int b, int c) {
        return (int) ((long) a * b / c);
    }

    public static void swapInts(IntPair pair) {
        int temp = pair.firstValue;
        pair.firstValue = pair.secondValue;
        pair.secondValue = temp;
    }

    /**
     * Same in-place swap as swapBounds, applied to Point contents.
     */
    public static void swapStreams(StreamPair pair) {
        Point temp = pair.first.copy();
        pair.first.assign(pair.second);
        pair.second.assign(temp);
    }

    public static void swapDoubles(DoublePair pair) {
        double temp = pair.first;
        pair.first = pair.second;
        pair.second = temp;
    }

    /**
     * Swaps Point3D contents in place through copy and assign, like swapBounds.
     */
    public static void swapItems(ItemPair pair) {
        Point3D temp = pair.first.copy();
        pair.first.assign(pair.second);
        pair.second.assign(temp);
    }

    /**
     * Unlike the other swaps this one exchanges the references held in the pair; the two LabelList
     * objects themselves are not touched.
     */
    public static void swapNodes(NodePair pair) {
        LabelList temp = pair.first;
        pair.first = pair.second;
        pair.second = temp;
    }

    /** Hands target the chart it belongs to (ChartLinker.link). */
    public static void attachTo(com.belnevo.sfxnet.System.Object target, ChartHost host) { ChartLinker.link(target, host); }

    /**
     * Builds a 12-point font in DefaultFontFamily with style 0; the size literal matches
     * DefaultFontSize.
     */
    public static Font createDefaultFont() {
        return new Font(ChartRenderHelper.DefaultFontFamily, 12F, 0);
    }

    /**
     * True only for 0 and 2; any other value, including 4 or negatives, gives false.
     */
    public static boolean isEvenIndex(int value) {
        return value == 0 || value == 2;
    }

    /**
     * True only for 1 and 3, the complement of isEvenIndex within 0 to 3.
     */
    public static boolean isOddIndex(int value) {
        return value == 1 || value == 3;
    }

    /** Docks 1 and 3 (top and bottom) lay a strip out horizontally. */
    public static boolean isHorizontal(int dock) { return isOddIndex(dock); }

    public static short[] parseShortArray(String text) {
        return ShortArrayParser.parse(text);
    }

    // Reads up to cursor.length digits and stops at the first character that is not a digit.
    public static int parseHexDigits(HexCursor cursor) {
        // Value accumulates as value * base + digit, so "1F" in hex mode gives 1 * 16 + 15 = 31
        // and "42" in decimal mode gives 4 * 10 + 2 = 42.
        int value = 0;
        int base = cursor.hexMode ? 16 : 10;
        // Position is advanced only by the loop increment, which the continue statements reach; a
        // break leaves it on the rejected character, so the caller's next cursor starts there.
        for (int index = 0; index < cursor.length; ++index, ++cursor.position) {
            char ch = com.belnevo.sfxnet.System.String.charAt(cursor.text, cursor.position);
            if (ch >= '0' && ch <= '9') {
                value = value * base + (ch - '0');
                continue;
            }
            // In decimal mode any non-digit, letters included, ends the number.
            if (!cursor.hexMode) {
                break;
            }
            if (ch >= 'A' && ch <= 'F') {
                value = value * base + (ch - 'A' + 10);
                continue;
            }
            if (ch >= 'a' && ch <= 'f') {
                value = value * base + (ch - 'a' + 10);
                continue;
            }
            break;
        }
        return value;
    }

    // Accepts #AARRGGBB and #RRGGBB; any other text is looked up as a color name.
    public static Color parseColor(String text) {
        // Blank or whitespace-only text yields Color.empty() rather than a name lookup.
        String trimmed = com.belnevo.sfxnet.System.String.trim(text);
        if (com.belnevo.sfxnet.System.String.length(trimmed) == 0) {
            return Color.empty();
        }
        if (com.belnevo.sfxnet.System.String.charAt(trimmed, 0) != '#') {
            return parseNamedColor(text);
        }
        // Counts the characters after '#': 8 means an alpha pair precedes the color pairs, 6 means
        // an opaque color with alpha 255, and any other count yields Color.empty().
        int length = com.belnevo.sfxnet.System.String.length(trimmed) - 1;
        int position = 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        if (length == 8) {
            HexCursor alphaCursor = new HexCursor(trimmed, position, 2, true);
            alpha = parseHexDigits(alphaCursor);
            position = alphaCursor.position;
        } else if (length != 6) {
            return Color.empty();
        } else {
            alpha = 255;
        }
        // Each channel reads two hex digits from where the previous cursor stopped, so "#80FF0000"
        // gives alpha 128, red 255, green 0 and blue 0, and "#00FF00" gives an opaque color with
        // green 255.
        HexCursor redCursor = new HexCursor(trimmed, position, 2, true);
        red = parseHexDigits(redCursor);
        position = redCursor.position;
        HexCursor greenCursor = new HexCursor(trimmed, position, 2, true);
        green = parseHexDigits(greenCursor);
        position = greenCursor.position;
        HexCursor blueCursor = new HexCursor(trimmed, position, 2, true);
        blue = parseHexDigits(blueCursor);
        position = blueCursor.position;
        return colorFromArgb(alpha, red, green, blue);
    }

    /**
     * Returns Point.empty whatever text is given.
     */
    public static Point defaultStream(String text) {
        return Point.empty;
    }

    /**
     * Stores a boolean setting as one bit of flags and returns the updated mask. With invert true
     * the bit mirrors the setting; with invert false the bit holds its negation. The logical
     * current value is derived in that same convention and passed to the property bag together
     * with the requested value.
     */
    public static long setFlag(ChartPropertyBag propertyBag, String key, long flags, long flag, boolean value, boolean invert) {
        boolean current = (flags & flag) != 0;
        if (!invert) {
            current = !current;
        }
        ChartPropertyBag.BooleanProperty property = new ChartPropertyBag.BooleanProperty(key, current, value);
        propertyBag.setBooleanProperty(property);
        // The value read back from the property after setBooleanProperty decides the bit. Trace
        // with invert false: property.value true leaves invert false and clears the bit, while
        // false flips invert to true and sets it. With invert true, a true value sets the bit and
        // a false one clears it.
        if (!property.value) {
            invert = !invert;
        }
        return invert ? flags | flag : flags & ~flag;
    }

    /**
     * Raises each target dimension to the source's when the source is larger and never shrinks it;
     * the holder keeps a copy of the source but a reference to the target, so the caller's target
     * changes.
     */
    public static void growToFit(SizePair pair) {
        if (pair.source.getWidth() > pair.target.getWidth()) {
            pair.target.setWidth(pair.source.getWidth());
        }
        if (pair.source.getHeight() > pair.target.getHeight()) {
            pair.target.setHeight(pair.source.getHeight());
        }
    }

    /**
     * Sets up a fresh layout state whose painter is the canvas and whose fill settings come from
     * the element's state (null without an element), runs paintFill, then writes the resulting
     * bounds back into args.
     */
    public static void renderPaint(PaintArgs args) {
        LayoutState state = new LayoutState();
        state.painter = args.graphics;
        state.settings.fill = args.fill != null ? args.fill.getState() : null;
        PaintState paintState = new PaintState(state, args.bounds, args.fill, args.color);
        paintFill(paintState);
        state.copyFrom(paintState.state);
        args.bounds.assign(paintState.bounds);
    }

    /**
     * With a fill element, the element first gets a chance to adjust bounds, placement settings
     * and margins through an ElementInfo with code 3, and may take over painting; otherwise, or
     * when it declines, the bounds are filled with a solid brush in the color.
     */
    public static void paintFill(PaintState state) {
        if (state.fill != null) {
            LayoutElement2.ElementInfo info = new LayoutElement2.ElementInfo(3, state.state.painter, state.bounds, state.state.settings, state.state);
            int stateFlags = state.fill.applyElementInfo(info);
            // Copies the element's adjustments back before the flag test, so they take effect even
            // when the default fill is skipped.
            state.bounds.assign(info.bounds);
            state.state.settings.assign(info.placement);
            state.state.copyFrom(info.margins);
            // Bit 1 of the handler result skips the default solid fill.
            if ((stateFlags & 1) != 0) {
                return;
            }
        }
        // The brush is disposed right after filling, so none outlives the call.
        Brush brush = new SolidBrush(state.color.copy());
        state.state.painter.fillBounds(brush, state.bounds.copy());
        brush.dispose();
    }

    public static double clampValue(double value, double min, double max) {
        return MathUtil.atLeast(MathUtil.atMost(value, max), min);
    }

    // Modes follow ImageMode: stretch, clipped, tile, center and watermark.
    public static void fillImage(ImageFillArgs args) {
        // Reused as a size holder by the tile and center cases; the other modes never read it.
        TextBlock imageSize = new TextBlock();
        switch (args.mode) {
            case 0:
                args.graphics.drawImageBounds(args.image, RectangleF.fromBounds(args.bounds.copy()).copy());
                break;
            case 1:
                args.graphics.drawImageAt(args.image, args.bounds.getLeft(), args.bounds.getTop());
                break;
            case 2: {
                imageSize.assign(args.image.getSize());
                // Tiles row by row from the top-left corner, stepping by the image size; the last
                // row and column start inside the bounds but may extend past the right or bottom
                // edge. For bounds 100 wide and an image 40 wide, columns start at left, left + 40
                // and left + 80.
                for (int top = args.bounds.getTop(); top < args.bounds.getBottom(); top += imageSize.getHeight()) {
                    for (int left = args.bounds.getLeft(); left < args.bounds.getRight(); left += imageSize.getWidth()) {
                        args.graphics.drawImageAt(args.image, left, top);
                    }
                }
                break;
            }
            case 3: {
                imageSize.assign(args.image.getSize());
                // Offsets by half the spare space on each axis; for bounds 100 by 60 and an image
                // 40 by 20 the image lands at left + 30, top + 20. A larger image gives negative
                // offsets and overflows the bounds evenly on both sides.
                args.graphics.drawImageAt(args.image, args.bounds.getLeft() + (args.bounds.getWidth() - imageSize.getWidth()) / 2, args.bounds.getTop() + (args.bounds.getHeight() - imageSize.getHeight()) / 2);
                break;
            }
            case 4:
                // The watermark case is the only one that uses color and alpha, which decide the
                // transparency drawScaledImage applies.
                drawScaledImage(args.graphics, args.image, args.bounds.copy(), args.color.copy(), args.alpha);
                break;
            default:
                break;
        }
    }

    /**
     * Looks key up with the second lookup argument true and returns null when nothing is found;
     * otherwise the found object is returned.
     */
    public static com.belnevo.sfxnet.System.Object getObjectValue(ResourceSet store, String key, boolean notify) {
        com.belnevo.sfxnet.System.Object result = store.lookup(key, true);
        if (result == null) {
            return null;
        }
        if (ChartRenderHelper.isUnsupported()) {
            if (notify && result instanceof com.belnevo.sfxnet.System.String) {
                String s = com.belnevo.sfxnet.System.String.fromObject(result);
                return Array.wrap(StringDecoder.decode(s));
            }
        }
        return result;
    }

    /**
     * Derives all four shades of baseColor and returns one by mode: 1 and 3 give the 6/8 dark
     * shade, 2 the 9/8 shade, 4 picks by brightness, and any other mode gives transparent. For
     * gray 100 the dark shade is 101 * 6 / 8 = 75 and the 9/8 shade is 900 / 8 = 112 per channel.
     */
    public static Color selectColorVariant(int mode, Color baseColor) {
        Color lightColor = new Color();
        Color darkColor = new Color();
        Color shadowColor = new Color();
        Color deepShadowColor = new Color();
        ColorSet colorSet = new ColorSet(baseColor, lightColor, darkColor, shadowColor, deepShadowColor);
        selectColorVariant_computeVariants(colorSet);
        lightColor.assign(colorSet.lightColor);
        darkColor.assign(colorSet.darkColor);
        shadowColor.assign(colorSet.shadowColor);
        deepShadowColor.assign(colorSet.deepShadowColor);
        switch (mode) {
            case 1:
            case 3:
                return darkColor;
            case 2:
                return shadowColor;
            case 4:
                // Mode 4 moves away from the color's own brightness: a color at 0.5 brightness or
                // above gets the 6/8 dark shade, a darker one the 10/8 shade, which is lighter.
                return getBrightness(baseColor.copy()) >= 0.5D ? darkColor : deepShadowColor;
            default:
                return Color.transparent();
        }
    }

    /**
     * Both outputs keep the source alpha and scale each channel down, by 7/8 for lightColor and
     * 6/8 for darkColor, both computed from the channel plus one.
     */
    public static void computeBevelColors(BevelColors args) {
        int red = 0;
        int green = 0;
        int blue = 0;
        // Adding one makes the top channel divide evenly: 255 becomes 256, giving 256 * 7 / 8 =
        // 224 and 256 * 6 / 8 = 192, while 0 becomes 1 and still yields 0 after integer division.
        red = args.color.getR().mValue + 1;
        green = args.color.getG().mValue + 1;
        blue = args.color.getB().mValue + 1;
        args.lightColor.assign(colorFromArgb(args.color.getA().mValue, red * 7 / 8, green * 7 / 8, blue * 7 / 8));
        args.darkColor.assign(colorFromArgb(args.color.getA().mValue, red * 6 / 8, green * 6 / 8, blue * 6 / 8));
    }

    /**
     * Scales each channel up to 9/8 for shadowColor and 10/8 for deepShadowColor, keeping alpha
     * and capping at 255. Channel 200 gives 225 and 250; channel 240 gives 270 and 300, both
     * capped to 255. Multiplication happens before integer division, so channel 8 gives 9 and 10.
     */
    public static void computeShadowColors(ShadowColors args) {
        short baseRed = args.color.getR().mValue;
        short baseGreen = args.color.getG().mValue;
        short baseBlue = args.color.getB().mValue;
        args.shadowColor.assign(colorFromArgb(args.color.getA().mValue, MathUtil.min(255, 9 * baseRed / 8), MathUtil.min(255, 9 * baseGreen / 8), MathUtil.min(255, 9 * baseBlue / 8)));
        args.deepShadowColor.assign(colorFromArgb(args.color.getA().mValue, MathUtil.min(255, 10 * baseRed / 8), MathUtil.min(255, 10 * baseGreen / 8), MathUtil.min(255, 10 * baseBlue / 8)));
    }

    /**
     * BevelColors and ShadowColors copy the base color but keep references to the output colors,
     * so the computed shades land in the ColorSet's own objects; the assign calls afterwards copy
     * each object onto itself.
     */
    public static void selectColorVariant_computeVariants(ColorSet args) {
        BevelColors bevelColors = new BevelColors(args.color, args.lightColor, args.darkColor);
        computeBevelColors(bevelColors);
        args.lightColor.assign(bevelColors.lightColor);
        args.darkColor.assign(bevelColors.darkColor);
        ShadowColors shadowColors = new ShadowColors(args.color, args.shadowColor, args.deepShadowColor);
        computeShadowColors(shadowColors);
        args.shadowColor.assign(shadowColors.shadowColor);
        args.deepShadowColor.assign(shadowColors.deepShadowColor);
    }

    /**
     * Steps baseColor repeatedly through the shade that moves away from its starting brightness,
     * up to five times, until the brightness has moved by more than minBrightness. The direction
     * is fixed by the brightness measured once before the loop. The caller's baseColor object is
     * modified and also returned.
     */
    public static Color adjustBrightness(Color baseColor, float minBrightness) {
        Color lightColor = new Color();
        Color darkColor = new Color();
        Color shadowColor = new Color();
        Color deepShadowColor = new Color();
        float currentBrightness = getBrightness(baseColor.copy());
        for (int index = 0; index < 5; ++index) {
            ColorSet colorSet = new ColorSet(baseColor, lightColor, darkColor, shadowColor, deepShadowColor);
            selectColorVariant_computeVariants(colorSet);
            lightColor.assign(colorSet.lightColor);
            darkColor.assign(colorSet.darkColor);
            shadowColor.assign(colorSet.shadowColor);
            deepShadowColor.assign(colorSet.deepShadowColor);
            // Each pass shades the already shaded color, so a bright channel of 255 goes to 192,
            // then 193 * 6 / 8 = 144, and so on; a dark one grows by 10/8 each pass until capped
            // at 255.
            baseColor.assign(currentBrightness >= 0.5D ? darkColor : deepShadowColor);
            // Compares against the starting brightness, not the previous pass. A pure black base
            // stays black, since 10 * 0 / 8 is 0, so all five passes run and it is returned
            // unchanged.
            if (MathUtil.abs(getBrightness(baseColor.copy()) - currentBrightness) > minBrightness) {
                break;
            }
        }
        return baseColor;
    }

    /**
     * Applies delta to one rectangle field chosen by edge: 1 moves X, 2 moves Y, 4 grows the width
     * and 8 grows the height. The switch matches single values only, so a combined edge such as 3,
     * or any unlisted value, leaves the bounds unchanged.
     */
    public static void applyResize(ResizeArgs args) {
        switch (args.edge) {
            case 1:
                args.bounds.setX(args.bounds.getX() + args.delta);
                break;
            case 2:
                args.bounds.setY(args.bounds.getY() + args.delta);
                break;
            case 4:
                args.bounds.setWidth(args.bounds.getWidth() + args.delta);
                break;
            case 8:
                args.bounds.setHeight(args.bounds.getHeight() + args.delta);
                break;
        }
    }

    /**
     * Both arrays must hold at least four entries. For each of the first four slots, the existing
     * rectangle is replaced by the candidate when the candidate is narrower or shorter, so a slot
     * holds whichever was last found smaller in either dimension.
     */
    public static void expandBounds(Rectangle[] existingBounds, Rectangle[] candidateBounds) {
        for (int index = 0; index < 4; ++index) {
            if (candidateBounds[index].getWidth() < existingBounds[index].getWidth() || candidateBounds[index].getHeight() < existingBounds[index].getHeight()) {
                existingBounds[index].assign(candidateBounds[index]);
            }
        }
    }

    /**
     * Splits the ring between an outer edge rectangle (firstRect) and an inner one (secondRect)
     * into strips at indexes 0 to 3 for left, top, right and bottom, followed by the outer and
     * inner rectangles at 4 and 5. Outer edges 0, 0, 100, 100, inner edges 10, 10, 90, 90 and
     * spacing 5 give a left strip 9 wide at X 0, a top strip 9 high at Y 0, a right strip 8 wide
     * at X 91 and a bottom strip 3 high at Y 91.
     */
    public static Rectangle[] buildBorderRects(BorderRects args) {
        Rectangle[] array = Rectangle.createArray(6);
        array[4].setBounds(args.firstRect.left, args.firstRect.top, args.firstRect.getWidth(), args.firstRect.getHeight());
        array[5].setBounds(args.secondRect.left, args.secondRect.top, args.secondRect.getWidth(), args.secondRect.getHeight());
        array[0].setBounds(args.firstRect.left, args.secondRect.top, args.secondRect.left - args.firstRect.left - 1, args.secondRect.getHeight());
        array[1].setBounds(args.secondRect.left, args.firstRect.top, args.secondRect.getWidth(), args.secondRect.top - args.firstRect.top - 1);
        array[2].setBounds(args.secondRect.right + 1, args.secondRect.top, args.firstRect.right - args.secondRect.right - 2, args.secondRect.getHeight());
        // The bottom strip alone also gives up spacing pixels, on top of the gap of 2 that the
        // right strip also leaves.
        int height = args.firstRect.bottom - args.secondRect.bottom - 2 - args.spacing;
        array[3].setBounds(args.secondRect.left, args.secondRect.bottom + 1, args.secondRect.getWidth(), height);
        return array;
    }

    /**
     * Converts each X/Y/width/height rectangle into left, top, right and bottom edges, with right
     * = X + width and bottom = Y + height, then delegates to buildBorderRects with the first as
     * the outer edge and the second as the inner one.
     */
    public static Rectangle[] computeBorderRects(SpacedRects args) {
        Padding firstPadding = new Padding();
        Padding secondPadding = new Padding();
        firstPadding.left = args.firstBounds.getX();
        firstPadding.top = args.firstBounds.getY();
        firstPadding.right = firstPadding.left + args.firstBounds.getWidth();
        firstPadding.bottom = firstPadding.top + args.firstBounds.getHeight();
        secondPadding.left = args.secondBounds.getX();
        secondPadding.top = args.secondBounds.getY();
        secondPadding.right = secondPadding.left + args.secondBounds.getWidth();
        secondPadding.bottom = secondPadding.top + args.secondBounds.getHeight();
        BorderRects borderRects = new BorderRects(firstPadding, secondPadding, args.spacing);
        Rectangle[] result = buildBorderRects(borderRects);
        firstPadding.assign(borderRects.firstRect);
        secondPadding.assign(borderRects.secondRect);
        return result;
    }

    /**
     * Optionally crops bounds to a centered square, then trims both sides down to multiples of
     * four and records half sizes and center in the holder. The center and half-size values given
     * to the holder's constructor are overwritten here, not read.
     */
    public static void makeSquare(SquareArgs args) {
        if (args.square) {
            // Cuts the longer side to the shorter and shifts the origin by half the cut, so 60 by
            // 103 at Y 0 becomes 60 by 60 at Y 21.
            if (args.bounds.getWidth() < args.bounds.getHeight()) {
                int extra = (args.bounds.getHeight() - args.bounds.getWidth()) / 2;
                args.bounds.setHeight(args.bounds.getWidth());
                args.bounds.setY(args.bounds.getY() + extra);
            } else {
                int extra = (args.bounds.getWidth() - args.bounds.getHeight()) / 2;
                args.bounds.setWidth(args.bounds.getHeight());
                args.bounds.setX(args.bounds.getX() + extra);
            }
        }
        // Trimming keeps X and Y, so the removed pixels come off the right and bottom: a width of
        // 103 becomes 100, and 60 stays 60.
        args.bounds.setWidth(args.bounds.getWidth() - args.bounds.getWidth() % 4);
        args.bounds.setHeight(args.bounds.getHeight() - args.bounds.getHeight() % 4);
        args.halfWidth = args.bounds.getWidth() / 2;
        args.halfHeight = args.bounds.getHeight() / 2;
        args.centerX = (args.bounds.getRight() + args.bounds.getLeft()) / 2;
        args.centerY = (args.bounds.getTop() + args.bounds.getBottom()) / 2;
    }

    public static void swapWidthHeight(SizeHolder holder) {
        int temp = holder.size.getWidth();
        holder.size.setWidth(holder.size.getHeight());
        holder.size.setHeight(temp);
    }

    /**
     * Turns the rectangle a quarter turn about its center by shifting the origin by half the size
     * difference and then swapping width and height. A 100 by 40 rectangle at (0, 0), centered at
     * (50, 20), becomes 40 by 100 at (30, -30), still centered at (50, 20).
     */
    public static void centerSwapSize(RectHolder holder) {
        int temp = 0;
        holder.bounds.setX(holder.bounds.getX() + (holder.bounds.getWidth() - holder.bounds.getHeight()) / 2);
        holder.bounds.setY(holder.bounds.getY() + (holder.bounds.getHeight() - holder.bounds.getWidth()) / 2);
        temp = holder.bounds.getWidth();
        holder.bounds.setWidth(holder.bounds.getHeight());
        holder.bounds.setHeight(temp);
    }

    /**
     * Places a rectangle of the given size inside bounds; alignment values 0, 1 and 2 mean near,
     * center and far on each axis. rightAligned and bottomAligned swap near and far, so near with
     * rightAligned hugs the right edge and far hugs the left. Other alignment values leave that
     * coordinate as a new Rectangle has it.
     */
    public static Rectangle alignRect(AlignArgs args) {
        Rectangle result = new Rectangle();
        result.setWidth(args.size.getWidth());
        result.setHeight(args.size.getHeight());
        switch (args.alignment) {
            case 0:
                if (args.rightAligned) {
                    result.setX(args.bounds.getRight() - args.size.getWidth() + 1);
                } else {
                    result.setX(args.bounds.getX());
                }
                break;
            case 1:
                // Centers on the midpoint of left and right: left 0, right 100 and width 30 give
                // 50 - 15 = 35.
                result.setX((args.bounds.getLeft() + args.bounds.getRight()) / 2 - args.size.getWidth() / 2);
                break;
            case 2:
                if (args.rightAligned) {
                    result.setX(args.bounds.getX());
                } else {
                    result.setX(args.bounds.getRight() - args.size.getWidth() + 1);
                }
                break;
        }
        switch (args.verticalAlignment) {
            case 0:
                if (args.bottomAligned) {
                    result.setY(args.bounds.getBottom() - args.size.getHeight() + 1);
                } else {
                    result.setY(args.bounds.getY());
                }
                break;
            case 1:
                result.setY((args.bounds.getTop() + args.bounds.getBottom()) / 2 - args.size.getHeight() / 2);
                break;
            case 2:
                if (args.bottomAligned) {
                    result.setY(args.bounds.getY());
                } else {
                    result.setY(args.bounds.getBottom() - args.size.getHeight() + 1);
                }
                break;
        }
        return result;
    }

    /**
     * Paints a miniature of the palette named by mode: element color 0 fills bounds, element color
     * 2 fills an inset panel, six series colors follow as equal swatches across it, and a
     * default-pen outline is added when drawBorder is set. Every inset and gap goes through
     * LayoutElement.scale.
     */
    public static void drawPalette(ChartGraphics graphics, Rectangle bounds, String mode, boolean drawBorder) {
        Palette palette = new Palette(mode);
        drawColorSwatch(graphics, palette.getElementColor(0).copy(), bounds.copy());
        Rectangle swatchBounds = bounds.copy();
        swatchBounds.inflate(-LayoutElement.scale(8), -LayoutElement.scale(3));
        drawColorSwatch(graphics, palette.getElementColor(2).copy(), swatchBounds.copy());
        // With a border the swatch row is inset less, 2 by 2 scaled units, than without, 4 by 3.
        if (drawBorder) {
            swatchBounds.inflate(-LayoutElement.scale(2), -LayoutElement.scale(2));
        } else {
            swatchBounds.inflate(-LayoutElement.scale(4), -LayoutElement.scale(3));
        }
        // Divides the inset width into six swatches separated by scaled gaps of 4; each step moves
        // by the swatch width plus that gap. With a width of 120 and scale(4) returning 4,
        // swatches are 120 / 6 - 4 + 1 = 17 wide and start 21 apart.
        swatchBounds.setWidth(swatchBounds.getWidth() / 6 - LayoutElement.scale(4) + 1);
        for (int index = 0; index < 6; ++index) {
            drawColorSwatch(graphics, palette.getSeriesColor(index).copy(), swatchBounds.copy());
            swatchBounds.setX(swatchBounds.getX() + (swatchBounds.getWidth() + LayoutElement.scale(4)));
        }
        if (drawBorder) {
            graphics.drawRectangle(GraphicsPens.defaultPen(), bounds.copy());
        }
    }

    /**
     * Fills bounds with fillColor and outlines it with the 6/8 dark shade from computeBevelColors;
     * a transparent color draws nothing. Brush and pen are disposed before returning.
     */
    public static void drawColorSwatch(ChartGraphics graphics, Color fillColor, Rectangle bounds) {
        Color lightColor = new Color();
        Color darkColor = new Color();
        if (Color.areEqual(fillColor.copy(), Color.transparent().copy()).mValue) {
            return;
        }
        BevelColors bevelColors = new BevelColors(fillColor, lightColor, darkColor);
        computeBevelColors(bevelColors);
        lightColor.assign(bevelColors.lightColor);
        darkColor.assign(bevelColors.darkColor);
        Brush brush = new SolidBrush(fillColor.copy());
        Pen pen = new Pen(darkColor.copy(), 1.0F);
        graphics.fillRectangle(brush, bounds.copy());
        graphics.drawRectangle(pen, bounds.copy());
        brush.dispose();
        pen.dispose();
    }

    /**
     * Builds a canvas over the graphics of the shared image, whatever value is passed.
     */
    public static Canvas createWrapper(com.belnevo.sfxnet.System.Object value) {
        return new CanvasWrapper(new ChartGraphics(SharedImage.INSTANCE.getGraphics()));
    }

    public static Font getFont(FontHolder holder) {
        return holder.font;
    }

    /**
     * Sets the field to null after disposing, so a repeated call does nothing.
     */
    public static void disposeFont(OwnedFontHolder holder) {
        if (holder.font != null) {
            holder.font.dispose();
            holder.font = null;
        }
    }

    /**
     * Disposes only targets that are Layoutable; null and other objects are ignored since
     * instanceof is false for them.
     */
    public static void disposeIfDisposable(com.belnevo.sfxnet.System.Object target) {
        Layoutable layoutable = target instanceof Layoutable ? (Layoutable) target : null;
        if (layoutable != null) {
            layoutable.dispose();
        }
    }

    /**
     * True for the listed punctuation characters; encodeHtml percent-encodes exactly these when
     * option bit 64 is set.
     */
    public static boolean isSpecialChar(char ch) {
        if (ch != '&' && ch != '+' && ch != '/' && ch != '\\' && ch != '<' && ch != '>' && ch != ',' && ch != ')' && ch != ';' && ch != '(' && ch != ')' && ch != '{' && ch != '}' && ch != '!' && ch != '#' && ch != '$' && ch != '%' && ch != '^' && ch != '[' && ch != ']' && ch != '|' && ch != '?' && ch != '=') {
            return false;
        }
        return true;
    }

    // Option bits: 16 line breaks, 32 spaces, 64 escaped special characters, 128 markup characters.
    public static String encodeHtml(CultureInfo culture, String value, int options) {
        // Bit 16 alone does not pass this check, because 224 covers bits 32, 64 and 128 only;
        // line-break encoding therefore runs only when one of those bits is also set.
        if ((options & 224) == 0) {
            return value;
        }
        int length = 0;
        length = com.belnevo.sfxnet.System.String.length(value);
        int index = 0;
        // The first pass only looks for a character that needs rewriting; when none is found the
        // original string is returned without building a copy.
        while (index < length) {
            char currentChar = com.belnevo.sfxnet.System.String.charAt(value, index);
            boolean specialMatch = (options & 64) != 0 && isSpecialChar(currentChar);
            boolean markupMatch = (options & 128) != 0 && (currentChar == '>' || currentChar == '<' || currentChar == '\'');
            boolean spaceMatch = (options & 32) != 0 && currentChar == ' ';
            boolean lineMatch = (options & 16) != 0 && currentChar == '\r';
            if (specialMatch || markupMatch || spaceMatch || lineMatch) {
                break;
            }
            ++index;
        }
        if (index == length) {
            return value;
        }
        // The second pass rewrites from the start. Branches are tested in order, so with bits 64
        // and 128 both set '<' becomes %3c rather than &lt;, since isSpecialChar also accepts it.
        TextBuilder buffer = new TextBuilder(length);
        index = 0;
        while (index < length) {
            char currentChar = com.belnevo.sfxnet.System.String.charAt(value, index);
            boolean specialMatch = (options & 64) != 0 && isSpecialChar(currentChar);
            boolean markupMatch = (options & 128) != 0 && (currentChar == '>' || currentChar == '<' || currentChar == '\'');
            boolean spaceMatch = (options & 32) != 0 && currentChar == ' ';
            boolean lineMatch = (options & 16) != 0 && currentChar == '\r';
            // Appends '%' followed by the character code formatted with x2, so '&' (38) becomes
            // %26.
            if (specialMatch) {
                buffer.appendFormat(culture, "%{0:x2}", new com.belnevo.sfxnet.System.Object[] { Int32.box(currentChar) });
            } else if (markupMatch) {
                // '<' and '>' become &lt; and &gt; by filling l or g into the pattern, and a
                // single quote becomes a backslash followed by the quote.
                if (currentChar == '<' || currentChar == '>') {
                    buffer.appendFormat(culture, "&{0}t;", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(currentChar == '<' ? "l" : "g") });
                } else if (currentChar == '\'') {
                    buffer.appendText("\\'");
                }
            } else if (spaceMatch) {
                buffer.appendText("+");
            } else if (lineMatch) {
                // A carriage return becomes <br>; an immediately following line feed is consumed
                // with it, while any other next character is stepped back to so the loop's
                // increment reaches it again.
                buffer.appendText("<br>");
                ++index;
                if (index < length && com.belnevo.sfxnet.System.String.charAt(value, index) != '\n') {
                    --index;
                }
            } else {
                buffer.appendChar(currentChar);
            }
            ++index;
        }
        return buffer.toText().mValue;
    }

    /**
     * Rebuilds target's state from the byte array stored under "Data": the bytes feed a stream
     * reader with flags -1 and version 10, and target, which must be a ChangeListener, reads from
     * it through handleChange(false, reader). The reader is disposed afterwards.
     */
    public static void loadPaletteData(com.belnevo.sfxnet.System.Object target, SerializationInfo state) {
        Array data = (Array) state.getValue("Data", Type.forClass(com.belnevo.sfxnet.System.Byte[].class));
        short[] dataArray = (short[]) Array.unwrap(data);
        MemoryStream stream = new MemoryStream(dataArray, false);
        TextSerializer reader = new TextSerializer(stream);
        // These settings match the ones saveData gives its writer; changing one side alone breaks
        // reading data written by the other.
        reader.setFlags(-1);
        reader.setVersion(10);
        ((ChangeListener) target).handleChange(false, reader);
        reader.dispose();
    }

    /**
     * Counterpart of loadPaletteData: target writes itself through handleChange(true, writer) and
     * the stream's bytes are stored under "Data". The bytes are taken from the stream before the
     * writer is disposed.
     */
    public static void saveData(com.belnevo.sfxnet.System.Object target, SerializationInfo state) {
        MemoryStream stream = new MemoryStream();
        DataWriter writer = new DataWriter(stream);
        writer.setFlags(-1);
        writer.setVersion(10);
        ((ChangeListener) target).handleChange(true, writer);
        state.addValue("Data", Array.wrap(stream.toArray()));
        writer.dispose();
    }

    public static boolean isNullOrEmpty(String text) {
        return com.belnevo.sfxnet.System.String.isNullOrEmpty(text);
    }

    /**
     * Wraps DateTime.tryParseExact with style 0, copying the parsed value into args.result and
     * returning whether parsing succeeded. The result field is written even on failure.
     */
    public static boolean tryParseDate(DateParseArgs args) {
        DateTime.TryParseExact_String_String_IFormatProvider_Enum_DateTime_r result = new DateTime.TryParseExact_String_String_IFormatProvider_Enum_DateTime_r(args.text, args.format, args.culture, 0, args.result);
        boolean parsed = DateTime.tryParseExact(result);
        args.result.assign(result.result);
        return parsed;
    }

    /**
     * Same pattern for booleans: the parsed value is written back into args.flag whether or not
     * parsing succeeded.
     */
    public static boolean tryParseBool(BoolParseArgs args) {
        com.belnevo.sfxnet.System.Boolean.TryParseArgs parseArgs = new com.belnevo.sfxnet.System.Boolean.TryParseArgs(args.text, args.flag);
        boolean parsed = com.belnevo.sfxnet.System.Boolean.tryParse(parseArgs);
        args.flag = parseArgs.result;
        return parsed;
    }

    /**
     * Uses java.awt.ComponentOrientation for the culture's locale, so locales written right to
     * left, such as Arabic or Hebrew, give true.
     */
    public static boolean isRightToLeft(CultureInfo culture) {
        return !java.awt.ComponentOrientation.getOrientation(culture.getLocale()).isLeftToRight();
    }

    public static double maxValue(double left, double right) {
        return MathUtil.max(left, right);
    }

    public static int identity(int value) {
        return value;
    }

    /**
     * Converts to and from OLE Automation date doubles through the DateTime methods, unwrapping
     * and wrapping the double value.
     */
    public static double toOaDate(DateTime value) {
        return value.toOADate().mValue;
    }

    public static DateTime fromOaDate(double value) {
        return DateTime.fromOADate(new com.belnevo.sfxnet.System.Double(value));
    }

    public static Color parseNamedColor(String text) {
        return Color.fromName(new com.belnevo.sfxnet.System.String(text));
    }

    public static Color colorFromArgb(int a, int r, int g, int b) {
        return Color.fromArgb(a, r, g, b);
    }

    public static Color withAlpha(int alpha, Color color) {
        return Color.fromAlpha(alpha, color.copy());
    }

    public static Pen createPen(Color color, float width) {
        return new Pen(color.copy(), width);
    }

    public static Pen createPenFromBrush(Brush brush) {
        return new Pen(brush);
    }

    public static Pen clonePen(Pen pen) {
        return (Pen) pen.duplicate();
    }

    public static boolean isSolidPen(Pen pen) {
        return pen.getDashStyle() == 0;
    }

    /**
     * Shades the given color by mode through selectColorVariant and builds a pen of the same width
     * in that color, copying the dash style when it is not 0. The color argument is updated in
     * place, so the caller also sees the shaded color.
     */
    public static Pen createShadedPen(Pen pen, Color color, int mode) {
        Pen shadedPen = null;
        color.assign(selectColorVariant(mode, color.copy()));
        shadedPen = new Pen(color.copy(), pen.getWidth());
        if (pen.getDashStyle() != 0) {
            shadedPen.setDashStyle(pen.getDashStyle());
        }
        return shadedPen;
    }

    /**
     * Prefers the file version read from the assembly's file; if reading throws AccessException or
     * yields null, it falls back to the version in the assembly name.
     */
    public static AssemblyVersion getAssemblyInfo() {
        Assembly assembly = Type.forClass(ChartRenderHelper.class).getAssembly();
        AssemblyVersion info = null;
        try {
            info = readAssemblyInfo(assembly);
        } catch (AccessException e) {
            info = null;
        }
        if (AssemblyVersion.areEqual(info, null).mValue) {
            info = assembly.getName().getVersion();
        }
        return info;
    }

    /**
     * Returns null when the assembly has no location, so getAssemblyInfo uses the name version;
     * otherwise builds the version from the file's major, minor, build and private parts.
     */
    private static AssemblyVersion readAssemblyInfo(Assembly assembly) {
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(assembly.getLocation()).mValue) {
            return null;
        }
        FileVersionInfo moduleInfo = FileVersionInfo.getVersionInfo(assembly.getLocation());
        return new AssemblyVersion(moduleInfo.getMajorPart(), moduleInfo.getMinorPart(), moduleInfo.getBuildPart(), moduleInfo.getPrivatePart());
    }

    public static float getBrightness(Color color) {
        return color.getBrightness().mValue;
    }

    /**
     * Draws image fitted into the middle 80 percent of bounds along its limiting axis, keeping its
     * aspect ratio, with the opacity applied through a color matrix. Opacity 0 picks a default
     * instead: 0.1 on a bright color, 0.075 on a dark one.
     */
    public static void drawScaledImage(Canvas graphics, Image image, Rectangle bounds, Color color, float opacity) {
        ImageAttributes attributes = new ImageAttributes();
        ColorMatrix colorMatrix = new ColorMatrix();
        if (opacity == 0.0F) {
            float brightnessOpacity = (float) (getBrightness(color.copy()) >= 0.5D ? 0.1D : 0.075D);
            colorMatrix.setOpacity(brightnessOpacity);
        } else {
            colorMatrix.setOpacity(opacity);
        }
        attributes.setColorMatrix(colorMatrix, 0, 1);
        Rectangle destinationBounds = new Rectangle(0, 0, 0, 0);
        int imageWidth = image.getWidth().mValue;
        int imageHeight = image.getHeight().mValue;
        int boundsWidth = bounds.getWidth();
        int boundsHeight = bounds.getHeight();
        // Cross-multiplying compares aspect ratios without division. Bounds 200 by 100 and an
        // image 50 by 50 give 10000 against 5000, so the height limits: Y moves by 10, height 80,
        // width 80 * 50 / 50 = 80, and X moves by (200 - 80) / 2 = 60.
        if (boundsWidth * imageHeight <= boundsHeight * imageWidth) {
            destinationBounds.setX(bounds.getX() + boundsWidth / 10);
            destinationBounds.setWidth(boundsWidth - boundsWidth / 5);
            destinationBounds.setHeight(destinationBounds.getWidth() * imageHeight / imageWidth);
            destinationBounds.setY(bounds.getY() + (boundsHeight - destinationBounds.getHeight()) / 2);
        } else {
            destinationBounds.setY(bounds.getY() + boundsHeight / 10);
            destinationBounds.setHeight(boundsHeight - boundsHeight / 5);
            destinationBounds.setWidth(destinationBounds.getHeight() * imageWidth / imageHeight);
            destinationBounds.setX(bounds.getX() + (boundsWidth - destinationBounds.getWidth()) / 2);
        }
        // The full image is the source rectangle, and the attributes are disposed after the draw.
        graphics.getGraphics().drawImage(image, destinationBounds.copy(), 0, 0, imageWidth, imageHeight, 2, attributes);
        attributes.dispose();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    /**
     * Copies the base color but keeps the caller's lightColor and darkColor objects, so
     * computeBevelColors writes its results straight into them.
     */
    public static class BevelColors extends Object {
        public Color color = new Color();
        public Color lightColor = new Color();
        public Color darkColor = new Color();

        public BevelColors(Color c, Color l, Color d) {
            this.color.assign(c);
            this.lightColor = l;
            this.darkColor = d;
        }
    }

    public static class BoolParseArgs extends Object {
        public String text = null;
        public boolean flag = false;

        public BoolParseArgs(String t, boolean f) {
            this.text = t;
            this.flag = f;
        }
    }

    /**
     * Keeps references to both edge rectangles, so buildBorderRects reads the caller's objects
     * directly.
     */
    public static class BorderRects extends Object {
        public Padding firstRect = new Padding();
        public Padding secondRect = new Padding();
        public int spacing = 0;

        public BorderRects(Padding first, Padding second, int space) {
            this.firstRect = first;
            this.secondRect = second;
            this.spacing = space;
        }
    }

    /**
     * Same sharing as BevelColors: the base is copied, and the four output colors are the caller's
     * objects.
     */
    public static class ColorSet extends Object {
        public Color color = new Color();
        public Color lightColor = new Color();
        public Color darkColor = new Color();
        public Color shadowColor = new Color();
        public Color deepShadowColor = new Color();

        public ColorSet(Color c, Color l, Color d, Color s, Color ds) {
            this.color.assign(c);
            this.lightColor = l;
            this.darkColor = d;
            this.shadowColor = s;
            this.deepShadowColor = ds;
        }
    }

    public static class DateParseArgs extends Object {
        public String text = null;
        public String format = null;
        public CultureInfo culture = null;
        public DateTime result = new DateTime();

        public DateParseArgs(String t, String f, CultureInfo c, DateTime r) {
            this.text = t;
            this.format = f;
            this.culture = c;
            this.result = r;
        }
    }

    public static class DoublePair extends Object {
        public double first = 0D;
        public double second = 0D;

        public DoublePair(double first, double second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Carries the parse position in and out of parseHexDigits; after the call, position is where
     * the next read should start.
     */
    public static class HexCursor extends Object {
        public String text = null;
        public int position = 0;
        public int length = 0;
        public boolean hexMode = false;

        public HexCursor(String t, int p, int l, boolean h) {
            this.text = t;
            this.position = p;
            this.length = l;
            this.hexMode = h;
        }
    }

    /**
     * Keeps a reference to bounds but a copy of color.
     */
    public static class ImageFillArgs extends Object {
        public Image image = null;
        public int mode = 0;
        public Color color = new Color();
        public float alpha = 0.0F;
        public Rectangle bounds = new Rectangle();
        public Canvas graphics = null;

        public ImageFillArgs(Canvas g, Rectangle b, Image img, int m, Color c, float a) {
            this.graphics = g;
            this.bounds = b;
            this.image = img;
            this.mode = m;
            this.color.assign(c);
            this.alpha = a;
        }
    }

    public static class IntPair extends Object {
        public int firstValue = 0;
        public int secondValue = 0;

        public IntPair(int first, int second) {
            this.firstValue = first;
            this.secondValue = second;
        }
    }

    /**
     * Mirrors the values fillImage switches on and the mode constants at the end of the class.
     */
    public enum ImageMode {
        Stretch(0),
        Clipped(1),
        Tile(2),
        Center(3),
        Watermark(4);
        public final Underlying mUnderlyingValue;

        ImageMode(int value) {
            mUnderlyingValue = new Underlying(value);
        }

        /**
         * Holds an ImageMode as a plain int so it can be stored and compared like the library's
         * other enum values.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum {
            public static final int Stretch = 0;
            public static final int Clipped = 1;
            public static final int Tile = 2;
            public static final int Center = 3;
            public static final int Watermark = 4;
            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int value) {
                mValue = value;
            }

            public Underlying(ImageMode value) {
                assignFrom(value.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source) {
                super.assign(source);
                mValue = ((Underlying) source).mValue;
                return this;
            }

            public Underlying assignFrom(Underlying source) {
                return (Underlying) assign((com.belnevo.sfxnet.System.Object) source);
            }

            public Underlying cloneUnderlying() {
                return (Underlying) memberwiseClone();
            }

            public static Underlying fromInt(int value) {
                return new Underlying(value);
            }

            public static int getValue(Underlying underlying) {
                return underlying.mValue;
            }

            public static int getValueFromEnum(com.belnevo.sfxnet.System.Enum enumValue) {
                return getValue((Underlying) enumValue);
            }

            public static int getValueFromObject(com.belnevo.sfxnet.System.Object object) {
                return getValue((Underlying) object);
            }

            public boolean isFlagsEnum() {
                return false;
            }

            public static Underlying fromMode(ImageMode value) {
                return value.mUnderlyingValue;
            }

            /**
             * ORs the members' values, so {Clipped, Tile} gives 3, the same value as Center.
             */
            public static Underlying combine(EnumSet<ImageMode> modes) {
                int combined = 0;
                for (ImageMode mode : modes) {
                    combined |= mode.mUnderlyingValue.mValue;
                }
                return new Underlying(combined);
            }

            /**
             * Needs an exact value match and throws IllegalArgumentException otherwise, so a
             * combined value such as 5 maps to no mode.
             */
            public static ImageMode toMode(Underlying underlying) {
                for (ImageMode mode : ImageMode.values()) {
                    if (mode.mUnderlyingValue.mValue == underlying.mValue) {
                        return mode;
                    }
                }
                throw new IllegalArgumentException();
            }

            /**
             * Walks the modes in declaration order, taking each whose bits are all still in the
             * remaining value and removing them. For 3: Stretch (0) always matches, Clipped takes
             * 1, Tile takes 2, and Center no longer fits, giving {Stretch, Clipped, Tile}.
             */
            public static EnumSet<ImageMode> toModeSet(Underlying underlying) {
                ImageMode[] modes = ImageMode.values();
                Arrays.sort(modes);
                EnumSet<ImageMode> set = EnumSet.noneOf(ImageMode.class);
                int remainingValue = underlying.mValue;
                for (ImageMode mode : modes) {
                    if ((mode.mUnderlyingValue.mValue & remainingValue) == mode.mUnderlyingValue.mValue) {
                        remainingValue -= mode.mUnderlyingValue.mValue;
                        set.add(mode);
                    }
                }
                return set;
            }

            public Enum<?> toEnum() {
                return toMode(this);
            }

            public EnumSet<?> toEnumSet() {
                return toModeSet(this);
            }

            /**
             * Equal only to another object of exactly this class, not a subclass, holding the same
             * value.
             */
            protected boolean isSameValue(com.belnevo.sfxnet.System.Object obj) {
                if (obj == null) {
                    return false;
                }
                if (!((Object) obj).getClass().equals(Underlying.class)) {
                    return false;
                }
                return mValue == ((Underlying) obj).mValue;
            }

            /**
             * Consistent with isSameValue: equal values give equal hashes.
             */
            protected int computeHash() {
                return Underlying.class.hashCode() + mValue;
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms();
            }

            public com.belnevo.sfxnet.System.Enum toEnumBase() {
                return cloneUnderlying();
            }

            public IEnumValue toEnumValue() {
                return cloneUnderlying();
            }
        }
    }

    public static class NodePair extends Object {
        public LabelList first = null;
        public LabelList second = null;

        public NodePair(LabelList first, LabelList second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Keeps references to the canvas, bounds and element, and a copy of the fill color.
     */
    public static class PaintArgs extends Object {
        public Canvas graphics = null;
        public Rectangle bounds = new Rectangle();
        public LayoutElement2 fill = null;
        public Color color = new Color();

        public PaintArgs(Canvas gfx, Rectangle bnds, LayoutElement2 f, Color fillColor) {
            this.graphics = gfx;
            this.bounds = bnds;
            this.fill = f;
            this.color.assign(fillColor);
        }
    }

    /**
     * Like PaintArgs but also carries the layout state; paintFill writes into state and bounds,
     * which the caller reads back.
     */
    public static class PaintState extends Object {
        public LayoutState state = new LayoutState();
        public Rectangle bounds = new Rectangle();
        public LayoutElement2 fill = null;
        public Color color = new Color();

        public PaintState(LayoutState s, Rectangle b, LayoutElement2 f, Color c) {
            this.state = s;
            this.bounds = b;
            this.fill = f;
            this.color.assign(c);
        }
    }

    public static class RectPair extends Object {
        public Rectangle first = new Rectangle();
        public Rectangle second = new Rectangle();

        public RectPair(Rectangle firstRect, Rectangle secondRect) {
            this.first = firstRect;
            this.second = secondRect;
        }
    }

    /**
     * edge takes one of 1, 2, 4 or 8 as read by applyResize; a negative delta moves back or
     * shrinks.
     */
    public static class ResizeArgs extends Object {
        public Rectangle bounds = new Rectangle();
        public int edge = 0;
        public int delta = 0;

        public ResizeArgs(Rectangle b, int e, int d) {
            this.bounds = b;
            this.edge = e;
            this.delta = d;
        }
    }

    public static class ShadowColors extends Object {
        public Color color = new Color();
        public Color shadowColor = new Color();
        public Color deepShadowColor = new Color();

        public ShadowColors(Color c, Color s, Color ds) {
            this.color.assign(c);
            this.shadowColor = s;
            this.deepShadowColor = ds;
        }
    }

    public static class RectHolder extends Object {
        public Rectangle bounds = new Rectangle();

        public RectHolder(Rectangle b) {
            this.bounds = b;
        }
    }

    public static class SizeHolder extends Object {
        public TextBlock size = new TextBlock();

        public SizeHolder(TextBlock s) {
            this.size = s;
        }
    }

    /**
     * The source is copied at construction and the target kept by reference, so growToFit changes
     * only the caller's target.
     */
    public static class SizePair extends Object {
        public TextBlock source = new TextBlock();
        public TextBlock target = new TextBlock();

        public SizePair(TextBlock src, TextBlock dst) {
            this.source.assign(src);
            this.target = dst;
        }
    }

    public static class SpacedRects extends Object {
        public Rectangle firstBounds = new Rectangle();
        public Rectangle secondBounds = new Rectangle();
        public int spacing = 0;

        public SpacedRects(Rectangle first, Rectangle second, int g) {
            this.firstBounds = first;
            this.secondBounds = second;
            this.spacing = g;
        }
    }

    /**
     * bounds is shared with the caller and changed in place; the four int fields are outputs of
     * makeSquare.
     */
    public static class SquareArgs extends Object {
        public Rectangle bounds = new Rectangle();
        public int centerX = 0;
        public int centerY = 0;
        public int halfWidth = 0;
        public int halfHeight = 0;
        public boolean square = false;

        public SquareArgs(Rectangle b, int cx, int cy, int hw, int hh, boolean s) {
            this.bounds = b;
            this.centerX = cx;
            this.centerY = cy;
            this.halfWidth = hw;
            this.halfHeight = hh;
            this.square = s;
        }
    }

    public static class StreamPair extends Object {
        public Point first = new Point();
        public Point second = new Point();

        public StreamPair(Point first, Point second) {
            this.first = first;
            this.second = second;
        }
    }

    public static class ItemPair extends Object {
        public Point3D first = new Point3D();
        public Point3D second = new Point3D();

        public ItemPair(Point3D first, Point3D second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * alignment and verticalAlignment take 0, 1 or 2 as read by alignRect.
     */
    public static class AlignArgs extends Object {
        public Rectangle bounds = new Rectangle();
        public TextBlock size = new TextBlock();
        public int alignment = 0;
        public int verticalAlignment = 0;
        public boolean bottomAligned = false;
        public boolean rightAligned = false;

        public AlignArgs(Rectangle b, TextBlock s, int h, int v, boolean bottom, boolean right) {
            this.bounds = b;
            this.size = s;
            this.alignment = h;
            this.verticalAlignment = v;
            this.bottomAligned = bottom;
            this.rightAligned = right;
        }
    }

    /**
     * Used by disposeFont, which nulls font once it has been disposed.
     */
    public static class OwnedFontHolder extends Object {
        public Font font = null;
        public boolean ownsFont = false;

        public OwnedFontHolder(Font f, boolean o) {
            this.font = f;
            this.ownsFont = o;
        }
    }

    public static class FontHolder extends Object {
        public Font font = null;
        public boolean ownsFont = false;

        public FontHolder(Font f, boolean o) {
            this.font = f;
            this.ownsFont = o;
        }
    }

    /**
     * Close to, but not equal to, the largest finite double and its negative.
     */
    public static final double MaxDouble = 1.79769E308D;
    public static final double MinDouble = -1.79769E308D;
    /**
     * Same numbers as the ImageMode values and the fillImage cases; ModeLimit at 5 is one past the
     * last mode.
     */
    public static final short StretchMode = 0;
    public static final short ClippedMode = 1;
    public static final short TileMode = 2;
    public static final short CenterMode = 3;
    public static final short WatermarkMode = 4;
    public static final short ModeLimit = 5;
    /**
     * Matches the 12F literal that createDefaultFont uses together with DefaultFontFamily.
     */
    public static final int DefaultFontSize = 12;
    public static final String DefaultFontFamily = "SansSerif";
}
