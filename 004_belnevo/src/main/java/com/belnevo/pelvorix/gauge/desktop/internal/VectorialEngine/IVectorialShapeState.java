package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.BoundsAccumulator;

/**
 * A shape read from an SVG layer: its geometry, drawn in image coordinates, and whether it has any.
 */
public interface IVectorialShapeState {

    /** A new path holding the shape's figures with its transform applied; the caller disposes it. */
    BoundsAccumulator createBounds();

    /** True when the element gave no geometry (no points). */
    Boolean isEmpty();

    void dispose();
}
