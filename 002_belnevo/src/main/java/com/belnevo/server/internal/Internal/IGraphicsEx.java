package com.belnevo.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.StringFormat;

/**
 * The version-8 drawing surface: version 7's Canvas with the forms version-8 parts call. A shape
 * call takes a brush and a pen: the shape is filled with the brush, then outlined with the pen,
 * either of them null to skip that step. They draw on the canvas's graphics.
 */
public interface IGraphicsEx extends Canvas {

    /** A length in 1/96-inch units as device pixels: the version-7 canvas draws at 96 dpi, where the two agree. */
    default float toPixels(float value) {
        return value;
    }

    default void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
        getGraphics().drawLine(pen, x1, y1, x2, y2);
    }

    default void drawRectangle(Brush fill, Pen stroke, float x, float y, float width, float height) {
        if (fill != null) {
            getGraphics().fillRectangle(fill, x, y, width, height);
        }
        if (stroke != null) {
            getGraphics().drawRectangle(stroke, x, y, width, height);
        }
    }

    default void drawRectangle(Brush fill, Pen stroke, Rectangle bounds) {
        drawRectangle(fill, stroke, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    default void drawRectangle(Brush fill, Pen stroke, RectangleF bounds) {
        drawRectangle(fill, stroke, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    default void fillRectangle(Brush fill, Pen stroke, Rectangle bounds) {
        drawRectangle(fill, stroke, bounds);
    }

    default void fillRectangle(Brush fill, Pen stroke, RectangleF bounds) {
        drawRectangle(fill, stroke, bounds);
    }

    default void fillEllipse(Brush fill, Pen stroke, float x, float y, float width, float height) {
        if (fill != null) {
            getGraphics().fillEllipse(fill, x, y, width, height);
        }
        if (stroke != null) {
            getGraphics().drawEllipse(stroke, x, y, width, height);
        }
    }

    default void fillPolygon(Brush fill, Pen stroke, Point[] points) {
        if (fill != null) {
            getGraphics().fillPolygon(fill, points);
        }
        if (stroke != null) {
            getGraphics().drawPolygon(stroke, points);
        }
    }

    default void fillPolygon(Brush fill, Pen stroke, PointF[] points) {
        if (fill != null) {
            getGraphics().fillPolygon(fill, points);
        }
        if (stroke != null) {
            getGraphics().drawPolygon(stroke, points);
        }
    }

    default void drawPolygon(Brush fill, Pen stroke, Point[] points) {
        fillPolygon(fill, stroke, points);
    }

    /** Joins the points with straight lines (the canvas's fillPolygonPoints draws them). */
    default void drawLines(Pen pen, Point[] points) {
        fillPolygonPoints(pen, points);
    }

    default void drawPolygon(Brush fill, Pen stroke, PointF[] points) {
        fillPolygon(fill, stroke, points);
    }

    default void fillPath(Brush fill, Pen stroke, GraphicsPath path) {
        if (fill != null) {
            getGraphics().fillShape(fill, new Region(path).getShape());
        }
        if (stroke != null) {
            getGraphics().drawShape(stroke, new Region(path).getShape());
        }
    }

    default void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle) {
        getGraphics().drawArc(pen, x, y, width, height, (float) startAngle, (float) sweepAngle);
    }

    default Region createClip(RectangleF bounds) {
        return new Region(bounds);
    }

    /** Version 8's base clip beneath the clip: the version-7 canvas keeps none, so the clip set stays as it is. */
    default void setBaseClip(Region clip) {
    }

    default void drawString(String text, Font font, Brush brush, float x, float y, StringFormat format) {
        getGraphics().drawString(text, font, brush, new PointF(x, y), format);
    }

    default void drawString(String text, Font font, Brush brush, RectangleF bounds, StringFormat format) {
        getGraphics().drawString(text, font, brush, bounds, format);
    }

    /** Draws the text at point, turned by angle degrees about it. */
    default void drawString(String text, Font font, Brush brush, PointF point, StringFormat format, float angle) {
        java.awt.geom.AffineTransform saved = getGraphics().getTransform();
        getGraphics().translateTransform(point.getX(), point.getY());
        getGraphics().rotateTransform(angle);
        getGraphics().drawString(text, font, brush, new PointF(0, 0), format);
        getGraphics().setTransform(saved);
    }

    /** Draws the text in bounds, turned by angle degrees about origin. */
    default void drawString(String text, Font font, Brush brush, RectangleF bounds, StringFormat format, float angle, PointF origin) {
        java.awt.geom.AffineTransform saved = getGraphics().getTransform();
        getGraphics().translateTransform(origin.getX(), origin.getY());
        getGraphics().rotateTransform(angle);
        RectangleF shifted = bounds.copy();
        shifted.offset(-origin.getX(), -origin.getY());
        getGraphics().drawString(text, font, brush, shifted, format);
        getGraphics().setTransform(saved);
    }

    /** Draws the text in bounds, turned by angle degrees about the top left corner of bounds. */
    default void drawString(String text, Font font, Brush brush, RectangleF bounds, StringFormat format, float angle) {
        drawString(text, font, brush, bounds, format, angle, new PointF(bounds.getX(), bounds.getY()));
    }

    /** The size of the text wrapped to width (0: no wrapping), measured typographically when asked. */
    default com.belnevo.sfxnet.System.Drawing.SizeF measureString(String text, Font font, int width, boolean typographic) {
        return getGraphics().measureString(text, font, width, typographic ? StringFormat.getTypographic() : StringFormat.getDefault());
    }

    /** Draws the part (x, y, width, height in unit) of the image into destination, as .NET's Graphics.DrawImage does. */
    default void drawImage(com.belnevo.sfxnet.System.Drawing.Image image, Rectangle destination, int x, int y, int width, int height, int unit, com.belnevo.sfxnet.internal.ImageAttributes attributes) {
        drawImageCropped(image, destination, x, y, width, height, unit, attributes);
    }

    default void drawImage(com.belnevo.sfxnet.System.Drawing.Image image, RectangleF destination) {
        drawImageBounds(image, destination);
    }

    default void drawImage(com.belnevo.sfxnet.System.Drawing.Image image, int x, int y) {
        drawImageInt(image, x, y);
    }

    default void paintShape(Brush fill, Pen stroke, GraphicsPath path) {
        fillPath(fill, stroke, path);
    }

    default void paintRectangle(Brush fill, Pen stroke, Rectangle bounds) {
        drawRectangle(fill, stroke, bounds);
    }

    default void fillRectangle(Brush fill, Pen stroke, int x, int y, int width, int height) {
        drawRectangle(fill, stroke, x, y, width, height);
    }

    default void drawBox(Brush fill, Pen stroke, int x, int y, int width, int height) {
        drawRectangle(fill, stroke, x, y, width, height);
    }

    default void fillRectangles(Brush fill, Pen stroke, Rectangle[] rectangles) {
        for (Rectangle bounds : rectangles) {
            drawRectangle(fill, stroke, bounds);
        }
    }

    default int getSmoothingMode() {
        return getGraphics().getSmoothingMode();
    }

    default void setSmoothingMode(int mode) {
        getGraphics().setSmoothingMode(mode);
    }

    /** A band whose sides are partly fractional (a vector border's margin strips). */
    default void fillRectangle(Brush fill, Pen stroke, float x, float y, float width, float height) {
        drawRectangle(fill, stroke, x, y, width, height);
    }

    /** The object the shapes being drawn belong to (a hot spot, a bar layer), null for none. */
    default com.belnevo.sfxnet.System.Object getCurrentObject() {
        return getUserData();
    }

    default void setHotSpot(com.belnevo.sfxnet.System.Object hotSpot) {
        setCurrentObject(hotSpot);
    }

    default void setOwner(com.belnevo.sfxnet.System.Object owner) {
        setCurrentObject(owner);
    }

    // Version-8 members with no version-7 counterpart. Part names, element classes and ids name
    // the pieces of a drawing for a vector or markup writer; the version-7 canvas writes no such
    // names, so these record nothing.
    default void setPartName(String name) {
    }

    default void setElementClass(String name) {
    }

    default void setElementId(String id) {
    }

    default void closeTag() {
    }

    /** Starts a command hot spot of owner: what is drawn until endArea belongs to it, as the image map tags areas. */
    default void addCommandArea(int command, com.belnevo.sfxnet.System.Object owner, Rectangle bounds) {
        setCurrentObject(owner);
    }

    /** Starts the image-map area of a hot spot: what is drawn next belongs to it. */
    default void addHotSpot(IHotSpot hotSpot) {
        setCurrentObject((com.belnevo.sfxnet.System.Object) hotSpot);
    }

    default void endArea() {
        setCurrentObject(null);
    }

    /** 1 while drawing is clipped, 0 while it is not. */
    default int getClipState() {
        return getGraphics().getClip() != null ? 1 : 0;
    }

    /** 0 lifts the clip (kept until the state is set back), any other state puts the kept clip back. */
    default void setClipState(int state) {
        if (state == 0) {
            java.awt.Shape clip = getGraphics().getClip();
            if (clip != null) {
                ClipStates.kept.put(this, clip);
                getGraphics().resetClip();
            }
        } else {
            java.awt.Shape clip = ClipStates.kept.remove(this);
            if (clip != null) {
                getGraphics().setClip(clip);
            }
        }
    }

    /** The clips lifted by setClipState(0), by canvas. */
    final class ClipStates {
        static final java.util.Map<IGraphicsEx, java.awt.Shape> kept = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<IGraphicsEx, java.awt.Shape>());

        private ClipStates() {
        }
    }

    /** The render mode is the canvas's smoothing and pixel offset flags. */
    default int getRenderMode() {
        return getFlags();
    }

    default void setRenderMode(int mode) {
        setFlags(mode);
    }

    /** Java2D draws each call at once, so nothing waits to be flushed. */
    default void flush() {
    }

    default com.belnevo.sfxnet.internal.ChartGraphics getNativeGraphics() {
        return getGraphics();
    }

    default void drawRectangleBounds(Brush fill, Pen stroke, Rectangle bounds) {
        drawRectangle(fill, stroke, bounds);
    }

    default void drawPie(Brush fill, Pen stroke, Rectangle bounds, double startAngle, double sweepAngle) {
        if (fill != null) {
            getGraphics().fillPie(fill, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (float) startAngle, (float) sweepAngle);
        }
        if (stroke != null) {
            getGraphics().drawPie(stroke, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (float) startAngle, (float) sweepAngle);
        }
    }
}
