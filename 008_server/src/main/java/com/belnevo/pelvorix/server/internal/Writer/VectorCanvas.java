package com.belnevo.pelvorix.server.internal.Writer;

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
 * The version-8 drawing calls on a writer's canvas (SVG, Flash). Such a canvas writes what it is
 * given through its own Canvas calls; its graphics only measures text and tracks the transform
 * and clip. So here each shape and text call of IGraphicsEx goes to the matching Canvas call
 * rather than to the graphics, where nothing would reach the document. The chart disposes such a
 * canvas when it has rendered into it, as it does its bitmap canvas.
 */
public interface VectorCanvas extends com.belnevo.server.internal.Internal.IGraphicsEx, com.belnevo.sfxnet.internal.Disposable {

    @Override
    default void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
        drawLineF(pen, x1, y1, x2, y2);
    }

    @Override
    default void drawRectangle(Brush fill, Pen stroke, float x, float y, float width, float height) {
        if (fill != null) {
            fillAreaF((com.belnevo.sfxnet.internal.Brush) fill, x, y, width, height);
        }
        if (stroke != null) {
            drawRectF(stroke, x, y, width, height);
        }
    }

    @Override
    default void fillEllipse(Brush fill, Pen stroke, float x, float y, float width, float height) {
        if (fill != null) {
            GraphicsPath area = new GraphicsPath();
            area.addEllipse(x, y, width, height);
            drawPath((com.belnevo.sfxnet.internal.Brush) fill, area);
        }
        if (stroke != null) {
            drawEllipseF(stroke, x, y, width, height);
        }
    }

    @Override
    default void fillPolygon(Brush fill, Pen stroke, Point[] points) {
        if (fill != null) {
            fillPolygon((com.belnevo.sfxnet.internal.Brush) fill, points);
        }
        if (stroke != null) {
            drawPolygons(stroke, points);
        }
    }

    @Override
    default void fillPolygon(Brush fill, Pen stroke, PointF[] points) {
        if (fill != null) {
            fillPolygonF((com.belnevo.sfxnet.internal.Brush) fill, points);
        }
        if (stroke != null) {
            drawPolygonF(stroke, points);
        }
    }

    @Override
    default void fillPath(Brush fill, Pen stroke, GraphicsPath path) {
        if (fill != null) {
            drawPath((com.belnevo.sfxnet.internal.Brush) fill, path);
        }
        if (stroke != null) {
            drawPath(stroke, path);
        }
    }

    @Override
    default void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle) {
        drawArcF(pen, x, y, width, height, startAngle, sweepAngle);
    }

    @Override
    default void drawPie(Brush fill, Pen stroke, Rectangle bounds, double startAngle, double sweepAngle) {
        if (fill != null) {
            fillArcBounds((com.belnevo.sfxnet.internal.Brush) fill, bounds, startAngle, sweepAngle);
        }
        if (stroke != null) {
            GraphicsPath outline = new GraphicsPath();
            outline.addPie(bounds, (float) startAngle, (float) sweepAngle);
            drawPath(stroke, outline);
        }
    }

    @Override
    default void drawString(String text, Font font, Brush brush, float x, float y, StringFormat format) {
        drawTextAt(text, font, (com.belnevo.sfxnet.internal.Brush) brush, x, y, format);
    }

    @Override
    default void drawString(String text, Font font, Brush brush, RectangleF bounds, StringFormat format) {
        drawText(text, font, (com.belnevo.sfxnet.internal.Brush) brush, bounds, format);
    }

    @Override
    default void drawString(String text, Font font, Brush brush, PointF point, StringFormat format, float angle) {
        drawTextRotated(text, font, (com.belnevo.sfxnet.internal.Brush) brush, point, format, angle);
    }

    @Override
    default void drawString(String text, Font font, Brush brush, RectangleF bounds, StringFormat format, float angle, PointF origin) {
        drawTextAligned(text, font, (com.belnevo.sfxnet.internal.Brush) brush, bounds, format, angle, origin);
    }

    /**
     * The clip (kept on the graphics, as getClipState reads it) is lifted and put back through the
     * canvas, so the document's clip follows.
     */
    @Override
    default void setClipState(int state) {
        if (state == 0) {
            if (getGraphics().getClip() != null) {
                LiftedClips.kept.put(this, getClip());
                setClip(null);
            }
        } else {
            Region clip = LiftedClips.kept.remove(this);
            if (clip != null) {
                setClip(clip);
            }
        }
    }

    /**
     * The clips lifted by setClipState(0), by canvas; held until put back. Writers compare by
     * value, so they are told apart by identity.
     */
    final class LiftedClips {
        static final java.util.Map<VectorCanvas, Region> kept = java.util.Collections.synchronizedMap(new java.util.IdentityHashMap<VectorCanvas, Region>());

        private LiftedClips() {
        }
    }
}
