/*
 * Captures the fill settings of a drawing brush into plain fields that callers read back through
 * getters. setBrush sorts the brush into one of three kinds (solid, linear gradient or path
 * gradient), stores the fields that kind needs and records the kind in brushType. A null brush or
 * any other kind only marks the state as not valid. Fields belonging to another kind are not
 * cleared, so readers should check isValid and getBrushType before using them. copyFrom duplicates
 * the whole state into another instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.pelvorix.server.internal.Writer.Flash.BrushType;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.WrapMode;

public final class BrushState extends com.belnevo.sfxnet.System.Object
{


    private Color solidColor = new Color();

    private BrushType.Underlying brushType = new BrushType.Underlying();

    /**
     * setBrush and reset replace this field with a new object, while copyFrom writes into the
     * existing one; a Boolean obtained earlier from isValid therefore does not follow later
     * setBrush or reset calls.
     */
    public com.belnevo.sfxnet.System.Boolean valid = new com.belnevo.sfxnet.System.Boolean(false);

    private RectF gradientPositions = new RectF();

    private Matrix gradientMatrix = (Matrix)null;

    /**
     * Held by reference: setBrush stores the array returned by a linear brush, or a new array for
     * a path brush, and copyFrom makes two states share one array.
     */
    private Color[] gradientColors = (Color[])null;

    public Color fallbackColor = new Color();

    /**
     * This field and gradientTransform keep their previous value, or stay null, when the brush's
     * getter throws FlashException.
     */
    private WrapMode gradientWrap = (WrapMode)null;

    private com.belnevo.sfxnet.internal.Matrix gradientTransform = (com.belnevo.sfxnet.internal.Matrix)null;

    public BrushState ()
    {
        this.valid = new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Runs setBrush on the freshly initialized fields, so a null brush yields an invalid state.
     */
    public BrushState (com.belnevo.sfxnet.internal.Brush brush)
    {
        this.setBrush(brush);
    }

    public com.belnevo.sfxnet.System.Boolean isValid ()
    {
        return this.valid;
    }

    public BrushType.Underlying getBrushType ()
    {
        return this.brushType;
    }

    public Color getSolidColor ()
    {
        return this.solidColor;
    }

    public RectF getGradientPositions ()
    {
        return this.gradientPositions;
    }

    public Matrix getGradientMatrix ()
    {
        return this.gradientMatrix;
    }

    public Color[] getGradientColors ()
    {
        return this.gradientColors;
    }

    public WrapMode getGradientWrap ()
    {
        return this.gradientWrap;
    }

    public com.belnevo.sfxnet.internal.Matrix getGradientTransform ()
    {
        return this.gradientTransform;
    }

    public void setBrush (com.belnevo.sfxnet.internal.Brush brush)
    {
        // A null brush clears valid and leaves every other field, brushType included, as it was.
        if (com.belnevo.sfxnet.internal.Brush.areEqual(brush, (com.belnevo.sfxnet.internal.Brush)null).mValue)
        {
            this.valid = new com.belnevo.sfxnet.System.Boolean(false);
            return;
        }
        else
        {
            this.valid = new com.belnevo.sfxnet.System.Boolean(true);
        }
        SolidBrush sb = brush instanceof SolidBrush ? (SolidBrush)brush : (SolidBrush)null;
        if (SolidBrush.areNotEqual(sb, (SolidBrush)null).mValue)
        {
            // Written in place with assign, so a Color obtained earlier from getSolidColor sees
            // the new value.
            this.solidColor.assign(sb.getColor());
            // fallbackColor takes a solid color only while it still equals Color.Empty; once set,
            // later solid brushes leave it unchanged.
            if (Color.areEqual(this.fallbackColor.copy(), Color.Empty.copy()).mValue)
                this.fallbackColor.assign(this.solidColor);
            this.brushType.assign(BrushType.Solid.mUnderlyingValue);
            return;
        }
        com.belnevo.sfxnet.internal.LinearGradientBrush lb = brush instanceof com.belnevo.sfxnet.internal.LinearGradientBrush ? (com.belnevo.sfxnet.internal.LinearGradientBrush)brush : (com.belnevo.sfxnet.internal.LinearGradientBrush)null;
        if (com.belnevo.sfxnet.internal.LinearGradientBrush.areNotEqual(lb, (com.belnevo.sfxnet.internal.LinearGradientBrush)null).mValue)
        {
            this.gradientPositions.assign(lb.getBounds());
            this.gradientMatrix = lb.getMatrix();
            this.gradientColors = lb.getColors();
            this.brushType.assign(BrushType.LinearGradient.mUnderlyingValue);
            // A FlashException from getTransform or getWrapMode is swallowed, leaving that field
            // as before; bounds, matrix, colors and brushType are already set by then.
            try
            {
                this.gradientTransform = lb.getTransform();
            }
            catch (com.belnevo.sfxnet.internal.FlashException ex)
            {

            }

            try
            {
                this.gradientWrap = lb.getWrapMode();
            }
            catch (com.belnevo.sfxnet.internal.FlashException ex)
            {

            }

            return;
        }
        com.belnevo.sfxnet.internal.PathGradientBrush pb = brush instanceof com.belnevo.sfxnet.internal.PathGradientBrush ? (com.belnevo.sfxnet.internal.PathGradientBrush)brush : (com.belnevo.sfxnet.internal.PathGradientBrush)null;
        if (com.belnevo.sfxnet.internal.PathGradientBrush.areNotEqual(pb, (com.belnevo.sfxnet.internal.PathGradientBrush)null).mValue)
        {
            this.gradientPositions.assign(pb.getBounds());
            this.gradientMatrix = pb.getMatrix();
            Color[] colors = pb.getSurroundColors();
            // Slot 0 holds the center color, followed by the surround colors
            this.gradientColors = Color.newArray(Int32.add(new Int32(colors.length), new Int32(1)));
            this.gradientColors[0].assign(pb.getCenterColor());
            // Example: three surround colors give a four-slot array, with the surround colors
            // copied into indices 1 through 3.
            Array.copy(Array.wrap(colors), new Int32(0), Array.wrap(this.gradientColors), new Int32(1), new Int32(colors.length).copy());
            this.brushType.assign(BrushType.PathGradient.mUnderlyingValue);
            try
            {
                this.gradientTransform = pb.getTransform();
            }
            catch (com.belnevo.sfxnet.internal.FlashException ex)
            {

            }

            try
            {
                this.gradientWrap = pb.getWrapMode();
            }
            catch (com.belnevo.sfxnet.internal.FlashException ex)
            {

            }

            return;
        }
        // Reached only for a non-null brush that is none of the three handled kinds; valid, set
        // true above, is turned back off.
        this.valid = new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Only clears valid; colors, bounds, gradient fields and brushType stay as they were.
     */
    public void reset ()
    {
        this.valid = new com.belnevo.sfxnet.System.Boolean(false);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object value)
    {
        // Value fields are copied into the existing holders, while the matrix, color array, wrap
        // mode and transform are shared by reference with the source.
        super.copyFrom((BrushState)value);
        this.solidColor.assign(((BrushState)value).solidColor);
        this.brushType.assign(((BrushState)value).brushType);
        this.valid.assign(((BrushState)value).valid);
        this.gradientPositions.assign(((BrushState)value).gradientPositions);
        this.gradientMatrix = ((BrushState)value).gradientMatrix;
        this.gradientColors = ((BrushState)value).gradientColors;
        this.fallbackColor.assign(((BrushState)value).fallbackColor);
        this.gradientWrap = ((BrushState)value).gradientWrap;
        this.gradientTransform = ((BrushState)value).gradientTransform;
        return this;
    }

    @Override
    public void initFields ()
    {
        // Gives each value holder a fresh object; the reference-typed gradient fields are left
        // untouched.
        super.initFields();
        this.solidColor = new Color();
        this.brushType = new BrushType.Underlying();
        this.valid = new com.belnevo.sfxnet.System.Boolean();
        this.gradientPositions = new RectF();
        this.fallbackColor = new Color();
    }

    public static Assembly GetAssembly ()
    {
        return new PelvoRix_WebForms_Writer_Flash();
    }

}
