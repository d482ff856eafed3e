package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * The drawing trace's operations: each draws, on the trace's sink, what the gauge is about to
 * draw or has measured, so it can be seen (outlines, fills, shapes).
 */
interface Tracer
{
	void tracePath(PathShape pathShape);

	void tracePathOutline(PathShape pathShape, Single lineWidth, Color penColor);

	void traceRectangleOutline(Color color, Single alpha, RectangleConverter rect);

	void traceItemOutlines(Color color, Single alpha, FillShape[] items);

	void tracePathOutlines(Color color, Single alpha, BoundsAccumulator[] accum);

	void traceRectangleOutlineTransformed(Color color, Single alpha, RectangleConverter rect, DrawingTraceTransformType.Underlying transformType);

	void traceFill(Color color, BoundsAccumulator area);

	void traceFills(Color color, BoundsAccumulator[] accum);

	void traceRectangleFill(Color color, RectangleConverter bounds);

	void traceRectangleFillTransformed(Color color, RectangleConverter bounds, DrawingTraceTransformType.Underlying transformType);

	void addShape(DigitGroup group, FillShape fillShape, SingleRange value);

	void traceRenderable(Renderable renderable);

	void tracePart(ScaleGeometry.Part part, Color color);
}
