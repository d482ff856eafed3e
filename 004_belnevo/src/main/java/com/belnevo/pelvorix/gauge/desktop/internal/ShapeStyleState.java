package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.IVectorialShapeState;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.MaskTypes;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PenState;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialOpacity;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialShapeFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.TransformState;

import java.io.Serializable;
import java.util.Map;

/**
 * The state of one SVG shape: its figures, its transform, and the fill, stroke, opacity and mask
 * it was given by its own attributes and those of its groups. The flags record what it owns:
 * OwnBrush for a fill, GradientBrush when the fill names a gradient, OwnPen for a stroke, Mask for
 * a shape drawn as a mask, HasStyle when any presentation attribute was read.
 */
public class ShapeStyleState extends com.belnevo.sfxnet.System.Object implements IVectorialShapeState, Serializable {
    private static final long serialVersionUID = 1L;

    private BoundsAccumulator geometry = new BoundsAccumulator();
    private TransformState transform = new TransformState();
    private VectorialShapeFlags.Underlying flags = new VectorialShapeFlags.Underlying(VectorialShapeFlags.Underlying.None);
    private Color strokeColor = Color.getBlack();
    private Single strokeWidth = new Single(1.0f);
    private Color fillColor = Color.getBlack();
    private String fillBrushId = (String) null;
    private Single opacity = new Single(1.0f);
    private Single fillOpacity = new Single(1.0f);
    private java.lang.String maskName;

    public ShapeStyleState() {
        // SVG fills with black unless told otherwise.
        this.setFlag(VectorialShapeFlags.Underlying.OwnBrush, true);
    }

    /** The figures in the element's own coordinates. */
    public BoundsAccumulator getGeometry() {
        return this.geometry;
    }

    public VectorialShapeFlags.Underlying getFlags() {
        return this.flags;
    }

    /** The stroke; meaningful when the flags include OwnPen. */
    public PenState getPen() {
        return new PenState(this.strokeColor, this.strokeWidth);
    }

    public Color getFillColor() {
        return this.fillColor;
    }

    /** The id of the gradient named by fill="url(#id)", or null. */
    public String getFillBrushId() {
        return this.fillBrushId;
    }

    /**
     * The named mask the shape belongs to, from mask="url(#Name)" where Name is a MaskTypes name
     * (Glare, InsideColor, ...); 0 when the shape is in no mask or in one of another name.
     */
    public MaskTypes.Underlying getMask() {
        for (MaskTypes type : MaskTypes.values())
            if (type.name().equals(this.maskName))
                return type.mUnderlyingValue.copy();
        return new MaskTypes.Underlying(0);
    }

    /** opacity times fill-opacity. */
    public VectorialOpacity getOpacity() {
        return new VectorialOpacity(Single.multiply(this.opacity, this.fillOpacity));
    }

    /**
     * How gradient stops are coloured for this shape: 0 for a mask (the stops' alpha over white),
     * 2 for a plain shape (the stops' own colours).
     */
    public Int32 getOpacityMode() {
        return new Int32((this.flags.mValue & VectorialShapeFlags.Underlying.Mask) != 0 ? 0 : 2);
    }

    /** Applies the inherited attributes, then the transform of the enclosing groups. */
    public void applyScope(ElementScope scope) {
        for (Map.Entry<java.lang.String, java.lang.String> entry : scope.getAttributes().entrySet())
            this.setAttribute(new String(entry.getKey()), new String(entry.getValue()));
        this.transform.multiply(scope.getTransform(), MatrixOrder.Append.mUnderlyingValue);
    }

    /**
     * Reads one presentation attribute. A style attribute is split into its declarations; a
     * transform is applied before the transforms already held (those of the groups). Names that
     * are not presentation attributes are ignored.
     */
    public void setAttribute(String name, String value) {
        java.lang.String v = value.mValue.trim();
        switch (name.mValue) {
            case "style":
                for (java.lang.String declaration : v.split(";")) {
                    int colon = declaration.indexOf(':');
                    if (colon > 0)
                        this.setAttribute(new String(declaration.substring(0, colon).trim()), new String(declaration.substring(colon + 1)));
                }
                return;
            case "transform":
                this.transform.multiply(ImageTypeSerializer.parseTransform(value), MatrixOrder.Prepend.mUnderlyingValue);
                return;
            case "fill":
                this.fillBrushId = (String) null;
                this.setFlag(VectorialShapeFlags.Underlying.GradientBrush, false);
                if (v.equals("none")) {
                    this.setFlag(VectorialShapeFlags.Underlying.OwnBrush, false);
                } else if (v.startsWith("url(")) {
                    this.fillBrushId = new String(v.substring(4, v.indexOf(')')).trim().replaceFirst("^#", ""));
                    this.setFlag(VectorialShapeFlags.Underlying.OwnBrush, true);
                    this.setFlag(VectorialShapeFlags.Underlying.GradientBrush, true);
                } else {
                    this.fillColor = ImageTypeSerializer.parseColor(new String(v));
                    this.setFlag(VectorialShapeFlags.Underlying.OwnBrush, true);
                }
                break;
            case "stroke":
                if (v.equals("none")) {
                    this.setFlag(VectorialShapeFlags.Underlying.OwnPen, false);
                } else {
                    this.strokeColor = ImageTypeSerializer.parseColor(new String(v));
                    this.setFlag(VectorialShapeFlags.Underlying.OwnPen, true);
                }
                break;
            case "stroke-width":
                this.strokeWidth = new Single(Float.parseFloat(v.replace("px", "")));
                break;
            case "opacity":
                this.opacity = new Single(Float.parseFloat(v));
                break;
            case "fill-opacity":
                this.fillOpacity = new Single(Float.parseFloat(v));
                break;
            case "mask":
                this.setFlag(VectorialShapeFlags.Underlying.Mask, !v.equals("none"));
                this.maskName = v.equals("none") ? null : v.replaceFirst("^url\\(\\s*#?", "").replaceFirst("\\s*\\)$", "");
                break;
            default:
                return;
        }
        this.setFlag(VectorialShapeFlags.Underlying.HasStyle, true);
    }

    private void setFlag(int flag, boolean on) {
        this.flags = new VectorialShapeFlags.Underlying(on ? this.flags.mValue | flag : this.flags.mValue & ~flag);
    }

    @Override
    public BoundsAccumulator createBounds() {
        BoundsAccumulator.PathData data = this.geometry.getPathData();
        BoundsAccumulator result = new BoundsAccumulator(data.getPoints(), data.getTypes(), this.geometry.getFillMode());
        result.accumulate(this.transform);
        return result;
    }

    @Override
    public Boolean isEmpty() {
        return new Boolean(this.geometry.getPath().getPointCount() == 0);
    }

    @Override
    public void dispose() {
        this.geometry.dispose();
    }
}
