package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.kz;
import com.belnevo.sfxnet.internal.qk;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.xa;

/**
 * Records the kind and parameters of a brush: brushType 0 for SolidBrush, 1 for k and 2 for kz.
 */
public final class BrushInfo extends com.belnevo.sfxnet.System.Object {

    private Color solidColor = new Color();

    private int brushType = 0;
    public boolean enabled = false;
    private com.belnevo.sfxnet.internal.hj blend = new com.belnevo.sfxnet.internal.hj();

    private com.belnevo.sfxnet.internal.ge gradient = null;
    private Color[] colorSteps = null;

    public Color fallbackColor = new Color();

    private qk transform = null;
    private xa hatch = null;

    public BrushInfo() { this.enabled = false; }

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

    public com.belnevo.sfxnet.internal.hj getBlend() {
        return this.blend;
    }

    public com.belnevo.sfxnet.internal.ge getGradient() {
        return this.gradient;
    }

    public Color[] getColorSteps() {
        return this.colorSteps;
    }

    public qk getTransform() {
        return this.transform;
    }

    public xa getHatchInfo() {
        return this.hatch;
    }

    /**
     * A null or unrecognised brush leaves enabled false. Fields from an earlier brush are not
     * cleared, so a solid brush keeps any previous gradient, colorSteps, hatch and transform.
     */
    public void setBrush(Brush brush)
    {
        if (brush == null) {
            this.enabled = false;
            return;
        }

        this.enabled = true;

        SolidBrush solidBrush = (brush instanceof SolidBrush) ? (SolidBrush) brush : null;
        if (solidBrush != null) {
            this.solidColor.j(solidBrush.dd());
            // fallbackColor is taken from the solid color only while it still equals Color.yM.
            // Once it holds another color, later solid brushes leave it alone.
            if (Color.b(this.fallbackColor.hG(), Color.yM.hG()))
                this.fallbackColor.j(this.solidColor);
            this.brushType = 0;
            return;
        }

        com.belnevo.sfxnet.internal.k gradBrush = (brush instanceof com.belnevo.sfxnet.internal.k) ? (com.belnevo.sfxnet.internal.k) brush : null;
        if (gradBrush != null) {
            this.blend.g(gradBrush.t());
            this.gradient = gradBrush.u();
            this.colorSteps = gradBrush.s();
            this.brushType = 1;
            // A cx thrown by r() or q() is swallowed, and hatch or transform then keeps its
            // previous value rather than becoming null.
            try {
                this.hatch = gradBrush.r(); } catch (com.belnevo.sfxnet.internal.cx err) {
            }
            try {
                this.transform = gradBrush.q();
            } catch (com.belnevo.sfxnet.internal.cx err) {
            }
            return;
        }

        kz pathGradBrush = (brush instanceof kz) ? (kz) brush : null;
        if (pathGradBrush != null) {
            this.blend.g(pathGradBrush.t());

            this.gradient = pathGradBrush.u();
            Color[] surroundColors = pathGradBrush.iu();
            // One slot more than the surround colors: index 0 holds is() and surround colors fill
            // 1..n. Example: 3 surround colors give 4 steps.
            this.colorSteps = Color.cG(surroundColors.length + 1);
            this.colorSteps[0].j(pathGradBrush.is());

            Array.a(Array.l(surroundColors), 0, Array.l(this.colorSteps), 1, surroundColors.length);

            this.brushType = 2;
            try {
                this.hatch = pathGradBrush.r(); } catch (com.belnevo.sfxnet.internal.cx err) {
            }
            try {
                this.transform = pathGradBrush.q();
            } catch (com.belnevo.sfxnet.internal.cx err) {
            }
            return;
        }

        this.enabled = false;
    }

    public void disable() {
        this.enabled = false;
    }

    /**
     * The colorSteps array, gradient, transform and hatch are shared with value, while the colors
     * and blend go into this object's own instances.
     */
    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object value) {
        super.a((BrushInfo) value);
        this.solidColor.j(((BrushInfo) value).solidColor);
        this.brushType = ((BrushInfo) value).brushType;
        this.enabled = ((BrushInfo) value).enabled;
        this.blend.g(((BrushInfo) value).blend);
        this.gradient = ((BrushInfo) value).gradient;
        this.colorSteps = ((BrushInfo) value).colorSteps;
        this.fallbackColor.j(((BrushInfo) value).fallbackColor);
        this.transform = ((BrushInfo) value).transform;
        this.hatch = ((BrushInfo) value).hatch;
        return this;
    }

    @Override
    public void initFields() {
        super.initFields();
        resetFields();
    }

    public void resetFields() {
        this.solidColor = new Color();
        this.blend = new com.belnevo.sfxnet.internal.hj();
        this.fallbackColor = new Color(); }
    public static Assembly GetAssembly() { return new PelvoRix_WebForms_Writer_Flash(); }
}
