/*
 * Base for adornments that keeps an adornment's color, a cached solid brush made from it, and an
 * optional border, with helpers that compute border and layout rectangles. Color comes from
 * defaultColor, or from colorSource while defaultColor is empty. updateColor rebuilds the brush
 * only when the chosen color changes, and setColor and releaseBrush dispose and clear it.
 * Subclasses supply the measuring, the drawing and the per-position styles. drawBorderAt and
 * drawBorderBounds map a hit-test flag to a border position, build argument objects and call those
 * drawers. Serialization writes a marker byte and then five fields in a fixed order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.desktop.internal.Adornments.PainterFlags;
import com.belnevo.pelvorix.desktop.internal.Adornments.RectangleDock;
import com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorderType;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.BrushKind;
import com.belnevo.sfxnet.internal.BrushOption;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.ColorBrush;
import com.belnevo.sfxnet.internal.ColorVector;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Gradient;
import com.belnevo.sfxnet.internal.HitTest;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;

/**
 * Defines the functionality for adding simple adornments
 */
public abstract class AdornmentBase extends Object implements IAdornable, java.io.Serializable
{
    /**
     * The marker byte and the field order must match readObject exactly. colorSource is not
     * written, so it is not restored.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        out.write(0);
        out.writeObject(this.cachedColor);
        out.writeObject(this.brush);
        out.writeObject(this.defaultColor);
        out.writeObject(this.border);
        out.writeObject(this.owner);
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Consumes the marker byte that writeObject wrote with write(0).
        in.readByte();
        this.reset();
        // The fields are read in the same order writeObject wrote them.
        this.cachedColor = (Color)in.readObject();
        this.brush = (ColorBrush)in.readObject();
        this.defaultColor = (Color)in.readObject();
        this.border = (BorderBase)in.readObject();
        this.owner = (PaintContext)in.readObject();
    }

    /**
     * The context is kept as owner. resolveColor reads owner.source, so owner must be non-null
     * whenever a colorSource is set and defaultColor is empty.
     */
    public AdornmentBase(PaintContext Source)
    {
        this.owner = Source;
    }

    /**
     * Gets the currently set color.
     * 
     * @return The color taken from the color source when no color is set, else the set color.
     */
    public Color resolveColor()
    {
        // The provider is asked only when it exists and defaultColor is empty, so an explicitly
        // set color always takes precedence. The key comes from the constructor's context, whereas
        // updateColor uses the key of the style it is given.
        if (Object.isNotEqual(this.colorSource, (ColorProvider)null).mValue && this.defaultColor.isEmpty().mValue)
        {
            return this.colorSource.getColor(owner.source.getKey());
        }
        return this.defaultColor;
    }

    /**
     * Sets the color for this adornment
     * 
     * @param value The color to set as the current color
     */
    public void setColor(Color value)
    {
        this.defaultColor.set(value);
        // The cached brush was built from the old color, so it is disposed here. Clearing it below
        // makes the next updateColor call create a new one.
        if (ColorBrush.isNotEqual(this.brush, (ColorBrush)null).mValue)
        {
            this.brush.dispose();
        }
        // A border, when present, takes the same color.
        if (Object.isNotEqual(this.border, (BorderBase)null).mValue)
        {
            this.border.setColor(value);
        }
        this.brush = null;
    }

    /**
     * Releases the resources used by internal brush cache.
     */
    public void releaseBrush()
    {
        // Disposes the brush and drops it. A second call does nothing, because the field is null
        // by then.
        if (ColorBrush.isNotEqual(this.brush, (ColorBrush)null).mValue)
        {
            this.brush.dispose();
            this.brush = null;
        }
    }

    /**
     * Sets the border adornment for this object.
     * 
     * @param type The type of border to create.
     */
    public void setBorderType(SimpleBorderType.Underlying type)
    {
        // Replaces any current border with a new SimpleBorder built from a copy of the type.
        this.border = new SimpleBorder(type.copy());
    }

    /**
     * Arranges the bounds of the borders of this object.
     * 
     * @param args The bounds to arrange and the paint style.
     */
    public void arrangeBorders(ArrangeArgs args)
    {
        Int32 offset = new Int32(0);
        // A zero margin skips the step and leaves the width as it is. Otherwise args.bounds itself
        // is changed.
        if (Int32.isNotEqual(args.style.margins.getY(), new Int32(0)).mValue)
        {
            // offset is the width left between the top-left and top-right corner parts, and the
            // width shrinks by offset times margins.Y. For example, width 100 with corners 10 and
            // 10 and margins.Y 1 gives offset 80 and a new width of 20.
            offset.set(Int32.subtract(Int32.subtract(args.bounds.getWidth(), this.getBorderPart(BorderPos.TopLeft.mUnderlyingValue.copy()).getWidth()), this.getBorderPart(BorderPos.TopRight.mUnderlyingValue.copy()).getWidth()));
            args.bounds.setWidth(Int32.subtract(args.bounds.getWidth(), Int32.multiply(offset, args.style.margins.getY())));
        }
        if (Int32.isNotEqual(args.style.margins.getX(), new Int32(0)).mValue)
        {
            // The height is handled the same way, using the top-left and bottom-left corner
            // heights and margins.X. For example, height 60 with corners 10 and 10 and margins.X 1
            // gives offset 40 and a new height of 20.
            offset.set(Int32.subtract(Int32.subtract(args.bounds.getHeight(), this.getBorderPart(BorderPos.TopLeft.mUnderlyingValue.copy()).getHeight()), this.getBorderPart(BorderPos.BottomLeft.mUnderlyingValue.copy()).getHeight()));
            args.bounds.setHeight(Int32.subtract(args.bounds.getHeight(), Int32.multiply(offset, args.style.margins.getX())));
        }
    }

    /**
     * Receives a BoundsArgs that pairs a bar paint state with bounds. Nothing in this class calls
     * it.
     */
    public abstract void measureBorder(BoundsArgs args);

    /**
     * Called by drawBorderAt with bounds sized from the part's style. The implementation reports
     * its result through args.resultBounds.
     */
    public abstract void drawBorder(BorderArgs args);

    /**
     * Called by drawBorderBounds with the caller's own bounds object as resultBounds.
     */
    public abstract void drawBorderEx(BorderArgsEx args);

    /**
     * Returns the style for one border position. Its width and height serve as that part's size in
     * arrangeBorders and drawBorderAt.
     */
    public abstract StyleSettings getBorderPart(BorderPos.Underlying pos);

    /**
     * Places bounds at the given point, sized by the style of the part under the hit-test flag,
     * and draws them through drawBorder.
     */
    public void drawBorderAt(GraphicsHandle owner, PointD position, HitTest.HitFlags part)
    {
        BorderPos.Underlying pos = this.getBorderPos(part.copy()).copy();
        com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds(position.copy(), this.getBorderPart(pos.copy()).copy());

        BorderArgs args = new BorderArgs(new ComponentBorderOwner(owner), pos, bounds);
        this.drawBorder(args);
        bounds.set(args.resultBounds);
    }

    public void drawBorderBounds(GraphicsHandle owner, com.belnevo.sfxnet.internal.Bounds bounds, HitTest.HitFlags part)
    {
        // Set for edge and corner parts
        Boolean redirected = new Boolean((HitTest.HitFlags.isEqual(part, HitTest.Edge.mUnderlyingValue).mValue) || (HitTest.HitFlags.isEqual(part, HitTest.Corner.mUnderlyingValue).mValue)).asBoolean();

        // The index is fixed at 1. Because the caller's bounds object is passed in directly, a
        // drawer that edits resultBounds in place changes the caller's bounds.
        BorderArgsEx args = new BorderArgsEx(new ComponentBorderOwner(owner), this.getBorderPos(part.copy()), bounds, new Int32(1), redirected);
        this.drawBorderEx(args);
        // If drawBorderEx assigned a different resultBounds, its values are copied into the
        // caller's bounds here.
        bounds.set(args.resultBounds);
    }

    /**
     * Uses the same flag-to-position mapping as drawing. A flag with no position of its own passes
     * BorderPos 0 to getBorderPart.
     */
    public StyleSettings getPartStyle(HitTest.HitFlags part)
    {
        return this.getBorderPart(this.getBorderPos(part.copy()).copy());
    }

    /**
     * Maps single flag values to positions: 1, 2 and 4 give the top row, 16 and 64 the middle
     * sides, and 256, 512 and 1024 the bottom row. Any other value, including combined flags,
     * gives BorderPos 0.
     */
    private BorderPos.Underlying getBorderPos(HitTest.HitFlags part)
    {
        switch (part.mValue)
        {
        case 1:
            return BorderPos.TopLeft.mUnderlyingValue;
        case 2:
            return BorderPos.TopCenter.mUnderlyingValue;
        case 4:
            return BorderPos.TopRight.mUnderlyingValue;
        case 64:
            return BorderPos.MiddleRight.mUnderlyingValue;
        case 16:
            return BorderPos.MiddleLeft.mUnderlyingValue;
        case 1024:
            return BorderPos.BottomRight.mUnderlyingValue;
        case 512:
            return BorderPos.BottomCenter.mUnderlyingValue;
        case 256:
            return BorderPos.BottomLeft.mUnderlyingValue;
        default:
            return new BorderPos.Underlying(0);
        }
    }

    /** 
     Layout the bounds using the specified arrangement rectangles.
     
     @param arrangements The arrangements to lay out.
     @param fullBounds The bounds to lay them out in.
     
     @return The laid out bounds, or null when there are no arrangements.
      
    */
    public com.belnevo.sfxnet.internal.Bounds[] layoutBounds(RectangleBounds[] arrangements, com.belnevo.sfxnet.internal.Bounds fullBounds)
    {
        
        Int32 i = new Int32(0);
        Int32 count = new Int32(0);

        // A null or empty array yields null rather than an empty array, so callers must check for
        // null.
        if (Array.isEqual((java.lang.Object)arrangements, (java.lang.Object)(RectangleBounds[])null).mValue)
        {
            return null;
        }

        count.set(new Int32(arrangements.length));
        if (Int32.isEqual(count, new Int32(0)).mValue)
        {
            return null;
        }

        // Each element is filled in place through its setters, so createArray must supply a Bounds
        // object in every slot.
        com.belnevo.sfxnet.internal.Bounds[] bounds = com.belnevo.sfxnet.internal.Bounds.createArray(count);

        while (Int32.lessThan(i, count).mValue)
        {
            // With the Left flag, left is offset from fullBounds.Left, and adding Right stretches
            // the width to fullBounds.Right less the arrangement width. For example, with full
            // left 0 and right 200 and arrangement left 10 and width 20, Left|Right gives left 10
            // and width 170, while Left alone gives width 20.
            if (RectangleDock.Underlying.isNotEqual(RectangleDock.Underlying.and(arrangements[i.mValue].bounds, RectangleDock.Left.mUnderlyingValue), new RectangleDock.Underlying(0)).mValue)
            {
                bounds[i.mValue].setLeft(Int32.add(arrangements[i.mValue].left, fullBounds.getLeft()));
                if (RectangleDock.Underlying.isNotEqual(RectangleDock.Underlying.and(arrangements[i.mValue].bounds, RectangleDock.Right.mUnderlyingValue), new RectangleDock.Underlying(0)).mValue)
                {
                    bounds[i.mValue].setWidth(Int32.subtract(Int32.subtract(fullBounds.getRight(), arrangements[i.mValue].width), bounds[i.mValue].getLeft()));
                }
                else
                {
                    bounds[i.mValue].setWidth(arrangements[i.mValue].width);
                }
            }
            else
            {
                // Without Left the rectangle is measured back from the right edge. With right 200,
                // width 20 and left 10, this gives left 170, and the width is set to the
                // arrangement's left, which is 10.
                bounds[i.mValue].setLeft(Int32.subtract(Int32.subtract(fullBounds.getRight(), arrangements[i.mValue].width), arrangements[i.mValue].left));
                bounds[i.mValue].setWidth(arrangements[i.mValue].left);
            }

            // The vertical pass follows the same rules with Top and Bottom. For example, with full
            // top 0 and bottom 100, an arrangement with top 5 and height 10 flagged Top|Bottom
            // gives top 5 and height 85.
            if (RectangleDock.Underlying.isNotEqual(RectangleDock.Underlying.and(arrangements[i.mValue].bounds, RectangleDock.Top.mUnderlyingValue), new RectangleDock.Underlying(0)).mValue)
            {
                bounds[i.mValue].setTop(Int32.add(arrangements[i.mValue].top, fullBounds.getTop()));
                if (RectangleDock.Underlying.isNotEqual(RectangleDock.Underlying.and(arrangements[i.mValue].bounds, RectangleDock.Bottom.mUnderlyingValue), new RectangleDock.Underlying(0)).mValue)
                {
                    bounds[i.mValue].setHeight(Int32.subtract(Int32.subtract(fullBounds.getBottom(), arrangements[i.mValue].height), bounds[i.mValue].getTop()));
                }
                else
                {
                    bounds[i.mValue].setHeight(arrangements[i.mValue].height);
                }
            }
            else
            {
                // Without Top, the top is fullBounds.Bottom less the height and less the
                // arrangement's top, and the height is set to the arrangement's top.
                bounds[i.mValue].setTop(Int32.subtract(Int32.subtract(fullBounds.getBottom(), arrangements[i.mValue].height), arrangements[i.mValue].top));
                bounds[i.mValue].setHeight(arrangements[i.mValue].top);
            }
            
            Int32.increment(i);
        }

        return bounds;
    }

    /** 
     Shrinks the bounds by the insets held in the other rectangle.
     
     @param bounds The bounds and the insets.
     
     @return The shrunk bounds.
      
    */
    public com.belnevo.sfxnet.internal.Bounds unionBounds(RectPair bounds)
    {
        // otherBounds is read as insets: X is the left inset, Y the top, Width the right and
        // Height the bottom. For example, bounds (0,0,100,50) with insets (5,3,5,3) gives
        // (5,3,90,44). Neither input is changed.
        return new com.belnevo.sfxnet.internal.Bounds(
            Int32.add(bounds.bounds.getX(), bounds.otherBounds.getX()).copy(), 
            Int32.add(bounds.bounds.getY(), bounds.otherBounds.getY()).copy(), 
            Int32.subtract(Int32.subtract(bounds.bounds.getWidth(), bounds.otherBounds.getX()), bounds.otherBounds.getWidth()).copy(), 
            Int32.subtract(Int32.subtract(bounds.bounds.getHeight(), bounds.otherBounds.getY()), bounds.otherBounds.getHeight()).copy()
        );
    }

    /** 
     Initialize a paint brush for the specified color.
     
     @param color The color of the brush.
     
     @return The new brush.
      
    */
    public static ColorBrush createBrush(Color color)
    {
        // The caller owns the returned brush. In this class it is stored in brush, and setColor,
        // releaseBrush and updateColor dispose it.
        ColorBrush brush = new ColorBrush();
        ColorVector uint = new ColorVector();

        // Each 0–255 channel is scaled to the range 0.0–1.0. For example, red 255 becomes 1.0, and
        // alpha 128 becomes about 0.502.
        uint.setRed(Single.divide(Single.valueOf(color.getRed()), new Single(255.0f)));
        uint.setGreen(Single.divide(Single.valueOf(color.getGreen()), new Single(255.0f)));
        uint.setBlue(Single.divide(Single.valueOf(color.getBlue()), new Single(255.0f)));
        uint.setAlpha(Single.divide(Single.valueOf(color.getAlpha()), new Single(255.0f)));
        brush.setKind(BrushKind.Solid.mUnderlyingValue.copy());
        brush.setColor(uint, Gradient.None.mUnderlyingValue.copy(), BrushOption.Default.mUnderlyingValue.copy());
        return brush;
    }

    /** 
     Update the color and brush according to the current paint style.
     
     @param style The current paint style.
     @param clrDef The color to use when the style masks external colors.
      
    */
    public void updateColor(PaintContext style, Color clrDef)
    {
        Color newColor = new Color();

        // Precedence: the MaskExternal flag forces clrDef. Failing that, the style's key is looked
        // up in colorSource when a provider exists and defaultColor is empty. Otherwise
        // defaultColor is used.
        if (PaintContext.isNotEqual(style, (PaintContext)null).mValue && PainterFlags.Underlying.isNotEqual(PainterFlags.Underlying.and(style.flags, PainterFlags.MaskExternal.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
        {
            newColor.set(clrDef);
        }
        else if (PaintContext.isNotEqual(style, (PaintContext)null).mValue && Object.isNotEqual(this.colorSource, (ColorProvider)null).mValue && this.defaultColor.isEmpty().mValue)
        {
            newColor.set(this.colorSource.getColor(style.source.getKey()));
        }
        else
        {
            newColor.set(this.defaultColor);
        }

        // An existing brush survives only while the chosen color equals cachedColor, so repeated
        // calls with the same color reuse one brush.
        if (Color.isNotEqual(newColor.copy(), this.cachedColor.copy()).mValue && ColorBrush.isNotEqual(this.brush, (ColorBrush)null).mValue)
        {
            this.brush.dispose();
            this.brush = null;
        }

        if (ColorBrush.isEqual(this.brush, (ColorBrush)null).mValue)
        {
            // cachedColor changes only when a brush is created, which keeps it matched to the
            // color the brush was built from.
            this.cachedColor.set(newColor);
            this.brush = createBrush(newColor.copy());
        }
        
    }

    /**
     * Holds the color the current brush was made from. updateColor compares against it to decide
     * whether the brush must be rebuilt.
     */
    public Color cachedColor = new Color();
    /** The current brush. */
    public ColorBrush brush = (ColorBrush)null;
    /** Default color if nothing is specified. */
    public Color defaultColor = new Color();
    /**
     * Optional border. setColor passes color changes on to it, and setBorderType replaces it.
     */
    public BorderBase border = (BorderBase)null;
    /**
     * Optional provider that is used only while defaultColor is empty. It is not serialized.
     */
    public ColorProvider colorSource = (ColorProvider)null;
    /**
     * The context given to the constructor. resolveColor takes its color key from this context's
     * source.
     */
    private PaintContext owner = (PaintContext)null;

    /** 
     Arranges the borders when requested and applies the extra rectangle of the style.
     
     @param args The bounds, the arrange flag and the paint style.
     
     @return True when the extra rectangle was applied.
      
    */
    public Boolean applyArrange(ConditionalArgs args)
    {
        
        // When flag is set, arrangeBorders shrinks args.bounds in place and the result is copied
        // back.
        if (args.flag.mValue)
        {
            ArrangeArgs arrange = new ArrangeArgs(args.bounds, args.style);

            this.arrangeBorders(arrange);

            args.bounds.set(arrange.bounds);
        }

        // Only a positive extra width applies the insets. A zero or negative width leaves bounds
        // as they are and returns false.
        if (Int32.greaterThan(args.style.extra.getWidth(), new Int32(0)).mValue)
        {
            RectPair rects = new RectPair(args.bounds, args.style.extra);

            com.belnevo.sfxnet.internal.Bounds union = this.unionBounds(rects).copy();

            args.bounds.set(rects.bounds);
            args.style.extra.set(rects.otherBounds);
            // args.bounds ends up holding the inset rectangle that unionBounds computed from the
            // bounds and args.style.extra.
            args.bounds.set(union);

            return new Boolean(true);
        }

        return new Boolean(false);
    }

    /** 
     A pair of rectangles.
    */
    public static class RectPair
    {
        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
        public com.belnevo.sfxnet.internal.Bounds otherBounds = new com.belnevo.sfxnet.internal.Bounds();

        /**
         * Both references are stored as given, so changes made through the pair reach the caller's
         * Bounds objects.
         */
        public RectPair(com.belnevo.sfxnet.internal.Bounds bounds, com.belnevo.sfxnet.internal.Bounds otherBounds)
        {
            this.bounds = bounds;
            this.otherBounds = otherBounds;
        }
    }

    public static class ArrangeArgs
    {
        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
        public PaintContext style = (PaintContext)null;

        /**
         * Keeps the caller's bounds by reference, so arrangeBorders changes that same object.
         */
        public ArrangeArgs(com.belnevo.sfxnet.internal.Bounds bounds, PaintContext style)
        {
            this.bounds = bounds;
            this.style = style;
        }
    }

    public static class ConditionalArgs
    {
        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
        public Boolean flag = new Boolean(false);
        public PaintContext style = (PaintContext)null;

        /**
         * bounds and style are kept by reference, while the flag's value is set into this object's
         * own Boolean.
         */
        public ConditionalArgs(com.belnevo.sfxnet.internal.Bounds bounds, Boolean flag, PaintContext style)
        {
            this.bounds = bounds;
            this.flag.set(flag);
            this.style = style;
        }
    }

    public static class BoundsArgs
    {
        public PaintBarState source = new PaintBarState();
        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

        /**
         * Input for measureBorder. The paint state and the bounds are both held by reference.
         */
        public BoundsArgs(PaintBarState source, com.belnevo.sfxnet.internal.Bounds bounds)
        {
            this.source = source;
            this.bounds = bounds;
        }
    }

    public static class BorderArgs
    {
        public BorderOwner owner = (BorderOwner)null;
        public BorderPos.Underlying position = new BorderPos.Underlying();
        public com.belnevo.sfxnet.internal.Bounds resultBounds = new com.belnevo.sfxnet.internal.Bounds();

        /**
         * resultBounds starts as the caller's bounds object. drawBorder may edit it or replace it,
         * and drawBorderAt reads it back afterwards.
         */
        public BorderArgs(BorderOwner owner, BorderPos.Underlying pos, com.belnevo.sfxnet.internal.Bounds bounds)
        {
            this.owner = owner;
            this.position.set(pos);
            this.resultBounds = bounds;
        }
    }

    public static class BorderArgsEx
    {
        public BorderOwner owner = (BorderOwner)null;
        public BorderPos.Underlying position = new BorderPos.Underlying();
        public com.belnevo.sfxnet.internal.Bounds resultBounds = new com.belnevo.sfxnet.internal.Bounds();
        public Int32 index = new Int32(0);
        public Boolean flag = new Boolean(false);

        /**
         * index and flag are set into this object's own fields. In this class, index is always 1
         * and flag marks edge or corner parts.
         */
        public BorderArgsEx(BorderOwner owner, BorderPos.Underlying pos, com.belnevo.sfxnet.internal.Bounds bounds, Int32 index, Boolean flag)
        {
            this.owner = owner;
            this.position.set(pos);
            this.resultBounds = bounds;
            this.index.set(index);
            this.flag.set(flag);
        }
    }

    @Override
    public Object copyFrom(Object object)
    {
        // The colors are set into this object's own Color instances. brush, border, colorSource
        // and owner become shared references, so disposing the brush through either object affects
        // both.
        super.copyFrom((AdornmentBase)object);
        this.cachedColor.set(((AdornmentBase)object).cachedColor);
        this.brush = ((AdornmentBase)object).brush;
        this.defaultColor.set(((AdornmentBase)object).defaultColor);
        this.border = ((AdornmentBase)object).border;
        this.colorSource = ((AdornmentBase)object).colorSource;
        this.owner = ((AdornmentBase)object).owner;
        return this;
    }

    public void initialize()
    {
        // After the base clone setup, reset gives cachedColor and defaultColor new empty
        // instances. brush, border, colorSource and owner keep their current values.
        super.initializeClone();
        this.reset();
    }

    /**
     * With defaultColor empty after this, resolveColor and updateColor fall back to colorSource
     * whenever one is set.
     */
    public void reset()
    {
        this.cachedColor = new Color();
        this.defaultColor = new Color();
    }

    /**
     * Returns the assembly that contains this class.
    */
    public static Assembly GetAssembly()
    {
        // Returns a new PelvoRix_WinForms_Adornments instance as the containing assembly.
        return new PelvoRix_WinForms_Adornments();
    }

    private static final long serialVersionUID = 847032257L;
};
