/*
 * Draws a text annotation as a rounded balloon whose tail is either a triangle cut into one corner
 * or, when useArrow is set, a separate line with an arrow cap ending at a stored tip. measureText
 * grows the measured text rectangle by cornerRadius, shadowOffset and the tail share, and
 * getPreferredSize takes those amounts back off. drawBody paints the arrow, the shadow, the body
 * path from drawTailPath and then the text. Edit, geometry and load paths call recalculateTail so
 * the arrow follows the balloon.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.ChartContext;
import com.belnevo.pelvorix.desktop.internal.ConstraintSolver;
import com.belnevo.pelvorix.desktop.internal.BorderOwner;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.NativeAdjustableArrowCap;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Mesh;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ql;
import com.belnevo.pelvorix.desktop.internal.ChangeNotifier;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationBalloon extends AnnotationText implements Serializable
{


    /**
     * Sets the same defaults that serializeCore falls back to: tail factor 12, corner radius 5,
     * shadow 3, corner TopLeft and no arrow. It also sets an arrow cap of 5 by 5. The Int32 fields
     * are first created as zero and then reassigned. recalculateTail returns at once here, because
     * useArrow is still false when it is called.
     */
    public AnnotationBalloon()
    {
        this.cornerRadius = new Int32(0);
        this.shadowOffset = new Int32(0);
        this.tailFactor = new Int32(0);
        this.savedCornerRadius = new Int32(0);
        this.savedShadowOffset = new Int32(0);
        this.arrowCap = (SerializableArrowCap) null;
        this.tailBounds = new Bounds();
        this.savedTailBounds = new Bounds();
        this.tailCorner = new BalloonTailCorner.Underlying();
        this.useArrow = new com.belnevo.sfxnet.System.Boolean(false);
        this.tailFactor = new Int32(12);
        this.cornerRadius = new Int32(5);
        this.shadowOffset = new Int32(3);
        this.tailBounds.setX(new Int32(0));
        this.tailBounds.setY(new Int32(0));
        this.tailCorner.assign(BalloonTailCorner.TopLeft.mUnderlyingValue);
        this.arrowCap = new SerializableArrowCap(new NativeAdjustableArrowCap(new Single(5.0F), new Single(5.0F), new com.belnevo.sfxnet.System.Boolean(true)));
        recalculateTail();
        this.useArrow = new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Returns the live field object, and setTailFactor assigns into that same object, so a
     * reference obtained earlier shows later changes.
     */
    public Int32 getTailFactor()
    {
        return this.tailFactor;
    }


    public void setTailFactor(Int32 value)
    {
        this.tailFactor.assign(value);
    }


    public Int32 getCornerRadius()
    {
        return this.cornerRadius;
    }


    public void setCornerRadius(Int32 value)
    {
        this.cornerRadius.assign(value);
    }


    public Int32 getShadowOffset()
    {
        return this.shadowOffset;
    }


    public void setShadowOffset(Int32 value)
    {
        this.shadowOffset.assign(value);
    }


    /**
     * Reads the arrow tip's X, which is stored in the tail rectangle's origin; its width and
     * height are derived by recalculateTail.
     */
    public Int32 getTailX()
    {
        return this.tailBounds.getX();
    }


    /**
     * Only the tip moves here; the tail rectangle's width and height are not recomputed until
     * recalculateTail runs again.
     */
    public void setTailX(Int32 value)
    {
        this.tailBounds.setX(value);
    }


    public Int32 getTailY()
    {
        return this.tailBounds.getY();
    }


    public void setTailY(Int32 value)
    {
        this.tailBounds.setY(value);
    }


    public BalloonTailCorner.Underlying getTailCorner()
    {
        return this.tailCorner;
    }


    public void setTailCorner(BalloonTailCorner.Underlying value)
    {
        this.tailCorner.assign(value);
    }


    /**
     * Gives the wrapped cap's properties, or null when no wrapper is held, which can happen after
     * serializeCore loads a null ArrowCap.
     */
    public NativeAdjustableArrowCap getArrowCap()
    {
        return SerializableArrowCap.notEquals(this.arrowCap, (SerializableArrowCap) null).mValue ? this.arrowCap.properties : (NativeAdjustableArrowCap) null;
    }


    /**
     * A new wrapper is always created, so arrowCap is non-null after this call even when value is
     * null.
     */
    public void setArrowCap(NativeAdjustableArrowCap value)
    {
        this.arrowCap = new SerializableArrowCap(value);
    }


    public com.belnevo.sfxnet.System.Boolean getUseArrow()
    {
        return this.useArrow;
    }


    public void setUseArrow(com.belnevo.sfxnet.System.Boolean value)
    {
        this.useArrow.assign(value);
    }


    @Override
    protected Bounds getPreferredSize()
    {
        // Works on a copy so this.bounds is untouched, and removes margins in the reverse of
        // measureText: border width and shadow first, then adjustBounds, then the tail share, and
        // finally cornerRadius minus one.
        Bounds renderContext = this.bounds.copy();
        // Offsets are negated so the rectangle is reduced. measureText applies cornerRadius and
        // shadowOffset the other way round.
        ConstraintSolver.NodeOffsets onf = new ConstraintSolver.NodeOffsets(renderContext, Int32.negate(this.border.getWidth()),
                Int32.negate(this.border.getWidth()));
        ConstraintSolver.alignSides(onf);
        renderContext.assign(onf.node);
        onf = new ConstraintSolver.NodeOffsets(renderContext, Int32.negate(this.shadowOffset), Int32.negate(this.shadowOffset));
        ConstraintSolver.alignSides(onf);
        renderContext.assign(onf.node);
        renderContext.assign(adjustBounds(renderContext.copy()));
        // Without an arrow, part of the bounds is taken by the balloon tail.
        if (com.belnevo.sfxnet.System.Boolean.not(this.useArrow).mValue)
        {
            // Example: with tailFactor 12 and a 120 by 60 rectangle, tailWidth is 10 and
            // tailHeight 5, leaving 110 by 55. Integer division drops remainders, so a width of
            // 125 still loses only 10.
            Int32 tailWidth = Int32.divide(renderContext.getWidth(), this.tailFactor).copy();
            Int32 tailHeight = Int32.divide(renderContext.getHeight(), this.tailFactor).copy();
            renderContext.setWidth(Int32.subtract(renderContext.getWidth(), tailWidth));
            renderContext.setHeight(Int32.subtract(renderContext.getHeight(), tailHeight));
            // Moves the origin off the tail: case 0 shifts X and Y, case 1 only Y, case 3 only X.
            // Any other value, such as case 2, has its tail at the right and bottom, as
            // computeTailPoints shows, so the reduced width and height already clear it.
            switch (this.tailCorner.mValue)
            {
                case 0:
                {
                    renderContext.setX(Int32.add(renderContext.getX(), tailWidth));
                    renderContext.setY(Int32.add(renderContext.getY(), tailHeight));
                    break;
                }
                case 1:
                {
                    renderContext.setY(Int32.add(renderContext.getY(), tailHeight));
                    break;
                }
                case 3:
                {
                    renderContext.setX(Int32.add(renderContext.getX(), tailWidth));
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
        // Uses one less than cornerRadius, while measureText adds the full cornerRadius.
        onf = new ConstraintSolver.NodeOffsets(renderContext, Int32.negate(Int32.subtract(this.cornerRadius, new Int32(1))),
                Int32.negate(Int32.subtract(this.cornerRadius, new Int32(1))));
        ConstraintSolver.alignSides(onf);
        renderContext.assign(onf.node);
        return renderContext;
    }


    @Override
    public Bounds getDisplayBounds()
    {
        // The tail rectangle goes through the same adjustBounds as the body and is merged with the
        // base display bounds. The result is then grown by the cap's width and height so the arrow
        // head drawn at the tip falls inside it.
        Bounds renderContext = super.getDisplayBounds().copy();
        if (this.useArrow.mValue)
        {
            Bounds tailRect = adjustBounds(this.tailBounds.copy()).copy();
            renderContext.assign(Bounds.union(renderContext.copy(), tailRect.copy()));
            if (SerializableArrowCap.notEquals(this.arrowCap, (SerializableArrowCap) null).mValue)
            {
                renderContext.inflate(Int32.convert(this.arrowCap.properties.getWidth().toDouble()), Int32.convert(this.arrowCap.properties.getHeight().toDouble()));
            }
        }
        return renderContext;
    }


    @Override
    protected void updateGeometry(com.belnevo.sfxnet.System.Boolean value)
    {
        // The base update runs first so that recalculateTail reads the updated bounds when it
        // rebuilds the arrow's width and height.
        super.updateGeometry(value.copy());
        recalculateTail();
    }


    @Override
    protected void drawBody(RenderOptions context, com.belnevo.sfxnet.System.Boolean editing, Bounds renderBounds)
    {
        // The arrow is drawn before the body so the balloon covers its start. It runs from the
        // tail rectangle's right-bottom to its left-top, so the end cap lands on the stored tip at
        // X and Y.
        if (this.useArrow.mValue)
        {
            if (SerializableArrowCap.notEquals(this.arrowCap, (SerializableArrowCap) null).mValue)
            {
                this.outlinePen.setCustomEndCap(this.arrowCap.properties);
            }
            context.drawLine(this.outlinePen, this.tailBounds.getRight().copy(),
                    this.tailBounds.getBottom().copy(), this.tailBounds.getLeft().copy(),
                    this.tailBounds.getTop().copy());
            // outlinePen is shared with the body outline below, so the end cap is cleared again
            // before drawTailPath uses the same pen.
            this.outlinePen.setEndCap(LineCap.NoAnchor.mUnderlyingValue);
        }
        // Shrinks the draw rectangle by shadowOffset so the shadow, drawn shadowOffset further
        // right and down, stays inside the area measureText reserved. The caller's renderBounds
        // object is changed in place.
        ConstraintSolver.NodeOffsets onf = new ConstraintSolver.NodeOffsets(renderBounds, Int32.negate(this.shadowOffset),
                Int32.negate(this.shadowOffset));
        ConstraintSolver.alignSides(onf);
        renderBounds.assign(onf.node);
        renderBounds.assign(adjustBounds(renderBounds.copy()));
        if (com.belnevo.sfxnet.System.Boolean.not(editing).mValue)
        {
            // The shadow is drawn only when not editing, shadowOffset is positive and color is not
            // transparent. It is a black fill at alpha 128 with no outline, built by the same path
            // code so it has the same tail. Example: a body at 10,10 with offset 3 gets a
            // same-sized shadow at 13,13. It is drawn before the body so the body covers it, and
            // its brush is disposed right after.
            if ((Int32.greaterThan(this.shadowOffset, new Int32(0)).mValue) && (Color.opInequality(this.color.copy(), Color.getTransparent().copy()).mValue))
            {
                Color color = Color.fromArgb(new Int32(128), new Int32(0), new Int32(0), new Int32(0)).copy();
                ql pen = new SolidBrush(color.copy());
                drawTailPath(context, pen, (Pen) null,
                        new Bounds(Int32.add(renderBounds.getX(), this.shadowOffset).copy(), Int32.add(renderBounds.getY(), this.shadowOffset).copy(), renderBounds.getWidth().copy(), renderBounds.getHeight().copy()).copy(), this.cornerRadius.copy(), this.cornerRadius.copy());
                pen.dispose();
            }
        }
        // A copy is passed because computeTailPoints shrinks the rectangle it is given;
        // renderBounds itself keeps the size from before the tail was cut.
        drawTailPath(context, this.fillBrush, this.outlinePen, renderBounds.copy(), this.cornerRadius.copy(), this.cornerRadius.copy());
        // Text is skipped while editing and when text2 is null, so an empty balloon is just its
        // outline and fill.
        if ((com.belnevo.sfxnet.System.Boolean.not(editing).mValue) && (com.belnevo.sfxnet.System.String.notEquals(this.text2, (com.belnevo.sfxnet.System.String) null).mValue))
        {
            drawText(context);
        }
    }


    @Override
    protected void measureText(RenderOptions context)
    {
        // The base measurement sets this.bounds first; the margins are then added on a copy, in
        // the order cornerRadius, then shadowOffset.
        super.measureText(context);
        Bounds bounds = this.bounds.copy();
        ConstraintSolver.NodeOffsets onf = new ConstraintSolver.NodeOffsets(bounds, this.cornerRadius, this.cornerRadius);
        ConstraintSolver.alignSides(onf);
        bounds.assign(onf.node);
        onf = new ConstraintSolver.NodeOffsets(bounds, this.shadowOffset, this.shadowOffset);
        ConstraintSolver.alignSides(onf);
        bounds.assign(onf.node);
        // Grow the size so the tail still leaves room for the text.
        if (com.belnevo.sfxnet.System.Boolean.not(this.useArrow).mValue)
        {
            // Scales by tailFactor / (tailFactor - 1) so the share getPreferredSize removes gives
            // back the text size: 110 * 12 / 11 = 120, and 120 - 120 / 12 = 110. tailFactor must
            // not be 1 here, nor 0 in getPreferredSize and computeTailPoints.
            bounds.setWidth(Int32.fromDouble(IntMath.round(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(bounds.getWidth()), com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(this.tailFactor), com.belnevo.sfxnet.System.Double.fromInt32(Int32.subtract(this.tailFactor, new Int32(1))))).copy())));
            bounds.setHeight(Int32.fromDouble(IntMath.round(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.fromInt32(bounds.getHeight()), com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(this.tailFactor), com.belnevo.sfxnet.System.Double.fromInt32(Int32.subtract(this.tailFactor, new Int32(1))))).copy())));
        }
        // Stores the grown size and calls updateGeometry(false), which also rebuilds the arrow
        // tail through recalculateTail.
        this.bounds.assign(bounds);
        updateGeometry(new com.belnevo.sfxnet.System.Boolean(false));
    }


    @Override
    public void updateOwnerBounds()
    {
        // The arrow can reach outside the balloon, so its rectangle is invalidated too, but only
        // when an arrow is used and an owner is set.
        super.updateOwnerBounds();
        if ((this.useArrow.mValue) && (com.belnevo.sfxnet.System.Object.notEquals(this.owner, (ChangeNotifier) null).mValue))
        {
            this.owner.invalidate(this.tailBounds.copy());
        }
    }


    @Override
    public com.belnevo.sfxnet.System.Boolean moveWithConstraints(PointD resolution, PointD ctrlResolution)
    {
        // The snapshot is taken on every call, even when no scaling follows, so restoreBounds
        // always returns the values from before the latest call.
        this.savedCornerRadius.assign(this.cornerRadius);
        this.savedShadowOffset.assign(this.shadowOffset);
        this.savedTailBounds.assign(this.tailBounds);
        // Scaling runs only when the two Y resolutions differ, yet X values use the X ratio.
        // Example: cornerRadius 5 with resolutions 192 and 96 becomes 10. Division truncates, so 5
        // scaled by 100 over 96 stays 5.
        if (Int32.notEquals(resolution.getY(), ctrlResolution.getY()).mValue)
        {
            this.cornerRadius.assign(Int32.divide(Int32.multiply(this.cornerRadius, resolution.getY()), ctrlResolution.getY()));
            this.shadowOffset.assign(Int32.divide(Int32.multiply(this.shadowOffset, resolution.getY()), ctrlResolution.getY()));
            this.tailBounds.setX(Int32.divide(Int32.multiply(this.tailBounds.getLeft(), resolution.getX()), ctrlResolution.getX()));
            this.tailBounds.setY(Int32.divide(Int32.multiply(this.tailBounds.getTop(), resolution.getY()), ctrlResolution.getY()));
            this.tailBounds.setWidth(Int32.divide(Int32.multiply(this.tailBounds.getWidth(), resolution.getX()), ctrlResolution.getX()));
            this.tailBounds.setHeight(Int32.divide(Int32.multiply(this.tailBounds.getHeight(), resolution.getY()), ctrlResolution.getY()));
        }
        return super.moveWithConstraints(resolution.copy(), ctrlResolution.copy());
    }


    @Override
    public void restoreBounds()
    {
        // Undoes moveWithConstraints: the saved radius, shadow and tail come back before the base
        // class restores its own state.
        this.cornerRadius.assign(this.savedCornerRadius);
        this.shadowOffset.assign(this.savedShadowOffset);
        this.tailBounds.assign(this.savedTailBounds);
        super.restoreBounds();
    }


    @Override
    public void setPosition(Int32 resolution, Int32 ctrlResolution, com.belnevo.sfxnet.System.Boolean done, com.belnevo.sfxnet.System.Boolean constrained)
    {
        super.setPosition(resolution.copy(), ctrlResolution.copy(), done.copy(), constrained.copy());
        // The tail is rebuilt on intermediate steps only; when done is true, the base call is the
        // only work done here.
        if (com.belnevo.sfxnet.System.Boolean.not(done).mValue)
        {
            recalculateTail();
        }
    }


    @Override
    public void resize(Int32 resolution, Int32 ctrlResolution, com.belnevo.sfxnet.System.Boolean done, HitFlag.Underlying hitFlag, com.belnevo.sfxnet.System.Boolean constrained)
    {
        // While dragging, the tail follows each step. When the resize is done and no arrow is
        // used, the corner is picked from the signs of the final size. A negative width picks a
        // right corner and a negative height a bottom corner. Example: width -50 and height 30
        // gives TopRight.
        super.resize(resolution.copy(), ctrlResolution.copy(), done.copy(), hitFlag.copy(), constrained.copy());
        if (com.belnevo.sfxnet.System.Boolean.not(done).mValue)
        {
            recalculateTail();
        }
        else if (com.belnevo.sfxnet.System.Boolean.not(this.useArrow).mValue)
        {
            // A negative width or height moves the tail to the opposite corner.
            if (Int32.lessThan(this.bounds.getWidth(), new Int32(0)).mValue)
            {
                if (Int32.lessThan(this.bounds.getHeight(), new Int32(0)).mValue)
                {
                    this.tailCorner.assign(BalloonTailCorner.BottomRight.mUnderlyingValue);
                }
                else
                {
                    this.tailCorner.assign(BalloonTailCorner.TopRight.mUnderlyingValue);
                }
            }
            else if (Int32.lessThan(this.bounds.getHeight(), new Int32(0)).mValue)
            {
                this.tailCorner.assign(BalloonTailCorner.BottomLeft.mUnderlyingValue);
            }
            else
            {
                this.tailCorner.assign(BalloonTailCorner.TopLeft.mUnderlyingValue);
            }
        }
    }


    @Override
    public void setLineSegment(com.belnevo.sfxnet.System.Boolean nearby, PointD resolution)
    {
        super.setLineSegment(nearby.copy(), resolution.copy());
        if (nearby.mValue)
        {
            // Steps the corner forward modulo 4, so the last corner wraps to the first: 3 becomes
            // 0.
            this.tailCorner.assign(BalloonTailCorner.Underlying.fromInt32(Int32.remainder(BalloonTailCorner.Underlying.toInt32(BalloonTailCorner.Underlying.add(this.tailCorner, new BalloonTailCorner.Underlying(1))), new Int32(4))));
        }
        else
        {
            // Steps backward. Adding 4 before subtracting 1 keeps the value non-negative, since
            // Java's remainder keeps the sign of its left operand: 0 becomes (0 + 4 - 1) % 4 = 3.
            this.tailCorner.assign(BalloonTailCorner.Underlying.fromInt32(Int32.remainder(BalloonTailCorner.Underlying.toInt32(BalloonTailCorner.Underlying.subtract(BalloonTailCorner.Underlying.add(this.tailCorner, new BalloonTailCorner.Underlying(4)), new BalloonTailCorner.Underlying(1))), new Int32(4))));
        }
    }


    @Override
    public void rotate(com.belnevo.sfxnet.System.Boolean vertical, Int32 relZ)
    {
        super.rotate(vertical.copy(), relZ.copy());
        // Mirrors the tail corner across the flip axis: a vertical flip swaps top and bottom on
        // the same side, otherwise left and right swap on the same row. The arrow is then rebuilt
        // for the new corner.
        switch (this.tailCorner.mValue)
        {
            case 0:
            {
                this.tailCorner.assign(vertical.mValue ? BalloonTailCorner.BottomLeft.mUnderlyingValue : BalloonTailCorner.TopRight.mUnderlyingValue);
                break;
            }
            case 1:
            {
                this.tailCorner.assign(vertical.mValue ? BalloonTailCorner.BottomRight.mUnderlyingValue : BalloonTailCorner.TopLeft.mUnderlyingValue);
                break;
            }
            case 2:
            {
                this.tailCorner.assign(vertical.mValue ? BalloonTailCorner.TopRight.mUnderlyingValue : BalloonTailCorner.BottomLeft.mUnderlyingValue);
                break;
            }
            case 3:
            {
                this.tailCorner.assign(vertical.mValue ? BalloonTailCorner.TopLeft.mUnderlyingValue : BalloonTailCorner.BottomRight.mUnderlyingValue);
                break;
            }
            default:
            {
                break;
            }
        }
        recalculateTail();
    }


    @Override
    public void assignBounds(Bounds renderBounds, com.belnevo.sfxnet.System.Boolean done)
    {
        super.assignBounds(renderBounds.copy(), done.copy());
        if (com.belnevo.sfxnet.System.Boolean.not(done).mValue)
        {
            recalculateTail();
        }
    }


    private void recalculateTail()
    {
        // The arrow end point only follows the bounds when an arrow is used.
        if (com.belnevo.sfxnet.System.Boolean.not(this.useArrow).mValue)
        {
            return;
        }
        // Places the arrow's base cornerRadius inside the chosen edges, keeping the tip fixed.
        // Example for case 0: with bounds at 100,50 sized 200 by 80, radius 5 and a tip at 20,10,
        // width is 300 - 20 - 5 = 275 and height is 50 - 10 + 5 = 45. The base is then at 295,55.
        Bounds renderContext = this.bounds.copy();
        // The inset's sign follows the sign of the width and height, so it still points into the
        // balloon when the bounds are flipped to a negative size.
        Int32 offsetX = Int32.multiply(this.cornerRadius, Int32.lessThan(renderContext.getWidth(), new Int32(0)).mValue ? Int32.negate(new Int32(1)) : Int32.plus(new Int32(1))).copy();
        Int32 offsetY = Int32.multiply(this.cornerRadius, Int32.lessThan(renderContext.getHeight(), new Int32(0)).mValue ? Int32.negate(new Int32(1)) : Int32.plus(new Int32(1))).copy();
        switch (this.tailCorner.mValue)
        {
            case 0:
            {
                this.tailBounds.setWidth(Int32.subtract(Int32.subtract(renderContext.getRight(), this.tailBounds.getX()), offsetX));
                this.tailBounds.setHeight(Int32.add(Int32.subtract(renderContext.getY(), this.tailBounds.getY()), offsetY));
                break;
            }
            case 1:
            {
                this.tailBounds.setWidth(Int32.add(Int32.subtract(renderContext.getX(), this.tailBounds.getX()), offsetX));
                this.tailBounds.setHeight(Int32.add(Int32.subtract(renderContext.getY(), this.tailBounds.getY()), offsetY));
                break;
            }
            case 2:
            {
                this.tailBounds.setWidth(Int32.add(Int32.subtract(renderContext.getX(), this.tailBounds.getX()), offsetX));
                this.tailBounds.setHeight(Int32.subtract(Int32.subtract(renderContext.getBottom(), this.tailBounds.getY()), offsetY));
                break;
            }
            default:
            {
                this.tailBounds.setWidth(Int32.subtract(Int32.subtract(renderContext.getRight(), this.tailBounds.getX()), offsetX));
                this.tailBounds.setHeight(Int32.subtract(Int32.subtract(renderContext.getBottom(), this.tailBounds.getY()), offsetY));
                break;
            }
        }
    }


    private void drawTailPath(RenderOptions context, ql pen, Pen brush, Bounds bounds, Int32 cornerRounding, Int32 renderCorner)
    {
        // Builds one closed figure. Without an arrow, the tail lines come first, then three corner
        // arcs follow clockwise, and closeFigure joins the last arc back to the first tail point.
        // The fill step gets pen and the outline step gets brush, each only when non-null, so the
        // shadow call gets no outline.
        Mesh path = new Mesh();
        path.startFigure();
        if (com.belnevo.sfxnet.System.Boolean.not(this.useArrow).mValue)
        {
            // TailState keeps the same Bounds object it is given. When computeTailPoints
            // shrinks state.bounds, bounds shrinks too, and the arcs below are laid out on that
            // smaller rectangle.
            AnnotationBalloon.TailState state = new AnnotationBalloon.TailState(bounds);
            PointD[] tailPoints = computeTailPoints(state);
            bounds.assign(state.bounds);
            PointD[] array = tailPoints;
            Int32 index = new Int32(1);
            while (Int32.lessThan(index, new Int32(array.length)).mValue)
            {
                // Joins point 0 to the tip and the tip to point 2. The lines start on one edge, go
                // to the tip and return on the neighbouring edge, each cornerRadius from the cut
                // corner.
                path.addLine(array[Int32.subtract(index, new Int32(1)).mValue].copy(), array[index.mValue].copy());
                Int32.increment(index);
            }
        }
        // Each arc is a 2r by 2r quarter circle sitting in one corner. Entries 0 to 3 are top-left
        // from 180 degrees, top-right from 270, bottom-right from 0 and bottom-left from 90. Their
        // order runs clockwise, so adding them in index order traces the outline.
        AnnotationBalloon.TailArc[] tailArcArray = new AnnotationBalloon.TailArc[]{new AnnotationBalloon.TailArc(bounds.getLeft().copy(), bounds.getTop().copy(), Int32.multiply(cornerRounding, new Int32(2)).copy(), Int32.multiply(renderCorner, new Int32(2)).copy(), new Int32(180), new Int32(90)), new AnnotationBalloon.TailArc(Int32.subtract(bounds.getRight(), Int32.multiply(new Int32(2), cornerRounding)).copy(), bounds.getTop().copy(), Int32.multiply(cornerRounding, new Int32(2)).copy(), Int32.multiply(renderCorner, new Int32(2)).copy(), new Int32(270), new Int32(90)), new AnnotationBalloon.TailArc(Int32.subtract(bounds.getRight(), Int32.multiply(cornerRounding, new Int32(2))).copy(), Int32.subtract(bounds.getBottom(), Int32.multiply(renderCorner, new Int32(2))).copy(), Int32.multiply(cornerRounding, new Int32(2)).copy(), Int32.multiply(renderCorner, new Int32(2)).copy(), new Int32(0), new Int32(90)), new AnnotationBalloon.TailArc(bounds.getLeft().copy(), Int32.subtract(bounds.getBottom(), Int32.multiply(renderCorner, new Int32(2))).copy(), Int32.multiply(cornerRounding, new Int32(2)).copy(), Int32.multiply(renderCorner, new Int32(2)).copy(), new Int32(90), new Int32(90))};
        // With a tail, the corner under the tail is skipped.
        Int32 arcCount = (this.useArrow.mValue ? new Int32(4) : new Int32(3)).copy();
        // The loop moves to the next index before drawing. Starting from tailCorner therefore
        // draws the three arcs after it and skips its own. Starting from 0 with four steps draws
        // 1, 2, 3 and then 0, giving all four corners.
        Int32 corner = (this.useArrow.mValue ? new Int32(0) : BalloonTailCorner.Underlying.toInt32(this.tailCorner)).copy();
        Int32 step = new Int32(0);
        while (Int32.lessThan(step, arcCount).mValue)
        {
            corner.assign(Int32.remainder(Int32.add(corner, new Int32(1)), new Int32(4)));
            tailArcArray[corner.mValue].drawSegment(path);
            Int32.increment(step);
        }
        path.closeFigure();
        // Runs after the figure is closed, so the fill and the outline share the same shape; the
        // path is disposed once both are done.
        if (ql.b(pen, (ql) null).mValue)
        {
            context.fillPath(pen, path);
        }
        if (Pen.notEquals(brush, (Pen) null).mValue)
        {
            context.drawPath(brush, path);
        }
        path.dispose();
    }


    private PointD[] computeTailPoints(AnnotationBalloon.TailState state)
    {
        // The radius signs are taken from the bounds before they shrink, so a flipped balloon
        // keeps its insets pointing inward.
        Int32 radiusX = Int32.multiply(this.cornerRadius, Int32.lessThan(state.bounds.getWidth(), new Int32(0)).mValue ? Int32.negate(new Int32(1)) : Int32.plus(new Int32(1))).copy();
        Int32 radiusY = Int32.multiply(this.cornerRadius, Int32.lessThan(state.bounds.getHeight(), new Int32(0)).mValue ? Int32.negate(new Int32(1)) : Int32.plus(new Int32(1))).copy();
        // The tail takes 1/tailFactor of each side. Example: bounds 0,0,120,60 with factor 12 give
        // a tail of 10 by 5.
        Int32 tailWidth = Int32.divide(Int32.subtract(state.bounds.getRight(), state.bounds.getLeft()), this.tailFactor).copy();
        Int32 tailHeight = Int32.divide(Int32.subtract(state.bounds.getBottom(), state.bounds.getTop()), this.tailFactor).copy();
        // Point 1 is always the tip, at the original corner before shrinking. Points 0 and 2 lie
        // on the shrunk rectangle, cornerRadius from its new corner. Continuing the 120 by 60
        // example in case 0 with radius 5: the tip is 0,0, the bounds become 10,5,110,55, point 0
        // is 10,10 and point 2 is 15,5.
        PointD[] tailPoints = PointD.createArray(new Int32(3));
        switch (this.tailCorner.mValue)
        {
            case 0:
            {
                tailPoints[1].setX(state.bounds.getLeft());
                tailPoints[1].setY(state.bounds.getTop());
                state.bounds.setX(Int32.add(state.bounds.getX(), tailWidth));
                state.bounds.setWidth(Int32.subtract(state.bounds.getWidth(), tailWidth));
                state.bounds.setY(Int32.add(state.bounds.getY(), tailHeight));
                state.bounds.setHeight(Int32.subtract(state.bounds.getHeight(), tailHeight));
                tailPoints[0].setX(state.bounds.getLeft());
                tailPoints[0].setY(Int32.add(state.bounds.getTop(), radiusY));
                tailPoints[2].setX(Int32.add(state.bounds.getLeft(), radiusX));
                tailPoints[2].setY(state.bounds.getTop());
                break;
            }
            case 1:
            {
                tailPoints[1].setX(state.bounds.getRight());
                tailPoints[1].setY(state.bounds.getTop());
                state.bounds.setWidth(Int32.subtract(state.bounds.getWidth(), tailWidth));
                state.bounds.setY(Int32.add(state.bounds.getY(), tailHeight));
                state.bounds.setHeight(Int32.subtract(state.bounds.getHeight(), tailHeight));
                tailPoints[2].setX(state.bounds.getRight());
                tailPoints[2].setY(Int32.add(state.bounds.getTop(), radiusY));
                tailPoints[0].setX(Int32.subtract(state.bounds.getRight(), radiusX));
                tailPoints[0].setY(state.bounds.getTop());
                break;
            }
            case 3:
            {
                tailPoints[1].setX(state.bounds.getLeft());
                tailPoints[1].setY(state.bounds.getBottom());
                state.bounds.setX(Int32.add(state.bounds.getX(), tailWidth));
                state.bounds.setWidth(Int32.subtract(state.bounds.getWidth(), tailWidth));
                state.bounds.setHeight(Int32.subtract(state.bounds.getHeight(), tailHeight));
                tailPoints[2].setX(state.bounds.getLeft());
                tailPoints[2].setY(Int32.subtract(state.bounds.getBottom(), radiusY));
                tailPoints[0].setX(Int32.add(state.bounds.getLeft(), radiusX));
                tailPoints[0].setY(state.bounds.getBottom());
                break;
            }
            default:
            {
                tailPoints[1].setX(state.bounds.getRight());
                tailPoints[1].setY(state.bounds.getBottom());
                state.bounds.setWidth(Int32.subtract(state.bounds.getWidth(), tailWidth));
                state.bounds.setHeight(Int32.subtract(state.bounds.getHeight(), tailHeight));
                tailPoints[0].setX(state.bounds.getRight());
                tailPoints[0].setY(Int32.subtract(state.bounds.getBottom(), radiusY));
                tailPoints[2].setX(Int32.subtract(state.bounds.getRight(), radiusX));
                tailPoints[2].setY(state.bounds.getBottom());
                break;
            }
        }
        return tailPoints;
    }


    @Override
    protected void serializeCore(com.belnevo.sfxnet.System.Boolean key, PersistenceContext persistence)
    {
        Int32 arrowX = new Int32(0);
        Int32 arrowY = new Int32(0);
        // The same code both saves and loads. Each entry carries the field's current value and a
        // default, and the value is read back from the entry after the exchange. key is true when
        // saving: the tip is written from tailBounds, and when key is false the tip is applied
        // from what was read.
        super.serializeCore(key.copy(), persistence);
        // Defaults match the constructor (12, 5, 3, false, TopLeft), so an entry missing on load
        // gives the same balloon as a new one.
        PersistenceHost.Int32Entry tailFactorEntry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("TailFactor"), this.tailFactor, new Int32(12));
        persistence.exchange(tailFactorEntry).copy();
        this.tailFactor.assign(tailFactorEntry.first);
        PersistenceHost.Int32Entry cornerRadiusEntry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("CornerRadius"), this.cornerRadius, new Int32(5));
        persistence.exchange(cornerRadiusEntry).copy();
        this.cornerRadius.assign(cornerRadiusEntry.first);
        PersistenceHost.Int32Entry shadowEntry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("Shadow"), this.shadowOffset, new Int32(3));
        persistence.exchange(shadowEntry).copy();
        this.shadowOffset.assign(shadowEntry.first);
        PersistenceHost.StringEntry useArrowEntry = new PersistenceHost.StringEntry(new com.belnevo.sfxnet.System.String("UseArrow"), this.useArrow, new com.belnevo.sfxnet.System.Boolean(false));
        persistence.exchange(useArrowEntry).copy();
        this.useArrow.assign(useArrowEntry.enabled);
        this.tailCorner.assign((BalloonTailCorner.Underlying) persistence.exchangeEnum(new com.belnevo.sfxnet.System.String("TailCorner"), this.tailCorner.box(), BalloonTailCorner.TopLeft.mUnderlyingValue.box()));
        // Only the tip is persisted. Width and height come from recalculateTail on load, which
        // needs useArrow, tailCorner and cornerRadius, so those are exchanged earlier.
        if (key.mValue)
        {
            arrowX.assign(this.tailBounds.getX());
            arrowY.assign(this.tailBounds.getY());
        }
        PersistenceHost.Int32Entry arrowXEntry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("ArrowX"), arrowX, new Int32(0));
        persistence.exchange(arrowXEntry).copy();
        arrowX.assign(arrowXEntry.first);
        PersistenceHost.Int32Entry arrowYEntry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("ArrowY"), arrowY, new Int32(0));
        persistence.exchange(arrowYEntry).copy();
        arrowY.assign(arrowYEntry.first);
        if (com.belnevo.sfxnet.System.Boolean.not(key).mValue)
        {
            this.tailBounds.setX(arrowX);
            this.tailBounds.setY(arrowY);
            recalculateTail();
        }
        // ArrowCap is exchanged last and may come back null; getDisplayBounds and paint check for null
        // before using it.
        this.arrowCap = (SerializableArrowCap) persistence.exchangeObject(new com.belnevo.sfxnet.System.String("ArrowCap"), this.arrowCap, (com.belnevo.sfxnet.System.String) null, ObjFlags.None.mUnderlyingValue.copy());
    }


    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o)
    {
        // Copies every field including the saved snapshot. arrowCap is assigned as a reference, so
        // both balloons then hold the same cap object.
        super.copyFrom((AnnotationBalloon) o);
        this.cornerRadius.assign(((AnnotationBalloon) o).cornerRadius);
        this.shadowOffset.assign(((AnnotationBalloon) o).shadowOffset);
        this.tailFactor.assign(((AnnotationBalloon) o).tailFactor);
        this.savedCornerRadius.assign(((AnnotationBalloon) o).savedCornerRadius);
        this.savedShadowOffset.assign(((AnnotationBalloon) o).savedShadowOffset);
        this.arrowCap = ((AnnotationBalloon) o).arrowCap;
        this.tailBounds.assign(((AnnotationBalloon) o).tailBounds);
        this.savedTailBounds.assign(((AnnotationBalloon) o).savedTailBounds);
        this.tailCorner.assign(((AnnotationBalloon) o).tailCorner);
        this.useArrow.assign(((AnnotationBalloon) o).useArrow);
        return this;
    }


    @Override
    public void reset()
    {
        // The base state is reset first, then this class's fields.
        super.reset();
        resetFields();
    }


    @Override
    public void resetFields()
    {
        // Replaces each field with a new default-constructed value rather than the constructor's
        // defaults; arrowCap is left as it is. readObject also calls this before reading.
        this.cornerRadius = new Int32();
        this.shadowOffset = new Int32();
        this.tailFactor = new Int32();
        this.savedCornerRadius = new Int32();
        this.savedShadowOffset = new Int32();
        this.tailBounds = new Bounds();
        this.savedTailBounds = new Bounds();
        this.tailCorner = new BalloonTailCorner.Underlying();
        this.useArrow = new com.belnevo.sfxnet.System.Boolean();
    }


    /**
     * Returns a new assembly object from PelvoRix_WinForms_Annotation each time it is called.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Annotation();
    }


    
    /**
     * Radius of each rounded corner. It also sets the tail base inset and one of the margins
     * measureText adds.
     */
    private Int32 cornerRadius;

    
    /**
     * Distance the shadow is shifted right and down; measureText reserves it and drawBody removes
     * it before drawing the body.
     */
    private Int32 shadowOffset;

    
    /**
     * Divisor for the tail share: the tail takes 1/tailFactor of the width and height. It is only
     * used when no arrow is drawn.
     */
    private Int32 tailFactor;

    
    /**
     * Snapshot written by moveWithConstraints and read back by restoreBounds.
     */
    private Int32 savedCornerRadius;

    
    private Int32 savedShadowOffset;

    
    /**
     * May be null after loading; the display-bounds and drawing code test it before use.
     */
    private SerializableArrowCap arrowCap;

    
    /**
     * The X and Y are the arrow tip; the width and height are derived so that the right-bottom is
     * the arrow's base.
     */
    private Bounds tailBounds;

    
    private Bounds savedTailBounds;

    
    /**
     * One of four corners. It is stepped modulo 4 and used directly as an index into the arc array
     * in drawTailPath.
     */
    private BalloonTailCorner.Underlying tailCorner;

    
    /**
     * Chooses between a separate arrow line (true) and a triangle cut into the balloon (false). It
     * changes sizing, drawing and tail updates.
     */
    private com.belnevo.sfxnet.System.Boolean useArrow;

    
    private static final long serialVersionUID = 408502938;

    
    /**
     * One corner arc of the balloon outline, holding its bounding rectangle and its start and
     * sweep angles, which drawTailPath appends to a path.
     */
    private static final class TailArc extends CloneableBase implements Serializable
    {


        /**
         * Stores the rectangle and angles through setArc; the fields are allocated first because
         * setArc assigns into them.
         */
        public TailArc(Int32 x, Int32 y, Int32 w, Int32 h, Int32 startAngle, Int32 sweepAngle)
        {
            this.arcBounds = new Bounds();
            this.startAngle = new Int32(0);
            this.sweepAngle = new Int32(0);
            setArc(x.copy(), y.copy(), w.copy(), h.copy(), startAngle.copy(), sweepAngle.copy());
        }


        public TailArc()
        {
            this.arcBounds = new Bounds();
            this.startAngle = new Int32(0);
            this.sweepAngle = new Int32(0);
            init();
        }


        /**
         * A cornerRadius of 0 gives a 0 by 0 arc whose location is the corner itself. The point
         * keeps the outline passing through that square corner, so neighbouring arcs are joined by
         * straight lines.
         */
        public void drawSegment(GraphicsPath path)
        {
            // An arc with no size is added as a single point.
            if ((!Int32.areEqual(this.arcBounds.getWidth(), new Int32(0)).mValue) && (!Int32.areEqual(this.arcBounds.getHeight(), new Int32(0)).mValue))
            {
                path.addArc(this.arcBounds.copy(), Single.fromInt32(this.startAngle.copy()), Single.fromInt32(this.sweepAngle.copy()));
            }
            else
            {
                path.addLine(this.arcBounds.getLocation().copy(), this.arcBounds.getLocation().copy());
            }
        }


        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o)
        {
            // Copies the base state and then this arc's rectangle and angles into the existing
            // field objects.
            super.copyFrom((AnnotationBalloon.TailArc) o);
            this.arcBounds.assign(((AnnotationBalloon.TailArc) o).arcBounds);
            this.startAngle.assign(((AnnotationBalloon.TailArc) o).startAngle);
            this.sweepAngle.assign(((AnnotationBalloon.TailArc) o).sweepAngle);
            return this;
        }

    
        @Override
        public void reset()
        {
            super.reset();
            resetFields();
        }


        public void resetFields()
        {
            this.arcBounds = new Bounds();
            this.startAngle = new Int32();
            this.sweepAngle = new Int32();
        }


        public AnnotationBalloon.TailArc assignFrom(AnnotationBalloon.TailArc o)
        {
            return (AnnotationBalloon.TailArc) copyFrom((com.belnevo.sfxnet.System.Object) o);
        }


        public AnnotationBalloon.TailArc duplicate()
        {
            return (AnnotationBalloon.TailArc) cloneObject();
        }


        /**
         * Fills every slot with a fresh empty arc, so none of the m entries is null.
         */
        public static AnnotationBalloon.TailArc[] createArray(Int32 m)
        {
            AnnotationBalloon.TailArc[] tailArcArray = new AnnotationBalloon.TailArc[m.mValue];
            Int32 index = new Int32(0);
            while (Int32.lessThan(index, m).mValue)
            {
                tailArcArray[index.mValue] = new AnnotationBalloon.TailArc();
                Int32.increment(index);
            }
            return tailArcArray;
        }


        /**
         * Two arcs are equal only when the rectangle, the start angle and the sweep angle all
         * match; null or any other type gives false.
         */
        protected com.belnevo.sfxnet.System.Boolean equalsCore(com.belnevo.sfxnet.System.Object o)
        {
            if (com.belnevo.sfxnet.System.Object.areEqual(o, (com.belnevo.sfxnet.System.Object) null).mValue)
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(o instanceof AnnotationBalloon.TailArc)).mValue)
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(this.arcBounds.valueEquals(((AnnotationBalloon.TailArc) o).arcBounds.copy())).mValue)
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(this.startAngle.valueEquals(((AnnotationBalloon.TailArc) o).startAngle.copy())).mValue)
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(this.sweepAngle.valueEquals(((AnnotationBalloon.TailArc) o).sweepAngle.copy())).mValue)
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            return new com.belnevo.sfxnet.System.Boolean(true);
        }


        /**
         * Folds the rectangle, start and sweep hashes into one value, the same three fields
         * equalsCore compares.
         */
        protected Int32 hashCore()
        {
            Int32 hash = new Int32(0);
            Int32.combine(hash, this.arcBounds.hashValue());
            Int32.combine(hash, this.startAngle.hashValue());
            Int32.combine(hash, this.sweepAngle.hashValue());
            return hash;
        }


        /**
         * Assigns into the existing objects, so any Bounds or Int32 references taken earlier see
         * the new values.
         */
        public void setArc(Int32 x, Int32 y, Int32 width, Int32 height, Int32 startAngle, Int32 sweepAngle)
        {
            this.arcBounds.setBounds(x.copy(), y.copy(), width.copy(), height.copy());
            this.startAngle.assign(startAngle);
            this.sweepAngle.assign(sweepAngle);
        }


        public void init()
        {
        }


        /**
         * Writes a leading 0 byte and then the three fields in a fixed order, which readObject
         * must read back in the same order.
         */
        private void writeObject(ObjectOutputStream os) throws IOException
        {
            os.write(0);
            os.writeObject(this.arcBounds);
            os.writeObject(this.startAngle);
            os.writeObject(this.sweepAngle);
        }


        /**
         * Skips the marker byte, and resetFields gives fresh objects before each field is replaced
         * by the one read.
         */
        private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
        {
            is.readByte();
            resetFields();
            this.arcBounds = (Bounds) is.readObject();
            this.startAngle = (Int32) is.readObject();
            this.sweepAngle = (Int32) is.readObject();
        }


        public CloneableBase createClone()
        {
            return duplicate();
        }


        private Bounds arcBounds;

        private Int32 startAngle;

        private Int32 sweepAngle;

        private static final long serialVersionUID = -1614989956;
    }

    /**
     * Carries the Bounds that computeTailPoints shrinks. It holds the caller's own object, so the
     * change reaches drawTailPath.
     */
    private static class TailState
    {


        private TailState(Bounds bounds)
        {
            // The new Bounds is replaced at once by the argument, so the state shares the caller's
            // object.
            this.bounds = new Bounds();
            this.bounds = bounds;
        }


        public Bounds bounds;
    }


    /**
     * Writes a 0 marker byte, then the fields in a fixed order that readObject mirrors exactly.
     * arrowCap is written even when null.
     */
    private void writeObject(ObjectOutputStream os) throws IOException
    {
        os.write(0);
        os.writeObject(this.cornerRadius);
        os.writeObject(this.shadowOffset);
        os.writeObject(this.tailFactor);
        os.writeObject(this.savedCornerRadius);
        os.writeObject(this.savedShadowOffset);
        os.writeObject(this.arrowCap);
        os.writeObject(this.tailBounds);
        os.writeObject(this.savedTailBounds);
        os.writeObject(this.tailCorner);
        os.writeObject(this.useArrow);
    }


    /**
     * Reads the marker and the fields in the order writeObject wrote them. resetFields runs first,
     * so the base state is not touched here.
     */
    private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
    {
        is.readByte();
        resetFields();
        this.cornerRadius = (Int32) is.readObject();
        this.shadowOffset = (Int32) is.readObject();
        this.tailFactor = (Int32) is.readObject();
        this.savedCornerRadius = (Int32) is.readObject();
        this.savedShadowOffset = (Int32) is.readObject();
        this.arrowCap = (SerializableArrowCap) is.readObject();
        this.tailBounds = (Bounds) is.readObject();
        this.savedTailBounds = (Bounds) is.readObject();
        this.tailCorner = (BalloonTailCorner.Underlying) is.readObject();
        this.useArrow = (com.belnevo.sfxnet.System.Boolean) is.readObject();
    }
}
