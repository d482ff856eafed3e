package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.BoundsAccumulator;

/**
 * Reads an SVG rect element (x, y, width, height). A rectangle without positive width and height
 * adds nothing. Rounded corners (rx, ry) are not drawn.
 */
public class VectorialImageShape extends VectorialShapeReader {
    private float x;
    private float y;
    private float width;
    private float height;

    @Override
    protected boolean readGeometry(java.lang.String name, java.lang.String value) {
        switch (name) {
            case "x":
                this.x = parseLength(value);
                return true;
            case "y":
                this.y = parseLength(value);
                return true;
            case "width":
                this.width = parseLength(value);
                return true;
            case "height":
                this.height = parseLength(value);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void addFigure(BoundsAccumulator geometry) {
        if (this.width > 0 && this.height > 0)
            geometry.getPath().addRectangle(this.x, this.y, this.width, this.height);
    }
}
