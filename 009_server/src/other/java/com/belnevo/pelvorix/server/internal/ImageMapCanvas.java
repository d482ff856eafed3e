/*
 * Records an HTML image map while drawing a chart: it passes each drawing call on to a wrapped
 * target canvas and, for the shapes it tracks, also records a map area in the inherited writer.
 * Areas are recorded only while getDataContext() is non-null, and drawElement is what sets that
 * context, using the command renderer. setParent sets the context provider and clears the
 * renderer, and initImageSettings then rebuilds the renderer when the provider is available. The
 * map output hooks (addEvent, ensureImageSettings, writeMapStart, writeMap) first run the base
 * writer and then give the renderer its turn. Shared state is the four fields near the end: the
 * target, renderer, provider and the provider seen as Bounds.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.GraphicsExCaps;
import com.belnevo.pelvorix.server.internal.Internal.SmoothFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Flushable;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.ObjectList;
import com.belnevo.sfxnet.internal.PathBuilder;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.SizeF;

/**
 * The drawing and query members all go through m_target2, which begin or copyFrom must set first;
 * until then any of them fails with a NullPointerException. setParent must also run before
 * initImageSettings for a renderer to exist.
 */
public class ImageMapCanvas extends ImageMapWriter implements Canvas {
    public GraphicsExCaps.Underlying getCaps() {
        return m_target2.getCaps();
    }

    public GraphicsHandle getTransform() {
        return m_target2.getTransform();
    }

    public void setTransform(GraphicsHandle arg_handle) {
        m_target2.setTransform(arg_handle);
    }

    public SmoothFlags.Underlying getSmoothing() {
        return m_target2.getSmoothing();
    }

    public void setSmoothing(SmoothFlags.Underlying arg_flags) {
        m_target2.setSmoothing(arg_flags);
    }

    public Region getPen() {
        return m_target2.getPen();
    }

    public void setPen(Region arg_brush) {
        m_target2.setPen(arg_brush);
        if (Region.opInequality(arg_brush, (Region) null).mValue) {
            // Clip bounds follow the brush's transformed bounds, converted to whole units. A null
            // brush clears them to Bounds.EMPTY instead.
            RectF genValue1 = arg_brush.getBounds(m_target2.getTransform()).copy();

            setClipBounds(new Bounds(Int32.fromSingle(genValue1.getX().copy()), Int32.fromSingle(genValue1.getY().copy()),
                    Int32.fromSingle(genValue1.getWidth().copy()), Int32.fromSingle(genValue1.getHeight().copy())));
        }
        else
            setClipBounds(Bounds.EMPTY);
    }

    public Matrix getMatrix() {
        return m_target2.getMatrix();
    }

    public void setMatrix(Matrix arg_state) {
        m_target2.setMatrix(arg_state);
    }

    @Override
    protected void initImageSettings() {
        super.initImageSettings();
        // The renderer is built at most once per parent. setParent clears it, and it is created
        // only when none exists and the provider is non-null and reports isAvailable.
        if (com.belnevo.sfxnet.System.Object.opEquality(m_commandRenderer, (ImageRenderer) null).mValue
                && com.belnevo.sfxnet.System.Object.opInequality(m_context, (ChartSettingsProvider) null).mValue
                && m_context.isAvailable().mValue) {
            m_commandRenderer = new FontDialogHandler(m_context.getCommandCollection());
        }
    }

    public void begin(GraphicsHandle arg_target, MessageSink arg_sink, com.belnevo.sfxnet.System.String arg_mapName) {
        // Each call wraps the handle in a new GraphicsWrapper and replaces any earlier target. The
        // target is set before the base begin runs with the sink and map name.
        m_target2 = new GraphicsWrapper(arg_target);
        super.begin(arg_sink, arg_mapName);
    }

    /**
     * Casts the target to Flushable, so a target that does not implement it throws
     * ClassCastException here.
     */
    public void flushTarget() {
        ((Flushable) m_target2).flush();
    }

    public void drawRectOn(Pen arg_target, Int32 arg_left, Int32 arg_right, Int32 arg_width, Int32 arg_height) {
        // An area is recorded only while a data context is set, which drawElement does. An
        // outlined rectangle is recorded as a line area, before the target draws it.
        if (com.belnevo.sfxnet.System.Object.opInequality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue) {
            addLineArea(arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
        }
        m_target2.drawRectOn(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
    }

    public void drawRectOnF(Pen arg_target, Single arg_left, Single arg_right, Single arg_width, Single arg_height) {
        if (com.belnevo.sfxnet.System.Object.opInequality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue) {
            addLineArea(arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
        }
        m_target2.drawRectOnF(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
    }

    public void drawRect(Brush arg_target, Bounds arg_argRect) {
        // Goes through fillRect, so a Bounds rectangle both records a rect area (when a context is
        // set) and is filled.
        fillRect(arg_target, arg_argRect.getX().copy(), arg_argRect.getY().copy(), arg_argRect.getWidth().copy(), arg_argRect.getHeight().copy());
    }

    public void drawRect(Brush arg_target, RectF arg_argRect) {
        // Same as the Bounds overload, but goes through the Single fillRectF path.
        fillRectF(arg_target, arg_argRect.getX().copy(), arg_argRect.getY().copy(), arg_argRect.getWidth().copy(), arg_argRect.getHeight().copy());
    }

    public void fillRect(Brush arg_target, Int32 arg_left, Int32 arg_right, Int32 arg_width, Int32 arg_height) {
        if (com.belnevo.sfxnet.System.Object.opInequality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue) {
            addRectArea(arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
        }

        m_target2.fillRect(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
    }

    public void fillRectF(Brush arg_target, Single arg_left, Single arg_right, Single arg_width, Single arg_height) {
        if (com.belnevo.sfxnet.System.Object.opInequality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue) {
            addRectArea(arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
        }

        m_target2.fillRectF(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
    }

    public void fillRects(Brush arg_target, Bounds[] arg_rects) {
        // The whole array is recorded in a single addRectAreas call, and the same array is then
        // handed to the target.
        if (com.belnevo.sfxnet.System.Object.opInequality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue) {
            addRectAreas(arg_rects);
        }

        m_target2.fillRects(arg_target, arg_rects);
    }

    public void drawEllipse(Pen arg_target, Int32 arg_left, Int32 arg_right, Int32 arg_width, Int32 arg_height) {
        // Ellipse outlines and the marker and shape calls below draw only; they add no map area.
        m_target2.drawEllipse(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
    }

    public void drawEllipseF(Pen arg_target, Single arg_left, Single arg_right, Single arg_width, Single arg_height) {
        m_target2.drawEllipseF(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
    }

    public void drawMarker(Pen arg_target, Bounds arg_bounds) {
        m_target2.drawMarker(arg_target, arg_bounds.copy());
    }

    public void drawShape(Pen arg_target, RectF arg_bounds) {
        m_target2.drawShape(arg_target, arg_bounds.copy());
    }

    public Single measureHeight(Font arg_font) {
        return m_target2.measureHeight(arg_font);
    }

    public SizeF measureText(com.belnevo.sfxnet.System.String arg_text, Font arg_font) {
        return m_target2.measureText(arg_text, arg_font);
    }

    public void drawTextAt(com.belnevo.sfxnet.System.String arg_text, Font arg_font, Brush arg_target, RectF arg_bounds,
                           StringFormat arg_layout) {
        if (com.belnevo.sfxnet.System.Object.opInequality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue) {
            addRectArea(arg_bounds.getX().copy(),
                    arg_bounds.getY().copy(),
                    arg_bounds.getWidth().copy(),
                    arg_bounds.getHeight().copy());
        }

        m_target2.drawTextAt(arg_text, arg_font, arg_target, arg_bounds.copy(), arg_layout);
    }

    public void drawTextAtInt(com.belnevo.sfxnet.System.String arg_text, Font arg_font, Brush arg_target,
                              Int32 arg_x,
                              Int32 arg_y,
                              StringFormat arg_layout) {
        drawTextAt(arg_text, arg_font, arg_target, Single.fromInt32(arg_x.copy()), Single.fromInt32(arg_y.copy()), arg_layout);
    }

    public void drawTextAt(com.belnevo.sfxnet.System.String arg_text, Font arg_font, Brush arg_target,
                           Single arg_x,
                           Single arg_y,
                           StringFormat arg_layout) {
        if (com.belnevo.sfxnet.System.Object.opInequality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue) {
            // The text is measured with the target and turned into a whole-number extent, so both
            // the area offsets and its size use integer values.
            Size t1 = m_target2.measureText(arg_text, arg_font).toExtent().copy();

            Single l1 = arg_x.copy();
            Single l2 = arg_y.copy();

            // Alignment value 1 moves the left edge back by half the width and 2 by the full
            // width; any other value leaves x as given.
            switch (arg_layout.getAlignment().mValue) {
                case 1: {
                    // The half width uses integer division. For a 15-wide extent and x = 100, the
                    // left edge becomes 100 - 7 = 93.
                    l1 = Single.subtract(l1, Single.fromInt32(Int32.divide(t1.getWidth(), new Int32(2))));
                    break;
                }

                case 2: {
                    l1 = Single.subtract(l1, Single.fromInt32(t1.getWidth()));
                    break;
                }
            }

            // Line alignment shifts the top the same way, using the height. A 9-high extent with
            // value 1 moves y = 50 up by 4, to 46.
            switch (arg_layout.getLineAlignment().mValue) {
                case 1: {
                    l2 = Single.subtract(l2, Single.fromInt32(Int32.divide(t1.getHeight(), new Int32(2))));
                    break;
                }

                case 2: {
                    l2 = Single.subtract(l2, Single.fromInt32(t1.getHeight()));
                    break;
                }
            }

            // Only the recorded area uses the shifted origin. The target below gets the original x
            // and y and the layout, and applies the alignment itself.
            addRectArea(l1.copy(), l2.copy(),
                    Single.fromInt32(t1.getWidth().copy()),
                    Single.fromInt32(t1.getHeight().copy()));
        }

        m_target2.drawTextAt(arg_text, arg_font, arg_target, arg_x.copy(), arg_y.copy(), arg_layout);
    }

    // Adds the map area covered by the measured text, aligned inside the bounds or around the origin.
    private void addTextArea(com.belnevo.sfxnet.System.String arg_text, Font arg_font,
                             StringFormat arg_layout,
                             com.belnevo.sfxnet.System.Boolean arg_pathOp,
                             RectF arg_bounds,
                             SizeF arg_scale,
                             Single arg_angle) {
        // With no data context there is no area to record, so the method returns before measuring
        // the text.
        if (com.belnevo.sfxnet.System.Object.opEquality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue)
            return;

        // The measured size is converted to whole units and then back to a SizeF, so fractional
        // parts of the text size are not kept.
        SizeF tlr = Size.toTextLayoutResult(m_target2.measureText(arg_text, arg_font).toExtent()).copy();

        Single l1 = arg_bounds.getX().copy();
        Single t1 = arg_bounds.getY().copy();

        // A null layout is replaced by a default StringFormat, so the alignment switches below
        // always have a format to read.
        if (StringFormat.opEquality(arg_layout, (StringFormat) null).mValue)
            arg_layout = new StringFormat();

        // In bounds mode the text size is first capped at the bounds size, so the area never
        // exceeds the box. The text is then placed inside the box rather than around a point.
        if (arg_pathOp.mValue) {
            tlr.setWidth(MathUtil.min(tlr.getWidth().copy(), arg_bounds.getWidth().copy()));
            tlr.setHeight(MathUtil.min(tlr.getHeight().copy(), arg_bounds.getHeight().copy()));

            switch (arg_layout.getAlignment().mValue) {
                case 1: {
                    // Centers within the box. With left 10, right 110 and a text width of 40, x =
                    // (10 + 110 - 40) / 2 = 40.
                    l1.assign(Single.divide(Single.subtract(Single.add(arg_bounds.getLeft(), arg_bounds.getRight()),
                            tlr.getWidth()), new Single(2.0F)));
                    break;
                }

                case 2: {
                    // Right-aligns inside the box. With right 110 and width 40, x = 70.
                    l1.assign(Single.subtract(arg_bounds.getRight(),
                            tlr.getWidth()));
                    break;
                }
            }

            // Vertical placement uses top and bottom the same way. With top 0, bottom 30 and
            // height 10, value 1 gives y = 10 and value 2 gives y = 20.
            switch (arg_layout.getLineAlignment().mValue) {
                case 1: {
                    t1.assign(Single.divide(Single.subtract(Single.add(arg_bounds.getTop(), arg_bounds.getBottom()),
                            tlr.getHeight()), new Single(2.0F)));
                    break;
                }

                case 2: {
                    t1.assign(Single.subtract(arg_bounds.getBottom(),
                            tlr.getHeight()));
                    break;
                }
            }
        }
        else {

            // Point mode treats the bounds position as an anchor and shifts back from it by half
            // or all of the size, in floating point. With x = 100 and width 15, value 1 gives
            // 92.5.
            switch (arg_layout.getAlignment().mValue) {
                case 1: {
                    l1 = Single.subtract(l1, Single.divide(tlr.getWidth(), new Single(2.0F)));
                    break;
                }

                case 2: {
                    l1 = Single.subtract(l1, tlr.getWidth());
                    break;
                }
            }

            switch (arg_layout.getLineAlignment().mValue) {
                case 1: {
                    t1 = Single.subtract(t1, Single.divide(tlr.getHeight(), new Single(2.0F)));
                    break;
                }

                case 2: {
                    t1 = Single.subtract(t1, tlr.getHeight());
                    break;
                }
            }

        }

        // The aligned rectangle is recorded together with the scale and angle, so addRotatedArea
        // can turn it to match the drawn text.
        addRotatedArea(new RectF(l1.copy(), t1.copy(), tlr.getWidth().copy(), tlr.getHeight().copy()).copy(),
                arg_scale.copy(),
                arg_angle.copy());
    }

    public void drawTextPath(com.belnevo.sfxnet.System.String arg_text, Font arg_font, Brush arg_target, RectF arg_bounds,
                             StringFormat arg_layout,
                             Single arg_angle,
                             SizeF arg_scale) {
        // Bounds mode is chosen, so the area is placed inside arg_bounds. The area is added before
        // the target draws.
        addTextArea(arg_text, arg_font, arg_layout, new com.belnevo.sfxnet.System.Boolean(true), arg_bounds.copy(),
                arg_scale.copy(), arg_angle.copy());
        m_target2.drawTextPath(arg_text, arg_font, arg_target, arg_bounds.copy(), arg_layout,
                arg_angle.copy(), arg_scale.copy());
    }

    public void drawTextPathRotated(com.belnevo.sfxnet.System.String arg_text, Font arg_font, Brush arg_target, RectF arg_bounds,
                                    StringFormat arg_layout,
                                    Single arg_angle) {
        // Also bounds mode, but the bounds' location is passed where drawTextPath passes its
        // scale.
        addTextArea(arg_text, arg_font, arg_layout, new com.belnevo.sfxnet.System.Boolean(true), arg_bounds.copy(),
                arg_bounds.getLocation().copy(), arg_angle.copy());
        m_target2.drawTextPathRotated(arg_text, arg_font, arg_target, arg_bounds.copy(), arg_layout, arg_angle.copy());
    }

    public void drawTextFormatted(com.belnevo.sfxnet.System.String arg_text, Font arg_font, Brush arg_target, SizeF arg_bounds,
                                  StringFormat arg_layout,
                                  Single arg_angle) {
        // Point mode. A zero-size rectangle at the SizeF's X and Y serves as the anchor, and the
        // same SizeF is passed as the scale.
        addTextArea(arg_text, arg_font, arg_layout, new com.belnevo.sfxnet.System.Boolean(false),
                new RectF(arg_bounds.getX().copy(), arg_bounds.getY().copy(), new Single(0.0F), new Single(0.0F)).copy(),
                arg_bounds.copy(),
                arg_angle.copy());
        m_target2.drawTextFormatted(arg_text, arg_font, arg_target, arg_bounds.copy(), arg_layout, arg_angle.copy());
    }

    public void drawLines(Brush arg_target, PointF[] arg_points) {
        // The polygon is given to addClippedPolygon directly, with no data-context check in this
        // method, and the target then draws the same points.
        addClippedPolygon(arg_points);
        m_target2.drawLines(arg_target, arg_points);
    }

    public void drawRuns(Brush arg_target, SizeF[] arg_points) {
        // Runs are recorded through addPolygonArea, again without a data-context check here.
        addPolygonArea(arg_points);
        m_target2.drawRuns(arg_target, arg_points);
    }

    public void drawLinesOn(Pen arg_target, PointF[] arg_points) {
        // Pen-based polyline and fill calls only draw; they add no map area.
        m_target2.drawLinesOn(arg_target, arg_points);
    }

    public void drawRunsOn(Pen arg_target, SizeF[] arg_points) {
        m_target2.drawRunsOn(arg_target, arg_points);
    }

    public void fillLines(Pen arg_target, PointF[] arg_points) {
        m_target2.fillLines(arg_target, arg_points);
    }

    public void drawRectF(Brush arg_target, Single arg_left, Single arg_right, Single arg_width, Single arg_height) {
        // This Brush overload records its rectangle as a circle area, not a rect area.
        if (com.belnevo.sfxnet.System.Object.opInequality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue) {
            addCircleArea(arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
        }
        m_target2.drawRectF(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
    }

    public void drawRect(Brush arg_target, Int32 arg_left, Int32 arg_right, Int32 arg_width, Int32 arg_height) {
        if (com.belnevo.sfxnet.System.Object.opInequality(getDataContext(), (com.belnevo.sfxnet.System.Object) null).mValue) {
            // The Int32 Brush overload also records a circle area, unlike drawRect(Brush, Bounds),
            // which goes through fillRect.
            addCircleArea(arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
        }
        m_target2.drawRect(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy());
    }

    public void drawLine(Pen arg_target, Int32 arg_x1, Int32 arg_y1, Int32 arg_x2, Int32 arg_y2) {
        // Lines draw only and add no map area.
        m_target2.drawLine(arg_target, arg_x1.copy(), arg_y1.copy(), arg_x2.copy(), arg_y2.copy());
    }

    public void drawLineF(Pen arg_target, Single arg_x1, Single arg_y1, Single arg_x2, Single arg_y2) {
        m_target2.drawLineF(arg_target, arg_x1.copy(), arg_y1.copy(), arg_x2.copy(), arg_y2.copy());
    }

    public void drawArc(Pen arg_target, Int32 arg_left, Int32 arg_right, Int32 arg_width, Int32 arg_height,
                        com.belnevo.sfxnet.System.Double arg_startAngle, com.belnevo.sfxnet.System.Double arg_sweepAngle) {
        // Both angles are narrowed to Single precision before forwarding. A double 0.1 reaches the
        // target as about 0.10000000149. The Bounds overload below passes the angles
        // unchanged.
        m_target2.drawArc(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy(),
                com.belnevo.sfxnet.System.Double.fromSingle(Single.fromDouble(arg_startAngle).copy()),
                com.belnevo.sfxnet.System.Double.fromSingle(Single.fromDouble(arg_sweepAngle).copy()));
    }

    /**
     * The angles are narrowed to Single precision the same way as in the Int32 overload.
     */
    public void drawArcF(Pen arg_target, Single arg_left, Single arg_right, Single arg_width, Single arg_height,
                         com.belnevo.sfxnet.System.Double arg_startAngle, com.belnevo.sfxnet.System.Double arg_sweepAngle) {
        m_target2.drawArcF(arg_target, arg_left.copy(), arg_right.copy(), arg_width.copy(), arg_height.copy(),
                com.belnevo.sfxnet.System.Double.fromSingle(Single.fromDouble(arg_startAngle).copy()),
                com.belnevo.sfxnet.System.Double.fromSingle(Single.fromDouble(arg_sweepAngle).copy()));
    }

    public void drawArc(Pen arg_target, Bounds arg_bounds,
                        com.belnevo.sfxnet.System.Double arg_startAngle, com.belnevo.sfxnet.System.Double arg_sweepAngle) {
        // The Bounds overload passes the angles unchanged, and neither arcs nor fillPie add a map
        // area.
        m_target2.drawArc(arg_target, arg_bounds.copy(), arg_startAngle.copy(), arg_sweepAngle.copy());
    }

    public void fillPie(Brush arg_target, Bounds arg_bounds,
                        com.belnevo.sfxnet.System.Double arg_startAngle, com.belnevo.sfxnet.System.Double arg_sweepAngle) {
        m_target2.fillPie(arg_target, arg_bounds.copy(), arg_startAngle.copy(), arg_sweepAngle.copy());
    }

    public void drawImage(Image arg_image, Single arg_x, Single arg_y) {
        // None of the image overloads adds a map area; each only forwards its arguments to the
        // target.
        m_target2.drawImage(arg_image, arg_x.copy(), arg_y.copy());
    }

    public void drawImage(Image arg_image, Int32 arg_x, Int32 arg_y) {
        m_target2.drawImage(arg_image, arg_x.copy(), arg_y.copy());
    }

    public void drawImage(Image arg_image, RectF arg_bounds) {
        m_target2.drawImage(arg_image, arg_bounds.copy());
    }

    public void drawImage(Image arg_image, Single arg_x, Single arg_y, RectF arg_source) {
        m_target2.drawImage(arg_image, arg_x.copy(), arg_y.copy(), arg_source.copy());
    }

    public void drawImage(Image arg_image, Int32 arg_x, Int32 arg_y, Bounds arg_source) {
        m_target2.drawImage(arg_image, arg_x.copy(), arg_y.copy(), arg_source.copy());
    }

    public void drawImage(Image arg_image, Bounds arg_bounds, Int32 arg_srcX, Int32 arg_srcY, Int32 arg_srcWidth,
                          Int32 arg_srcHeight, GraphicsUnit.GraphicsUnitValue arg_unit, ImageAttributes arg_attributes) {
        m_target2.drawImage(arg_image, arg_bounds.copy(), arg_srcX.copy(), arg_srcY.copy(), arg_srcWidth.copy(),
                arg_srcHeight.copy(), arg_unit.copy(), arg_attributes);
    }

    public void drawImage(Image arg_image, RectF arg_bounds, Single arg_srcX, Single arg_srcY, Single arg_srcWidth,
                          Single arg_srcHeight, GraphicsUnit.GraphicsUnitValue arg_unit, ImageAttributes arg_attributes) {
        m_target2.drawImage(arg_image, arg_bounds.copy(), arg_srcX.copy(), arg_srcY.copy(), arg_srcWidth.copy(),
                arg_srcHeight.copy(), arg_unit.copy(), arg_attributes);
    }

    public void drawShapeGn(Brush arg_target, GraphicsPath arg_shape) {
        // The path is drawn first and recorded afterwards, with no data-context check in this
        // method, so addPathArea receives it after the target has used it.
        m_target2.drawShapeGn(arg_target, arg_shape);
        addPathArea(arg_shape);
    }

    public void drawShapeOn(Pen arg_target, GraphicsPath arg_shape) {
        m_target2.drawShapeOn(arg_target, arg_shape);
    }

    public void drawLinesAt(Pen arg_target, PointF[] arg_lines,
                            Int32 arg_x, Int32 arg_y, Single arg_scale) {
        m_target2.drawLinesAt(arg_target, arg_lines, arg_x.copy(), arg_y.copy(), arg_scale.copy());
    }

    public void drawMatrixed(Matrix arg_matrix, PathBuilder.PathOperation arg_XType) {
        // The path-operation and transform-stack members below forward to the target unchanged and
        // add no map area.
        m_target2.drawMatrixed(arg_matrix, arg_XType.copy());
    }

    public void drawMatrixed(Single arg_angle, PathBuilder.PathOperation arg_XType) {
        m_target2.drawMatrixed(arg_angle.copy(), arg_XType.copy());
    }

    public void drawSinglePair(Single arg_x, Single arg_xm, PathBuilder.PathOperation arg_XType) {
        m_target2.drawSinglePair(arg_x.copy(), arg_xm.copy(), arg_XType.copy());
    }

    public void fillSinglePair(Single arg_x, Single arg_xm, PathBuilder.PathOperation arg_XType) {
        m_target2.fillSinglePair(arg_x.copy(), arg_xm.copy(), arg_XType.copy());
    }

    public Region getTransformStack() {
        return m_target2.getTransformStack();
    }

    public void setTransformStack(Region arg_clipData) {
        m_target2.setTransformStack(arg_clipData);
    }

    public void moveTo(Int32 arg_x, Int32 arg_y) {
        // The offset is stored in the writer before the target moves, so areas recorded after this
        // call use the same origin as the drawing.
        setOffset(new PointF(arg_x.copy(), arg_y.copy()));
        m_target2.moveTo(arg_x.copy(), arg_y.copy());
    }

    public void drawElement(Int32 arg_style, ChartElement3 arg_element, Bounds arg_bounds) {
        // Without a renderer no data context is set, so later drawing records no areas for this
        // element.
        if (com.belnevo.sfxnet.System.Object.opInequality(m_commandRenderer, (ImageRenderer) null).mValue) {
            MenuHost m_dataModel = (MenuHost) null;

            if (com.belnevo.sfxnet.System.Object.opInequality(arg_element, (ChartElement3) null).mValue)
                m_dataModel = (MenuHost) arg_element.getValue(UIValue.CommandCollection.mUnderlyingValue.copy());

            if (com.belnevo.sfxnet.System.Object.opEquality(m_dataModel, (MenuHost) null).mValue)
                m_dataModel = m_context.getCommandCollection();

            Command command = m_dataModel.getItemCommand(arg_style.copy());
            // The created element becomes the data context, so the drawing calls that follow
            // record areas for it until it is replaced.
            setDataContext((com.belnevo.sfxnet.System.Object) m_commandRenderer.createElement(command, arg_element, arg_bounds.copy()));
        }
    }

    @Override
    protected void addEvent(AreaLinkContext arg_args) {
        // Events are handed on only when a renderer exists and the provider is non-null and
        // reports isVisible2.
        if (com.belnevo.sfxnet.System.Object.opInequality(m_commandRenderer, (ImageRenderer) null).mValue
                && com.belnevo.sfxnet.System.Object.opInequality(m_context, (ChartSettingsProvider) null).mValue
                && m_context.isVisible2().mValue) {
            ImageRenderer.ContextPair eventArgs = new ImageRenderer.ContextPair(arg_args.element, arg_args.link);
            m_commandRenderer.addPair(eventArgs);
            // The link is copied back after addPair, so any link the renderer sets on the pair
            // replaces the caller's link.
            arg_args.link = eventArgs.link;
        }
    }

    @Override
    public void ensureImageSettings() {
        super.ensureImageSettings();
        // Runs after the base settings are ensured, so the renderer receives the parent-as-Bounds
        // only after the base setup has run.
        if (com.belnevo.sfxnet.System.Object.opInequality(m_commandRenderer, (ImageRenderer) null).mValue) {
            // m_chartContext is null when the parent is not a Bounds.
            m_commandRenderer.addEvent(m_chartContext);
        }
    }


    @Override
    protected void writeMapStart() {
        super.writeMapStart();
        if (com.belnevo.sfxnet.System.Object.opInequality(m_commandRenderer, (ImageRenderer) null).mValue) {
            // The last two flags are the provider's isVisible2 and isInteractive results. Each is
            // false when there is no provider.
            m_commandRenderer.renderImage(this, getImageSettings(), getMapName(),
                    new com.belnevo.sfxnet.System.Boolean(
                            com.belnevo.sfxnet.System.Object.opInequality(m_context, (ChartSettingsProvider) null).mValue
                            && m_context.isVisible2().mValue).copy(),
                    new com.belnevo.sfxnet.System.Boolean(
                            com.belnevo.sfxnet.System.Object.opInequality(m_context, (ChartSettingsProvider) null).mValue
                            && m_context.isInteractive().mValue).copy());
        }
    }

    @Override
    public void writeMap() {
        super.writeMap();
        // The base map is always written; the renderer steps run only when a renderer exists.
        if (com.belnevo.sfxnet.System.Object.opEquality(m_commandRenderer, (ImageRenderer) null).mValue)
            return;

        // The renderer writes its footer right after the base map, and its header is written last,
        // after the layout loops below.
        m_commandRenderer.writeFooter(getWriter());

        // The layout pass runs only for a non-null provider that is not interactive, while the
        // renderer is not busy.
        if (com.belnevo.sfxnet.System.Object.opInequality(m_context, (ChartSettingsProvider) null).mValue
                && com.belnevo.sfxnet.System.Boolean.opLogicalNot(m_context.isInteractive()).mValue
                && com.belnevo.sfxnet.System.Boolean.opLogicalNot(m_commandRenderer.isBusy()).mValue) {
            // Each entry of the secondary layout is cast to Command and passed to setModel. A null
            // list skips that part.
            ObjectList iterableList1 = m_context.getSecondaryLayout();
            if (com.belnevo.sfxnet.System.Object.opInequality(iterableList1, (ObjectList) null).mValue) {
                Enumerator enum1 = iterableList1.getEnumerator();
                while (com.belnevo.sfxnet.System.Boolean.opEquality(enum1.moveNext(),
                        new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                    Command element1 = (Command) enum1.getCurrent();
                    m_commandRenderer.setModel(element1);
                }
            }

            // Each primary-layout command is drawn by index with no element and empty bounds.
            // drawElement then falls back to the provider's collection and sets a new data
            // context.
            iterableList1 = m_context.getPrimaryLayout();
            if (com.belnevo.sfxnet.System.Object.opInequality(iterableList1, (ObjectList) null).mValue) {
                Enumerator enum2 = iterableList1.getEnumerator();
                while (com.belnevo.sfxnet.System.Boolean.opEquality(enum2.moveNext(),
                        new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                    Command element2 = (Command) enum2.getCurrent();
                    drawElement(element2.getIndex().copy(), (ChartElement3) null, Bounds.EMPTY.copy());
                }
            }

            m_commandRenderer.writeHeader(getWriter());
        }
    }

    /**
     * The canvas every drawing call goes to. It is null until begin or copyFrom sets it.
     */
    private Canvas m_target2 = null;
    /**
     * Created by initImageSettings and cleared by setParent. When null, the renderer-dependent
     * steps are skipped.
     */
    private ImageRenderer m_commandRenderer = null;
    /**
     * Parent provider used for availability, visibility, interactivity and the layouts. The flag
     * checks test it for null.
     */
    private ChartSettingsProvider m_context = null;
    /**
     * The parent when it is also a Bounds. ensureImageSettings passes it to the renderer.
     */
    private Bounds m_chartContext = null;

    @Override
    public void setParent(ChartSettingsProvider arg_context) {
        super.setParent(arg_context);
        m_context = arg_context;
        // m_chartContext stays null for a parent that is not a Bounds.
        m_chartContext = arg_context instanceof Bounds ? (Bounds) arg_context : (Bounds) null;
        // Clearing the renderer forces initImageSettings to build a new one for the new parent.
        m_commandRenderer = (ImageRenderer) null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object arg_other) {
        // The cast throws ClassCastException for any other type. The fields are then assigned by
        // reference, so both objects share one target, renderer and provider.
        final ImageMapCanvas t1 = (ImageMapCanvas) (arg_other);
        super.copyFrom(t1);
        m_target2 = t1.m_target2;
        m_commandRenderer = t1.m_commandRenderer;
        m_context = t1.m_context;
        m_chartContext = t1.m_chartContext;
        return this;
    }

    public static Assembly GetAssembly() {
        // Returns a new PelvoRix_WebForms instance on each call.
        return new PelvoRix_WebForms();
    }

}
