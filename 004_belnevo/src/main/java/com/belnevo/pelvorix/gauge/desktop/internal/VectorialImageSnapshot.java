package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialBrushCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialShapeCollection;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * A vector image ready to draw: its shapes with their transformed paths, its brushes, and the
 * bounding box chosen when it was taken.
 */
public class VectorialImageSnapshot extends com.belnevo.sfxnet.System.Object {
    private final VectorialShapeCollection shapes;
    private final VectorialBrushCollection brushes;
    private final RectangleConverter bounds;

    public VectorialImageSnapshot(VectorialShapeCollection shapes, VectorialBrushCollection brushes, RectangleConverter bounds) {
        this.shapes = shapes;
        this.brushes = brushes;
        this.bounds = bounds;
    }

    public VectorialShapeCollection getShapes() {
        return this.shapes;
    }

    public VectorialBrushCollection getBrushes() {
        return this.brushes;
    }

    public RectangleConverter getBounds() {
        return this.bounds;
    }
}
