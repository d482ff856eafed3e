/*
 * Draws bevelled rectangular borders from one base color and reports how far they eat into the
 * rectangle. drawBorder derives four shades from the base color, then runs drawOuterBorder and
 * drawInnerBorder in an order set by the Swap flag. Each of those picks a light and a dark shade
 * from the border type bits, paints edges through drawBorderLines when a graphics object is
 * present, and shrinks the shared rectangle through insetRect. Rectangles pass by reference
 * through the argument holders, so each step sees the rectangle the one before it left. The
 * leftover interior can then be filled and the final rectangle written back to the caller.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.pelvorix.desktop.internal.Internal.BorderCoreFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.BorderCoreType;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.CloneableObject;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Brush;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Every instance is interchangeable: there are no instance fields, initialize does nothing,
 * isMatchingType accepts any instance and getHashBase returns zero for all.
 */
public final class BorderRenderer extends CloneableObject implements Serializable {

	/**
	 * Pairs with the writeObject and readObject below, which write and read a single byte.
	 */
	private static final long serialVersionUID = 558702861L;

	// constructors

    public BorderRenderer() {
        // initialize is empty here, so construction does nothing beyond the superclass
        // constructor.
        initialize();
    }

    /**
     * Input bundle for drawBorder. graphics and borderRect keep the caller's own objects, so the
     * Adjust step can write its result into the caller's rectangle. Type, flags, color and enabled
     * are assigned into fields the holder creates itself.
     */
    public static class BorderParams {

        public RenderOptions graphics = (RenderOptions) null;
        public Bounds borderRect = new Bounds();
        public BorderCoreType.Underlying borderType = new BorderCoreType.Underlying();
        public BorderCoreFlag.Underlying borderFlags = new BorderCoreFlag.Underlying();
        public Color baseColor = new Color();
        public Boolean enabled = new Boolean(false);

        public BorderParams(
                RenderOptions graphics,
                Bounds borderRect,
                BorderCoreType.Underlying borderType,
                BorderCoreFlag.Underlying borderFlags,
                Color baseColor,
                Boolean enabled) {
            this.graphics = graphics;
            this.borderRect = borderRect;
            this.borderType.assign(borderType);
            this.borderFlags.copyFrom(borderFlags);
            this.baseColor.assign(baseColor);
            this.enabled.assign(enabled);
        }

    }

    /**
     * Shrinks rect in place by one unit for each of the Outer and Inner bits present in
     * borderType, on each side named in borderFlags. Worked case: Outer only, with Left and Top
     * set, turns a rect at (10,10) sized 80x40 into (11,11) sized 79x39. rect references the
     * caller's Bounds, so the caller sees the change without a return value.
     */
    public static void insetRect(BorderRectArgs borderArgs) {
        Int32 _offset = new Int32(0);

        // The offset counts how many of the two layers the type contains, so it is 0, 1 or 2.
        if (BorderCoreType.Underlying.NotEqual(BorderCoreType.Underlying.And(borderArgs.borderType, BorderCoreType.Outer.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
            Int32.increment(_offset);
        }

        if (BorderCoreType.Underlying.NotEqual(BorderCoreType.Underlying.And(borderArgs.borderType, BorderCoreType.Inner.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
            Int32.increment(_offset);
        }

        // All of Rect's bits must be present. Both axes are then inflated by the negated offset,
        // and the per-side handling below is skipped.
        if (BorderCoreFlag.Underlying.Equal(BorderCoreFlag.Underlying.And(borderArgs.borderFlags, BorderCoreFlag.Rect.mUnderlyingValue), BorderCoreFlag.Rect.mUnderlyingValue).mValue) {
            borderArgs.rect.inflate(
                Int32.negate(_offset).copy(),
                Int32.negate(_offset).copy());
            return;
        }

        // Moving the left edge in shifts x and shrinks width by the same amount, so the right edge
        // stays where it was.
        if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderArgs.borderFlags, BorderCoreFlag.Left.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
            borderArgs.rect.setX(Int32.add(borderArgs.rect.getX(), _offset));
            borderArgs.rect.setWidth(Int32.subtract(borderArgs.rect.getWidth(), _offset));
        }

        if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderArgs.borderFlags, BorderCoreFlag.Top.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
            borderArgs.rect.setY(Int32.add(borderArgs.rect.getY(), _offset));
            borderArgs.rect.setHeight(Int32.subtract(borderArgs.rect.getHeight(), _offset));
        }

        // Right and bottom insets apply only when the type has none of Flat's bits. This matches
        // drawBorderLines, which paints no dark right or bottom strip for such types.
        if (BorderCoreType.Underlying.IsEqual(BorderCoreType.Underlying.And(borderArgs.borderType, BorderCoreType.Flat.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
            if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderArgs.borderFlags, BorderCoreFlag.Right.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                // With flatAdjust set, the rectangle also moves by the offset. Both draw functions
                // here pass false, so when called from them only the size shrinks.
                if (borderArgs.flatAdjust.mValue) {
                    borderArgs.rect.setX(Int32.add(borderArgs.rect.getX(), _offset));
                }

                borderArgs.rect.setWidth(Int32.subtract(borderArgs.rect.getWidth(), _offset));
            }

            if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderArgs.borderFlags, BorderCoreFlag.Bottom.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                if (borderArgs.flatAdjust.mValue) {
                    borderArgs.rect.setY(Int32.add(borderArgs.rect.getY(), _offset));
                }

                borderArgs.rect.setHeight(Int32.subtract(borderArgs.rect.getHeight(), _offset));
            }
        }
    }

    /**
     * The light and dark fields hold the very Color objects passed in, so computeBevelColors
     * writes its results into the caller's colors. baseColor is assigned into a Color the holder
     * creates.
     */
    private static class BevelColors {
        public Color baseColor = new Color();
        public Color lightColor = new Color();
        public Color darkColor = new Color();

        private BevelColors(Color baseColor, Color lightColor, Color darkColor) {
            this.baseColor.assign(baseColor);
            this.lightColor = lightColor;
            this.darkColor = darkColor;
        }
    }

    /**
     * Derives the darker pair from base+1 per channel, using integer division: light is three
     * quarters of it and dark is one half. Base 255 gives 256, so light is 192 and dark is 128.
     * Base 0 gives 1, so both are 0. No result can exceed 192, so no clamping is needed.
     */
    private static void computeBevelColors(BevelColors bevelColors) {
        Int32 r = new Int32(0);
        Int32 g = new Int32(0);
        Int32 b = new Int32(0);

        r.assign(Int32.add(Int32.valueOf(bevelColors.baseColor.getR()), new Int32(1)));
        g.assign(Int32.add(Int32.valueOf(bevelColors.baseColor.getG()), new Int32(1)));
        b.assign(Int32.add(Int32.valueOf(bevelColors.baseColor.getB()), new Int32(1)));
        bevelColors.lightColor.assign(Color.fromArgb(
            Int32.divide(Int32.multiply(r, new Int32(3)), new Int32(4)).copy(),
            Int32.divide(Int32.multiply(g, new Int32(3)), new Int32(4)).copy(),
            Int32.divide(Int32.multiply(b, new Int32(3)), new Int32(4)).copy()));
        bevelColors.darkColor.assign(Color.fromArgb(
            Int32.divide(r, new Int32(2)).copy(),
            Int32.divide(g, new Int32(2)).copy(),
            Int32.divide(b, new Int32(2)).copy()));
    }

    /**
     * Same reference sharing as BevelColors: results land in the Color objects handed to the
     * constructor.
     */
    private static class HighlightColors {
        public Color baseColor = new Color();
        public Color lightColor = new Color();
        public Color darkColor = new Color();

        private HighlightColors(Color baseColor, Color lightColor, Color darkColor) {
            this.baseColor.assign(baseColor);
            this.lightColor = lightColor;
            this.darkColor = darkColor;
        }
    }

    /**
     * Derives the lighter pair by adding a third or a seventh of each channel, clamped at 255.
     * Base 90 gives light 120 and dark 102. Base 200 gives 266, clamped to 255, and 228. The dark
     * result here is never below the base value.
     */
    private static void computeHighlightColors(HighlightColors highlightColors) {
        Int32 r = new Int32(0);
        Int32 g = new Int32(0);
        Int32 b = new Int32(0);

        r.assign(Int32.valueOf(highlightColors.baseColor.getR()));
        g.assign(Int32.valueOf(highlightColors.baseColor.getG()));
        b.assign(Int32.valueOf(highlightColors.baseColor.getB()));
        highlightColors.lightColor.assign(Color.fromArgb(
            IntOps.min(new Int32(255), Int32.add(r, Int32.divide(r, new Int32(3))).copy()).copy(),
            IntOps.min(new Int32(255), Int32.add(g, Int32.divide(g, new Int32(3))).copy()).copy(),
            IntOps.min(new Int32(255), Int32.add(b, Int32.divide(b, new Int32(3))).copy()).copy()));
        highlightColors.darkColor.assign(Color.fromArgb(
            IntOps.min(new Int32(255), Int32.add(r, Int32.divide(r, new Int32(7))).copy()).copy(),
            IntOps.min(new Int32(255), Int32.add(g, Int32.divide(g, new Int32(7))).copy()).copy(),
            IntOps.min(new Int32(255), Int32.add(b, Int32.divide(b, new Int32(7))).copy()).copy()));
    }

    /**
     * Carries the four shades between drawBorder and the two helpers. The four shade fields hold
     * the references passed in, not new objects.
     */
    private static class BorderColorSet {
        public Color baseColor = new Color();
        public Color outerLightColor= new Color();
        public Color outerDarkColor= new Color();
        public Color innerLightColor= new Color();
        public Color innerDarkColor= new Color();

        private BorderColorSet(
                Color baseColor,
                Color outerLightColor,
                Color outerDarkColor,
                Color innerLightColor,
                Color innerDarkColor) {
            this.baseColor.assign(baseColor);
            this.outerLightColor = outerLightColor;
            this.outerDarkColor = outerDarkColor;
            this.innerLightColor = innerLightColor;
            this.innerDarkColor = innerDarkColor;
        }
    }

    /**
     * Fills the outer pair from computeBevelColors and the inner pair from computeHighlightColors.
     * The helper holders share this set's Color objects, so the values are already in these fields
     * before the assign lines run.
     */
    private static void computeBorderColors(BorderColorSet colors) {
        BevelColors bevelColors = new BevelColors(
            colors.baseColor,
            colors.outerLightColor,
            colors.outerDarkColor);
        computeBevelColors(bevelColors);
        colors.outerLightColor.assign(bevelColors.lightColor);
        colors.outerDarkColor.assign(bevelColors.darkColor);

        HighlightColors highlightColors = new HighlightColors(
            colors.baseColor,
            colors.innerLightColor,
            colors.innerDarkColor);
        computeHighlightColors(highlightColors);
        colors.innerLightColor.assign(highlightColors.lightColor);
        colors.innerDarkColor.assign(highlightColors.darkColor);
    }

    /**
     * Argument bundle for insetRect. rect keeps the caller's Bounds so the inset is visible to the
     * caller. Type, flags and flatAdjust are assigned into the holder's own fields.
     */
    public static class BorderRectArgs {
        public Bounds rect = new Bounds();
        public BorderCoreType.Underlying borderType = new BorderCoreType.Underlying();
        public BorderCoreFlag.Underlying borderFlags = new BorderCoreFlag.Underlying();
        public Boolean flatAdjust = new Boolean(false);

        public BorderRectArgs(
                Bounds rect,
                BorderCoreType.Underlying borderType,
                BorderCoreFlag.Underlying borderFlags,
                Boolean flatAdjust) {
            this.rect = rect;
            this.borderType.assign(borderType);
            this.borderFlags.copyFrom(borderFlags);
            this.flatAdjust.assign(flatAdjust);
        }
    }

    /**
     * As built by drawBorder, lightColor and darkColor carry the outer bevel pair, and
     * midLightColor and midDarkColor carry the inner highlight pair. rect is the caller's Bounds
     * and is inset in place.
     */
    public static class OuterBorderArgs {
        public RenderOptions graphics = (RenderOptions) null;
        public Bounds rect = new Bounds();
        public BorderCoreType.Underlying borderType = new BorderCoreType.Underlying();
        public BorderCoreFlag.Underlying borderFlags = new BorderCoreFlag.Underlying();
        public Color baseColor = new Color();
        public Color lightColor = new Color();
        public Color darkColor = new Color();
        public Color midLightColor = new Color();
        public Color midDarkColor = new Color();

        public OuterBorderArgs(
                RenderOptions graphics,
                Bounds rect,
                BorderCoreType.Underlying borderType,
                BorderCoreFlag.Underlying borderFlags,
                Color baseColor,
                Color lightColor,
                Color darkColor,
                Color midLightColor,
                Color midDarkColor) {
            this.graphics = graphics;
            this.rect = rect;
            this.borderType.assign(borderType);
            this.borderFlags.copyFrom(borderFlags);
            this.baseColor.assign(baseColor);
            this.lightColor.assign(lightColor);
            this.darkColor.assign(darkColor);
            this.midLightColor.assign(midLightColor);
            this.midDarkColor.assign(midDarkColor);
        }

    }

    /**
     * Picks the edge shades for the outer layer from the first type that matches in full, in the
     * order raised, sunken, dark, light. If none matches, the base color goes on every edge. With
     * base 120 from drawBorder, raised gives light edges 160 and dark edges 60, and sunken gives
     * 90 and 160.
     */
    public static void drawOuterBorder(OuterBorderArgs args) {
        Color lightColor = new Color();
        Color darkColor = new Color();

        if (BorderCoreType.Underlying.IsEqual(BorderCoreType.Underlying.And(args.borderType, BorderCoreType.RaisedOuter.mUnderlyingValue), BorderCoreType.RaisedOuter.mUnderlyingValue).mValue) {
            lightColor.assign(args.midLightColor);
            darkColor.assign(args.darkColor);
        } else if (BorderCoreType.Underlying.IsEqual(BorderCoreType.Underlying.And(args.borderType, BorderCoreType.SunkenOuter.mUnderlyingValue), BorderCoreType.SunkenOuter.mUnderlyingValue).mValue) {
            lightColor.assign(args.lightColor);
            darkColor.assign(args.midLightColor);
        } else if (BorderCoreType.Underlying.IsEqual(BorderCoreType.Underlying.And(args.borderType, BorderCoreType.DarkOuter.mUnderlyingValue), BorderCoreType.DarkOuter.mUnderlyingValue).mValue) {
            lightColor.assign(args.lightColor);
            darkColor.assign(lightColor);
        } else if (BorderCoreType.Underlying.IsEqual(BorderCoreType.Underlying.And(args.borderType, BorderCoreType.LightOuter.mUnderlyingValue), BorderCoreType.LightOuter.mUnderlyingValue).mValue) {
            lightColor.assign(args.midLightColor);
            darkColor.assign(lightColor);
        } else {
            lightColor.assign(args.baseColor);
            darkColor.assign(lightColor);
        }

        // With no graphics object the edges are skipped but the rectangle is still inset, so a
        // caller can measure the border without painting it.
        if (com.belnevo.sfxnet.System.Object.opInequality(args.graphics, (RenderOptions) null).mValue) {
            drawBorderLines(
                    args.graphics,
                    args.rect.copy(),
                    lightColor.copy(),
                    darkColor.copy(),
                    args.borderFlags.copy(),
                    args.borderType.asUnderlying());
        }

        // The inset uses Outer's bits alone, not the caller's full type, so this call shrinks only
        // by the outer layer. It shares args.rect, so the rectangle changes in place.
        BorderRectArgs borderRectArgs = new BorderRectArgs(
                args.rect,
                BorderCoreType.Outer.mUnderlyingValue,
                args.borderFlags,
                new Boolean(false));
        insetRect(borderRectArgs);

        args.rect.assign(borderRectArgs.rect);
    }

    /**
     * Same layout and reference sharing as OuterBorderArgs.
     */
    public static class InnerBorderArgs {
        public RenderOptions graphics = (RenderOptions) null;
        public Bounds rect = new Bounds();
        public BorderCoreType.Underlying borderType = new BorderCoreType.Underlying();
        public BorderCoreFlag.Underlying borderFlags = new BorderCoreFlag.Underlying();
        public Color baseColor = new Color();
        public Color lightColor = new Color();
        public Color darkColor = new Color();
        public Color midLightColor = new Color();
        public Color midDarkColor = new Color();

        public InnerBorderArgs(
                RenderOptions graphics,
                Bounds rect,
                BorderCoreType.Underlying borderType,
                BorderCoreFlag.Underlying borderFlags,
                Color baseColor,
                Color lightColor,
                Color darkColor,
                Color midLightColor,
                Color midDarkColor) {
            this.graphics = graphics;
            this.rect = rect;
            this.borderType.assign(borderType);
            this.borderFlags.copyFrom(borderFlags);
            this.baseColor.assign(baseColor);
            this.lightColor.assign(lightColor);
            this.darkColor.assign(darkColor);
            this.midLightColor.assign(midLightColor);
            this.midDarkColor.assign(midDarkColor);
        }
    }

    /**
     * A raised inner layer puts the outer light shade on its dark edges. Its light edges get the
     * inner dark shade when the outer layer is raised too, otherwise the inner light shade. Any
     * other inner type paints light edges in the outer dark shade, and dark edges in the inner
     * dark shade when the outer layer is sunken, otherwise the inner light shade. Base 120 with
     * both layers raised gives light edges 137 and dark edges 90.
     */
    public static void drawInnerBorder(InnerBorderArgs args) {
        Color lightColor = new Color();
        Color darkColor = new Color();

        if (BorderCoreType.Underlying.IsEqual(BorderCoreType.Underlying.And(args.borderType, BorderCoreType.RaisedInner.mUnderlyingValue), BorderCoreType.RaisedInner.mUnderlyingValue).mValue) {
            lightColor.assign(BorderCoreType.Underlying.IsEqual(BorderCoreType.Underlying.And(args.borderType, BorderCoreType.RaisedOuter.mUnderlyingValue), BorderCoreType.RaisedOuter.mUnderlyingValue).mValue ? args.midDarkColor : args.midLightColor);
            darkColor.assign(args.lightColor);
        } else {
            lightColor.assign(args.darkColor);
            darkColor.assign(BorderCoreType.Underlying.IsEqual(BorderCoreType.Underlying.And(args.borderType, BorderCoreType.SunkenOuter.mUnderlyingValue), BorderCoreType.SunkenOuter.mUnderlyingValue).mValue ? args.midDarkColor : args.midLightColor);
        }

        if (com.belnevo.sfxnet.System.Object.opInequality(args.graphics, (RenderOptions) null).mValue) {
            drawBorderLines(
                    args.graphics,
                    args.rect.copy(),
                    lightColor.copy(),
                    darkColor.copy(),
                    args.borderFlags.copy(),
                    args.borderType.asUnderlying());
        }

        // Insets by Inner's bits alone, again in place on args.rect.
        BorderRectArgs borderRectArgs = new BorderRectArgs(
                args.rect,
                BorderCoreType.Inner.mUnderlyingValue,
                args.borderFlags,
                new Boolean(false));
        insetRect(borderRectArgs);

        args.rect.assign(borderRectArgs.rect);

    }


    /**
     * Draws up to two bevel layers on a working copy of params.borderRect and can fill what
     * remains with the base color. The shrunken rectangle is written back only when Adjust is set.
     * Without Swap, the outer layer is drawn first and the inner one inside it. With Swap, the
     * inner layer is drawn first, on the outside.
     */
    public static void drawBorder(BorderParams params) {
        Color outerLightColor = new Color(), outerDarkColor = new Color();
        Color innerLightColor = new Color(), innerDarkColor = new Color();

        BorderColorSet colorSet = new BorderColorSet(
                params.baseColor,
                outerLightColor,
                outerDarkColor,
                innerLightColor,
                innerDarkColor);

        // The set shares the four local Color objects, so they already hold the shades after this
        // call.
        computeBorderColors(colorSet);

        outerLightColor.assign(colorSet.outerLightColor);
        outerDarkColor.assign(colorSet.outerDarkColor);
        innerLightColor.assign(colorSet.innerLightColor);
        innerDarkColor.assign(colorSet.innerDarkColor);

        // The layers shrink this working copy. params.borderRect changes only through the Adjust
        // step at the end.
        Bounds rectBorder = new Bounds();
        rectBorder.assign(params.borderRect);

        if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(params.borderFlags, BorderCoreFlag.Swap.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
            if (BorderCoreType.Underlying.NotEqual(BorderCoreType.Underlying.And(params.borderType, BorderCoreType.Inner.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
                // When both layers are present, the rectangle is shrunk by one along a single
                // inflate argument before the inner layer is drawn: the second argument when Left
                // is set, otherwise the first. The matching inflate by one afterwards restores it,
                // so the outer layer starts from the inner layer's own inset.
                if (BorderCoreType.Underlying.NotEqual(BorderCoreType.Underlying.And(params.borderType, BorderCoreType.Outer.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
                    if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(params.borderFlags, BorderCoreFlag.Left.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                        rectBorder.inflate(new Int32(0), Int32.negate(new Int32(1)).copy());
                    } else {
                        rectBorder.inflate(Int32.negate(new Int32(1)).copy(), new Int32(0));
                    }
                }
                InnerBorderArgs innerArgs = new InnerBorderArgs(
                        params.graphics,
                        rectBorder,
                        params.borderType,
                        params.borderFlags,
                        params.baseColor,
                        outerLightColor,
                        outerDarkColor,
                        innerLightColor,
                        innerDarkColor);
                drawInnerBorder(innerArgs);
                rectBorder.assign(innerArgs.rect);

                if (BorderCoreType.Underlying.NotEqual(BorderCoreType.Underlying.And(params.borderType, BorderCoreType.Outer.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
                    if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(params.borderFlags, BorderCoreFlag.Left.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                        rectBorder.inflate(new Int32(0), new Int32(1));
                    } else {
                        rectBorder.inflate(new Int32(1), new Int32(0));
                    }
                }

            }

            // The outer layer is drawn inside whatever the inner layer left.
            if (BorderCoreType.Underlying.NotEqual(BorderCoreType.Underlying.And(params.borderType, BorderCoreType.Outer.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
                OuterBorderArgs outerArgs = new OuterBorderArgs(
                        params.graphics,
                        rectBorder,
                        params.borderType,
                        params.borderFlags,
                        params.baseColor,
                        outerLightColor,
                        outerDarkColor,
                        innerLightColor,
                        innerDarkColor);
                drawOuterBorder(outerArgs);
                rectBorder.assign(outerArgs.rect);
            }

        } else {
            // Default order: the outer layer on the full rectangle, then the inner layer inside
            // its inset.
            if (BorderCoreType.Underlying.NotEqual(BorderCoreType.Underlying.And(params.borderType, BorderCoreType.Outer.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
                OuterBorderArgs outerArgs = new OuterBorderArgs(
                        params.graphics,
                        rectBorder,
                        params.borderType,
                        params.borderFlags,
                        params.baseColor,
                        outerLightColor,
                        outerDarkColor,
                        innerLightColor,
                        innerDarkColor);
                drawOuterBorder(outerArgs);
                rectBorder.assign(outerArgs.rect);
            }

            if (BorderCoreType.Underlying.NotEqual(BorderCoreType.Underlying.And(params.borderType, BorderCoreType.Inner.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
                InnerBorderArgs innerArgs = new InnerBorderArgs(
                    params.graphics,
                    rectBorder,
                    params.borderType,
                    params.borderFlags,
                    params.baseColor,
                    outerLightColor,
                    outerDarkColor,
                    innerLightColor,
                    innerDarkColor);
                drawInnerBorder(innerArgs);
                rectBorder.assign(innerArgs.rect);
            }
        }

        // Fills the interior left after both layers with the base color. The brush is disposed
        // right after the fill.
        if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(params.borderFlags, BorderCoreFlag.Middle.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
            Brush brush = new SolidBrush(params.baseColor.copy());
            params.graphics.fillRectangle(brush, rectBorder.copy());
            brush.dispose();
        }

        // Only with Adjust does the caller's rectangle receive the final interior. Otherwise the
        // caller's Bounds is left as it was.
        if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(params.borderFlags, BorderCoreFlag.Adjust.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
            params.borderRect.assign(rectBorder);
        }
    }

    /**
     * Paints one-pixel edge strips as filled rectangles: light for left and top, dark for right
     * and bottom. right and bottom are one less than getRight and getBottom, and width and height
     * are one less than the size. The light strips therefore stop one short, and the dark bottom
     * strip, one longer, covers the bottom-right corner. For bounds at (0,0) sized 10x5 whose
     * right and bottom are 10 and 5, the strips are: light column at x 0 sized 1x4, light row 9x1,
     * dark column at x 9 sized 1x4, dark row at y 4 sized 10x1.
     */
    public static void drawBorderLines(
            RenderOptions graphics,
            Bounds bounds,
            Color lightColor,
            Color darkColor,
            BorderCoreFlag.Underlying borderFlags,
            BorderCoreType.Underlying borderType)     {
        Brush lightBrush = new SolidBrush(lightColor.copy());
        Brush darkBrush = new SolidBrush(darkColor.copy());
        Int32 left = new Int32(0), top = new Int32(0);
        Int32 right = new Int32(0), bottom = new Int32(0);
        Int32 width = new Int32(0), height = new Int32(0);

        left.assign(bounds.getX());
        top.assign(bounds.getY());
        right.assign(Int32.subtract(bounds.getRight(), new Int32(1)));
        bottom.assign(Int32.subtract(bounds.getBottom(), new Int32(1)));
        width.assign(Int32.subtract(bounds.getWidth(), new Int32(1)));
        height.assign(Int32.subtract(bounds.getHeight(), new Int32(1)));

        // The Rect case paints all four strips and ignores Swap and Flat.
        if (BorderCoreFlag.Underlying.Equal(BorderCoreFlag.Underlying.And(borderFlags, BorderCoreFlag.Rect.mUnderlyingValue), BorderCoreFlag.Rect.mUnderlyingValue).mValue) {
            graphics.fillRectangle(lightBrush,
                left.copy(), top.copy(), new Int32(1), height.copy());
            graphics.fillRectangle(lightBrush,
                left.copy(), top.copy(), width.copy(), new Int32(1));

            graphics.fillRectangle(darkBrush,
                right.copy(), top.copy(), new Int32(1), height.copy());
            graphics.fillRectangle(darkBrush,
                left.copy(), bottom.copy(), Int32.add(width, new Int32(1)).copy(), new Int32(1));
        } else {
            if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderFlags, BorderCoreFlag.Left.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                // Swap exchanges left and right, so the light strip goes on the right-hand column.
                // The exchange persists, so a later Right strip lands on the original left column.
                if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderFlags, BorderCoreFlag.Swap.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                    Int32 t = left.copy();
                    left.assign(right);
                    right.assign(t);
                }

                graphics.fillRectangle(lightBrush,
                    left.copy(), top.copy(), new Int32(1), height.copy());
            }

            if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderFlags, BorderCoreFlag.Top.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                // The same exchange for rows, which also carries into the Bottom strip below.
                if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderFlags, BorderCoreFlag.Swap.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                    Int32 t = top.copy();
                    top.assign(bottom);
                    bottom.assign(t);
                }

                graphics.fillRectangle(lightBrush,
                    left.copy(), top.copy(), width.copy(), new Int32(1));
            }

            // Types with any of Flat's bits get no dark strips, matching the missing right and
            // bottom inset in insetRect.
            if (BorderCoreType.Underlying.IsEqual(BorderCoreType.Underlying.And(borderType, BorderCoreType.Flat.mUnderlyingValue), new BorderCoreType.Underlying(0)).mValue) {
                if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderFlags, BorderCoreFlag.Right.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                    graphics.fillRectangle(darkBrush,
                        right.copy(), top.copy(), new Int32(1), height.copy());
                }
                if (BorderCoreFlag.Underlying.NotEqual(BorderCoreFlag.Underlying.And(borderFlags, BorderCoreFlag.Bottom.mUnderlyingValue), new BorderCoreFlag.Underlying(0)).mValue) {
                    graphics.fillRectangle(darkBrush,
                        left.copy(), bottom.copy(), Int32.add(width, new Int32(1)).copy(), new Int32(1));
                }
            }
        }

        // Both brushes are released after whatever strips were painted.
        lightBrush.dispose();
        darkBrush.dispose();
    }

    /**
     * Delegates to the argument's own duplicate(). The receiving instance plays no part.
     */
    public BorderRenderer duplicate(BorderRenderer original) {
        return (BorderRenderer) original.duplicate();
    }

    /**
     * Casts the result of CloneableObject's cloneObject back to this type.
     */
    public BorderRenderer cloneAs() {
        return (BorderRenderer) cloneObject();
    }

    /**
     * Builds count new instances. A count of zero yields an empty array, and a negative count
     * makes the Java array allocation throw NegativeArraySizeException.
     */
    public static BorderRenderer[] createArray(Int32 count) {
        BorderRenderer[] result = new BorderRenderer[count.mValue];
        Int32 i = new Int32(0);

        while (Int32.lessThan(i, count).mValue) {
            result[i.mValue] = new BorderRenderer();
            Int32.increment(i);
        }
        return result;
    }

    /**
     * Any non-null BorderRenderer matches. With no fields, there is nothing further to compare.
     */
    protected Boolean isMatchingType(com.belnevo.sfxnet.System.Object object) {
        if (com.belnevo.sfxnet.System.Object.opEquality(object, (com.belnevo.sfxnet.System.Object) null).mValue) {
            return new Boolean(false);
        }
        if (Boolean.not(new Boolean(object instanceof BorderRenderer)).mValue) {
            return new Boolean(false);
        }
        return new Boolean(true);
    }

    /**
     * Constant zero, so all instances share one hash base, consistent with isMatchingType treating
     * them all alike.
     */
    protected Int32 getHashBase() {
        return new Int32(0);
    }

    public void initialize() {}

    /**
     * Returns a new PelvoRix_WinForms_Adornments object on every call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Adornments();
    }

    // the serialized form is a single placeholder byte
    private void writeObject(ObjectOutputStream stream) throws IOException {
        // None of the object's own data is written. The matching readObject consumes exactly this
        // byte.
        stream.write(0);
    }

    /**
     * Reads back the one byte written by writeObject and discards it.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
    }

    /**
     * Routes the base-class duplication hook to cloneAs.
     */
    public CloneableObject duplicateBase() {
        return cloneAs();
    }

}
