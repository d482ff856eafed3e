package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.internal.BoundsAccumulator;

/**
 * Reads an SVG polygon element: its points list ("x1,y1 x2,y2 ..."), closed. Fewer than two
 * points add nothing; an odd trailing number is dropped.
 */
public class VectorialGroupShape extends VectorialShapeReader {
    private PointF[] points = new PointF[0];

    @Override
    protected boolean readGeometry(java.lang.String name, java.lang.String value) {
        if (!name.equals("points"))
            return false;
        java.lang.String trimmed = value.trim();
        java.lang.String[] numbers = trimmed.isEmpty() ? new java.lang.String[0] : trimmed.split("[\\s,]+");
        this.points = new PointF[numbers.length / 2];
        for (int i = 0; i < this.points.length; i++)
            this.points[i] = new PointF(Float.parseFloat(numbers[2 * i]), Float.parseFloat(numbers[2 * i + 1]));
        return true;
    }

    @Override
    protected void addFigure(BoundsAccumulator geometry) {
        if (this.points.length >= 2)
            geometry.getPath().addPolygon(this.points);
    }
}
