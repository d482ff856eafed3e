/*
 * Records what a brush paints with: setBrush tests the brush's runtime type and copies the
 * matching parts into private fields, which the getters then expose. A solid brush contributes its
 * colour, and the first such colour also becomes fallbackColor. A linear or path gradient
 * contributes its rectangle, matrix and colour steps, plus its interpolation colours and blend
 * when the brush supplies them. enabled says whether the last setBrush call recognised a brush;
 * data from an earlier brush is not cleared when a later call records a different kind or none.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.internal.Blend;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ColorBlend;

/**
 * Records the kind and parameters of a brush: brushType 0 for SolidBrush, 1 for LinearGradientBrush and 2 for PathGradientBrush.
 */
public final class BrushInfo extends com.belnevo.sfxnet.System.Object {

    /**
     * Written only when a SolidBrush is recorded.
     */
    private Color solidColor = new Color();

    private int brushType = 0;
    public boolean enabled = false;
    /**
     * Holds the gradient brush's rectangle. It is filled through set, so this RectangleF instance
     * stays the one owned here.
     */
    private com.belnevo.sfxnet.System.Drawing.RectangleF blend = new com.belnevo.sfxnet.System.Drawing.RectangleF();

    /**
     * gradient holds the Matrix from the brush's getTransform, transform holds its Blend and hatch
     * holds its ColorBlend of interpolation colours.
     */
    private com.belnevo.sfxnet.internal.Matrix gradient = null;
    private Color[] colorSteps = null;

    /**
     * Starts empty and is filled from a solid brush only while it still equals Color.Empty.
     */
    public Color fallbackColor = new Color();

    private Blend transform = null;
    private ColorBlend hatch = null;

    public BrushInfo() { this.enabled = false; }

    /**
     * Same as the default constructor followed by setBrush(brush).
     */
    public BrushInfo(Brush brush) {
        setBrush(brush);
    }

    public boolean isEnabled() {
        return !this.enabled;
    }

    public int getType() {
        return this.brushType;
    }

    public Color getColor() {
        return this.solidColor;
    }

    public com.belnevo.sfxnet.System.Drawing.RectangleF getBlend() {
        return this.blend;
    }

    public com.belnevo.sfxnet.internal.Matrix getGradient() {
        return this.gradient;
    }

    public Color[] getColorSteps() {
        return this.colorSteps;
    }

    public Blend getTransform() {
        return this.transform;
    }

    public ColorBlend getHatchInfo() {
        return this.hatch;
    }

    public void setBrush(Brush brush)
    {
        // A null brush only clears enabled; the type, colours and gradient data from an earlier
        // call stay in place.
        if (brush == null) {
            this.enabled = false;
            return;
        }

        // Set before the type tests and cleared again at the end if none of the three brush types
        // matches.
        this.enabled = true;

        SolidBrush solidBrush = (brush instanceof SolidBrush) ? (SolidBrush) brush : null;
        if (solidBrush != null) {
            this.solidColor.set(solidBrush.getColor());
            // Example: recording solid red and then solid blue leaves solidColor blue but
            // fallbackColor red, because on the second call fallbackColor is no longer
            // Color.Empty.
            if (Color.colorsEqual(this.fallbackColor.copyColor(), Color.Empty.copyColor()))
                this.fallbackColor.set(this.solidColor);
            this.brushType = 0;
            return;
        }

        com.belnevo.sfxnet.internal.LinearGradientBrush gradBrush = (brush instanceof com.belnevo.sfxnet.internal.LinearGradientBrush) ? (com.belnevo.sfxnet.internal.LinearGradientBrush) brush : null;
        if (gradBrush != null) {
            this.blend.set(gradBrush.getRectangle());
            // gradient and colorSteps are stored exactly as the brush's getters return them; no
            // copy is made here.
            this.gradient = gradBrush.getTransform();
            this.colorSteps = gradBrush.getLinearColors();
            this.brushType = 1;
            // An ArgumentException thrown by getInterpolationColors() or getBlend() is swallowed, and hatch or transform then keeps its
            // previous value rather than becoming null.
            try {
                this.hatch = gradBrush.getInterpolationColors(); } catch (com.belnevo.sfxnet.internal.ArgumentException err) {
            }
            try {
                this.transform = gradBrush.getBlend();
            } catch (com.belnevo.sfxnet.internal.ArgumentException err) {
            }
            return;
        }

        PathGradientBrush pathGradBrush = (brush instanceof PathGradientBrush) ? (PathGradientBrush) brush : null;
        if (pathGradBrush != null) {
            this.blend.set(pathGradBrush.getRectangle());

            this.gradient = pathGradBrush.getTransform();
            Color[] surroundColors = pathGradBrush.getSurroundColors();
            // One slot more than the surround colors: index 0 holds the center color and surround colors fill
            // 1..n. Example: 3 surround colors give 4 steps.
            this.colorSteps = Color.newArray(surroundColors.length + 1);
            this.colorSteps[0].set(pathGradBrush.getCenterColor());

            // Copies surroundColors.length elements from source index 0 into colorSteps from index
            // 1, leaving the centre colour at index 0 untouched.
            Array.copyElements(Array.fromArray(surroundColors), 0, Array.fromArray(this.colorSteps), 1, surroundColors.length);

            this.brushType = 2;
            try {
                this.hatch = pathGradBrush.getInterpolationColors(); } catch (com.belnevo.sfxnet.internal.ArgumentException err) {
            }
            try {
                this.transform = pathGradBrush.getBlend();
            } catch (com.belnevo.sfxnet.internal.ArgumentException err) {
            }
            return;
        }

        // Reached only for a brush that is none of the three handled types, undoing the enabled =
        // true set above.
        this.enabled = false;
    }

    public void disable() {
        // Clears only enabled; the recorded brush data stays and the getters still return it.
        this.enabled = false;
    }

    /**
     * Copies another BrushInfo into this one. solidColor, blend and fallbackColor are written
     * through set into this object's own instances. gradient, colorSteps, transform and hatch
     * become the very same objects as in value, so changes to those arrays or objects show through
     * both.
     */
    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object value) {
        super.a((BrushInfo) value);
        this.solidColor.set(((BrushInfo) value).solidColor);
        this.brushType = ((BrushInfo) value).brushType;
        this.enabled = ((BrushInfo) value).enabled;
        this.blend.set(((BrushInfo) value).blend);
        this.gradient = ((BrushInfo) value).gradient;
        this.colorSteps = ((BrushInfo) value).colorSteps;
        this.fallbackColor.set(((BrushInfo) value).fallbackColor);
        this.transform = ((BrushInfo) value).transform;
        this.hatch = ((BrushInfo) value).hatch;
        return this;
    }

    @Override
    public void initFields() {
        super.initFields();
        resetFields();
    }

    /**
     * Gives solidColor, blend and fallbackColor fresh instances; brushType, enabled and the four
     * reference fields keep their values.
     */
    public void resetFields() {
        this.solidColor = new Color();
        this.blend = new com.belnevo.sfxnet.System.Drawing.RectangleF();
        this.fallbackColor = new Color(); }
    public static Assembly GetAssembly() { return new PelvoRix_WebForms_Writer_Flash(); }
}
