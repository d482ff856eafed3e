package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.sfxnet.System.Single;

/**
 * Rendering systems that map between logical and device coordinates: the members the gauge's
 * ContextRenderingSystem hands on to its current target.
 */
public interface RenderingTarget
{
    RenderFrame getRenderFrame();

    com.belnevo.sfxnet.internal.Dimensions getSnapshot();

    com.belnevo.sfxnet.internal.RectangleConverter getBrushes();

    com.belnevo.sfxnet.internal.RectangleConverter getPens();

    com.belnevo.sfxnet.internal.RectangleConverter getFonts();

    com.belnevo.sfxnet.internal.Point getStateList();

    Orientation.Underlying getOrientation();

    Single getScale();

    com.belnevo.sfxnet.internal.Point transformPoint(com.belnevo.sfxnet.internal.Point point);

    com.belnevo.sfxnet.internal.Point inverseTransformPoint(com.belnevo.sfxnet.internal.Point point);

    Single toDevice(Single point);

    Single toLogical(Single point);

    com.belnevo.sfxnet.internal.SizeCollection transformRect(com.belnevo.sfxnet.internal.SizeCollection rectangle);

    com.belnevo.sfxnet.internal.SizeCollection inverseTransformRect(com.belnevo.sfxnet.internal.SizeCollection rectangle);

    Single scaleToDevice(Single size);

    Single scaleToLogical(Single size);

    com.belnevo.sfxnet.internal.TransformState createFrame();

    /** The logical size of the surface. */
    DrawingLayout getLayout();

    /** The whole surface in logical coordinates. */
    com.belnevo.sfxnet.internal.RectangleConverter getDrawingBounds();

    /** The logical length of a relative length along the gauge's long axis. */
    Single scaleLength(Single length);
}
