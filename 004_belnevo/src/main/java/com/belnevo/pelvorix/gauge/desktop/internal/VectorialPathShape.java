/*
 * Reads an SVG circle element: readGeometry takes the cx, cy and r attributes, and addFigure adds
 * the circle to the path as an ellipse inside its bounding square.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.BoundsAccumulator;

/**
 * Reads an SVG circle element (cx, cy, r). A circle with no positive radius adds nothing.
 */
public class VectorialPathShape extends VectorialShapeReader {
    /**
     * The fields start at 0, so a circle without cx or cy is centred on that axis's origin.
     */
    private float cx;
    private float cy;
    private float r;

    @Override
    protected boolean readGeometry(java.lang.String name, java.lang.String value) {
        switch (name) {
            case "cx":
                this.cx = parseLength(value);
                return true;
            case "cy":
                this.cy = parseLength(value);
                return true;
            case "r":
                this.r = parseLength(value);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void addFigure(BoundsAccumulator geometry) {
        // The square's corner is the centre minus the radius; for example cx 10, cy 5 and r 3 give
        // the box x 7, y 2, width 6, height 6.
        if (this.r > 0)
            geometry.getPath().addEllipse(this.cx - this.r, this.cy - this.r, 2 * this.r, 2 * this.r);
    }
}
