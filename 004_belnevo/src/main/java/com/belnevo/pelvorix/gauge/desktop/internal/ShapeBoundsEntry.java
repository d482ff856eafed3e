package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.IVectorialShapeState;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialOpacity;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * A shape of a snapshot: its state and the transformed path made from it, which the brushes
 * measure gradients against.
 */
public class ShapeBoundsEntry extends com.belnevo.sfxnet.System.Object {
    private final IVectorialShapeState state;
    private final BoundsAccumulator shape;

    public ShapeBoundsEntry(IVectorialShapeState state, BoundsAccumulator shape) {
        this.state = state;
        this.shape = shape;
    }

    /** The shape's state as the image read it (fill, stroke, mask). */
    public IVectorialShapeState getState() {
        return this.state;
    }

    public BoundsAccumulator getShape() {
        return this.shape;
    }

    /** The bounds of the transformed path. */
    public RectangleConverter getBounds() {
        return this.shape.getBounds();
    }

    public VectorialOpacity getOpacity() {
        return ((ShapeStyleState) this.state).getOpacity();
    }

    public Int32 getOpacityMode() {
        return ((ShapeStyleState) this.state).getOpacityMode();
    }

    /** Frees the path; the state belongs to the image and stays. */
    public void dispose() {
        this.shape.dispose();
    }
}
