package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Point;

/**
 * The shape records a frame writer can draw: DrawCommandBuffer turns pens, brushes and geometry
 * into these calls, and PenSettings reads the scale for pen widths.
 */
public interface LayoutSource
{
	float getScale();

	void drawClipped(int x, int y, int width, int height, BrushInfo style, PenSettings layer);

	void drawEllipse(int x, int y, int width, int height, BrushInfo style, PenSettings data);

	void drawPolyline(Point[] points, BrushInfo style, PenSettings drawOptions, boolean closed);

	void drawPath(ShapePath path, BrushInfo style, PenSettings data);

	void drawCurve(int x, int y, int width, int height, float angle, float extent, BrushInfo style, PenSettings data);

	void drawCurveFilled(int x, int y, int width, int height, float angle, float extent, BrushInfo style, PenSettings data);
}
