/*
 * Draws a radar or polar chart: angular spokes with their labels, concentric value rings, then
 * each series as a chain of segments from one point's position to the next. processPoint measures
 * and squares the plot area, then calls drawSpokes, whose returned spoke count feeds drawRings,
 * and then walks every series and point, passing each pair of positions to drawSegment in a
 * Segment record. The six style options live as bits in m_flags; setFlag changes a bit and
 * invalidates the owning ChartHost. drawSegment also performs hit testing when the model's
 * isCached is set, and a hit ends the walk and is reported through the model's marginLeft and
 * marginTop.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.ArcMath;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.AttributesSource;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ChartRenderHelper;
import com.belnevo.pelvorix.server.internal.DataValues;
import com.belnevo.pelvorix.server.internal.GridLine;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.LabelList;
import com.belnevo.pelvorix.server.internal.LabelRenderer;
import com.belnevo.pelvorix.server.internal.ValueFormat;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BrushBase;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;

/**
 * Gallery type for radar/polar charts; it also answers model events and property-bag changes
 * through ChangeListener and AttributesSource.
 */
public final class Radar extends com.belnevo.sfxnet.System.Object implements IGalleryType, ChangeListener, AttributesSource {
    /**
     * Style bitmask: 1 ShowLines, 2 FillArea, 4 Circular, 8 Closed, 16 Shadows, 32 Clockwise.
     */
    private int m_flags = 0;
    /**
     * Host to invalidate after a flag changes; stays null until setOwner is called, and while null
     * changes are not signalled.
     */
    private ChartHost notifier = null;

    public Radar() {
        resetFlags();
    }

    public boolean getShowLines() {
        return (this.m_flags & 1) != 0;
    }

    public void setShowLines(boolean bValue) {
        setFlag(1, bValue);
    }

    public boolean getFillArea() {
        return (this.m_flags & 2) != 0;
    }

    public void setFillArea(boolean bValue) {
        setFlag(2, bValue);
    }

    public boolean getCircular() {
        return (this.m_flags & 4) != 0;
    }

    public void setCircular(boolean bValue) {
        setFlag(4, bValue);
    }

    public boolean getClosed() {
        return (this.m_flags & 8) != 0;
    }

    public void setClosed(boolean bValue) {
        setFlag(8, bValue);
    }

    public boolean getShadows() {
        return (this.m_flags & 16) != 0;
    }

    public void setShadows(boolean bValue) {
        setFlag(16, bValue);
    }

    public boolean getClockwise() {
        return (this.m_flags & 32) != 0;
    }

    public void setClockwise(boolean bValue) {
        setFlag(32, bValue);
    }

    private void resetFlags() {
        // 41 is 1 + 8 + 32, so the defaults are ShowLines, Closed and Clockwise, with FillArea,
        // Circular and Shadows off.
        this.m_flags = 41;
    }

    /**
     * Reloads m_flags from a property bag, either one named property at a time or as a single enum
     * value.
     */
    public void handleChange(boolean isChanging, ChartPropertyBag m) {
        if ((m.getFlags() & 2) != 0) {
            // Each inner setFlag result feeds the next call, so the flags pass through all six
            // named properties in turn; the defaults passed for each name match the bits of 41.
            this.m_flags = (int) ChartRenderHelper.setFlag(m, "Shadows", ChartRenderHelper.setFlag(m, "Clockwise", ChartRenderHelper.setFlag(m, "Closed", ChartRenderHelper.setFlag(m, "Circular", ChartRenderHelper.setFlag(m, "FillArea", ChartRenderHelper.setFlag(m, "ShowLines", this.m_flags, 1L, true, true), 2L, false, true), 4L, false, true), 8L, true, true), 32L, true, true), 16L, false, true);
            return;
        }
        // Otherwise the whole bitmask is resolved as one RadarFlags value, falling back to the 41
        // default.
        this.m_flags = RadarFlags.Underlying.getEnumValue(m.resolveEnum(null, RadarFlags.Underlying.fromValue(this.m_flags), RadarFlags.Underlying.fromValue(41)));
    }

    public void initialize() {
    }

    public int getGroupCount(int param) {
        return 1;
    }

    /**
     * Fixed capability mask, whatever the argument.
     */
    public long getCapabilities(int param) {
        return 2155881030L;
    }

    public com.belnevo.sfxnet.System.Object handleModelEvent(int param, int modelState, com.belnevo.sfxnet.System.Object info, ChartModelBase mc) {
        switch (modelState) {
            // State 2 restores the default flags and state 7 returns the attributes of point 1;
            // all other states return null.
            case 2:
                resetFlags();
                return null;
            case 7:
                return Chart.findPointAttributes(1, info);
            default:
                return null;
        }
    }

    /**
     * Lays out the square plot area, draws spokes and rings, then every series; a hit found while
     * isCached is set stops drawing and is reported through the model.
     */
    @Override
    public void processPoint(IGalleryType.ProcessPointArgs message) {
        // The context of a version-7 gallery message is the paint model.
        ChartModelBase model = (ChartModelBase) message.context;
        // These defaults are left as they are when drawRings fails and the method returns early.
        message.firstResult = new Int32(1);
        message.secondResult = new Int32(0);
        // One spoke angle per point, so cols is both the point count and the number of angular
        // steps.
        int cols = model.owner.primaryBrush.getPoints();
        Rectangle bounds = model.labelList.copy();
        // With a visible X axis, room is kept for the spoke labels by measuring one label, or the
        // point count as text when there are no labels.
        if (model.axisX.isVisible()) {
            TextBlock lastLabel = new TextBlock();
            LabelList labels = model.axisX.getActiveLabels();
            if (labels.getCount() != 0) {
                LabelList.LabelStyle ls = new LabelList.LabelStyle(model.backgroundPainter, model.axisX.getFont(), false, false);
                TextBlock tb = labels.addEntry(ls).copy();
                boolean disposeLastTextInfo = ls.clipText;
                lastLabel.set(tb);
            } else {
                String s = com.belnevo.sfxnet.System.String.format(model.cultureInfo, "{0}", new com.belnevo.sfxnet.System.Object[]{Int32.valueOf(cols)});
                lastLabel.set(model.backgroundPainter.measureString(s, model.axisX.getFont()).toSize());
            }
            // Negative inflation shrinks every side, so the plot loses twice the label width and
            // twice the label height.
            bounds.inflate(-lastLabel.getWidth(), -lastLabel.getHeight());
        }
        // makeSquare turns the area into a square and yields its center and half sizes, which
        // serve as the outer radii.
        ChartRenderHelper.SquareArgs args = new ChartRenderHelper.SquareArgs(bounds, 0, 0, 0, 0, true);
        ChartRenderHelper.makeSquare(args);
        bounds.set(args.bounds);
        int centerX = args.centerX;
        int centerY = args.centerY;
        int width = args.halfWidth;
        int height = args.halfHeight;
        // Radii are held at 1 or more so that later scale factors stay nonzero.
        int radX = com.belnevo.sfxnet.internal.MathUtil.max(width, 1);
        int radY = com.belnevo.sfxnet.internal.MathUtil.max(height, 1);
        boolean fill = (model.m_flags & 2) != 0;
        // Degrees per point; for example 6 points give 60 degrees.
        double spokes = 360.0d / cols;
        double stepX = spokes;
        // An automatic X step is 45 degrees when bit 2 of the model flags is set, otherwise the
        // per-point angle; a manual step uses the axis step.
        if (model.axisX.isStepAuto()) {
            if (fill) {
                stepX = 45.0d;
            }
        } else {
            stepX = model.axisX.getStep();
        }
        // Counter-clockwise drawing negates both angles, so 6 points step by -60 degrees.
        if (!getClockwise()) {
            spokes = -spokes;
            stepX = -stepX;
        }
        boolean highlightShape = false;
        int resultIndex = 0;
        int resultEndIndex = 0;
        // The spoke count depends on stepX, not on cols; for example a 45 degree step gives 8
        // spokes whatever the number of points.
        int rings = drawSpokes(model, centerX, centerY, radX, radY, bounds.copy(), stepX);
        // False means the value range is empty (clipLeft >= clipTop), so no series are drawn.
        if (!drawRings(model, centerX, centerY, radX, radY, stepX, rings, getCircular())) {
            return;
        }
        // With bit 2 of the model flags clear, points start at -90 degrees and advance by spokes;
        // with it set, each point's own angle is read below.
        double angle = fill ? 0.0d : -90.0d;
        boolean stop = false;
        // Series run from hoverIndex to pressIndex inclusive, and each one is selected through
        // marginLeft and getSeriesOffset before its values are read.
        for (int seriesNumber = model.hoverIndex; seriesNumber <= model.pressIndex; seriesNumber++) {
            model.marginLeft = seriesNumber;
            model.getSeriesOffset(seriesNumber);
            // Series that have style flag 8192 are skipped entirely.
            if (!model.hasStyleFlag(8192)) {
                boolean beginGap = false;
                int x1 = 0;
                int y1 = 0;
                int x0 = 0;
                int y0 = 0;
                int startX = 0;
                int startY = 0;
                double v0 = 0.0d;
                double ymin = model.clipLeft;
                double ymax = model.clipTop;
                // Pixels per value unit; with clipLeft 0, clipTop 100 and radX 200 the scale is 2,
                // so a value of 25 lies 50 px from the center.
                double scale = radX / (ymax - ymin);
                for (int pointIndex = 0; pointIndex < cols; pointIndex++) {
                    // Selecting the point through marginTop and finishRender loads its value into
                    // scaleX and, with bit 2 set, its angle into offsetX.
                    model.marginTop = pointIndex;
                    model.finishRender();
                    model.setEnabled(true);
                    // A hit recorded on an earlier point carries into stop, so the next non-empty
                    // point ends the loop once it has been drawn.
                    stop = highlightShape;
                    double v = model.scaleX;
                    // In polar mode the angle comes from the data, negated when drawing
                    // counter-clockwise.
                    if (fill) {
                        angle = getClockwise() ? model.offsetX : -model.offsetX;
                    }
                    ArcMath.AngleArgs aBegin = new ArcMath.AngleArgs(angle);
                    ArcMath.normalizeAngle(aBegin);
                    angle = aBegin.angle;
                    // An empty value breaks the line: an empty first point marks beginGap, which
                    // later suppresses the closing segment.
                    if (DataValues.isEmpty(v)) {
                        if (pointIndex == 0) {
                            beginGap = true;
                        } else if (!DataValues.isEmpty(v0)) {
                            Segment midSegment = new Segment(model, x0, y0, x1, y1, seriesNumber, pointIndex, pointIndex - 1, true, centerX, centerY, resultIndex, resultEndIndex);
                            boolean made = drawSegment(midSegment);
                            resultIndex = midSegment.resultIndex;
                            resultEndIndex = midSegment.resultEndIndex;
                            // A false result means a hit: the search stops at once unless bit 1 of
                            // the model flags is still set.
                            if (!made) {
                                highlightShape = true;
                                if ((model.m_flags & 1) == 0) {
                                    stop = true;
                                }
                                if (stop) {
                                    break;
                                }
                            }
                        }
                    } else {
                        // Values outside clipLeft to clipTop keep the previous position in x1 and
                        // y1 instead of being placed.
                        if (v <= ymax && v >= ymin) {
                            v -= ymin;
                            int length = (int) (v * scale);
                            // Converts angle and length into screen coordinates around the center.
                            ArcMath.EllipsePoint aCur = new ArcMath.EllipsePoint(angle, length, length, centerX, centerY, x1, y1);
                            ArcMath.computePoint(aCur);
                            x1 = aCur.x;
                            y1 = aCur.y;
                            // Joins the previous position to this one; the center is passed as the
                            // third corner used for area fill.
                            if (pointIndex != 0 && !DataValues.isEmpty(v0)) {
                                Segment midSegment2 = new Segment(model, x0, y0, x1, y1, seriesNumber, pointIndex, pointIndex - 1, false, centerX, centerY, resultIndex, resultEndIndex);
                                boolean made2 = drawSegment(midSegment2);
                                resultIndex = midSegment2.resultIndex;
                                resultEndIndex = midSegment2.resultEndIndex;
                                if (!made2) {
                                    highlightShape = true;
                                    if ((model.m_flags & 1) == 0) {
                                        stop = true;
                                    }
                                    if (stop) {
                                        break;
                                    }
                                }
                            } else if (pointIndex == 0) {
                                // The first placed point is remembered as the target for the
                                // closing segment.
                                startX = x1;
                                startY = y1;
                            }
                        }
                        // Only non-empty values move the previous position; an empty value leaves
                        // x0 and y0 where they were.
                        x0 = x1;
                        y0 = y1;
                        if (stop) {
                            break;
                        }
                    }
                    // v0 records emptiness even for empty values, so no segment is drawn from an
                    // empty point to the next one.
                    v0 = v;
                    angle += spokes;
                    model.moveCursor(0, 0);
                }
                if (stop) {
                    break;
                }
                // The end segment runs only when the last value is non-empty; it draws the last
                // point's marker and label.
                if (!DataValues.isEmpty(v0)) {
                    model.isHovered = false;
                    model.finishRender();
                    model.setEnabled(true);
                    // When the shape is not closed, the end segment starts and ends at the last
                    // point, so no joining line is visible.
                    if (!getClosed()) {
                        startX = x1;
                        startY = y1;
                    }
                    // The start and end indices both equal the last point index, so loadState
                    // receives false for its flag.
                    Segment endSegment = new Segment(model, x1, y1, startX, startY, seriesNumber, model.marginTop, model.marginTop, beginGap, centerX, centerY, resultIndex, resultEndIndex);
                    boolean made3 = drawSegment(endSegment);
                    resultIndex = endSegment.resultIndex;
                    resultEndIndex = endSegment.resultEndIndex;
                    if (!made3) {
                        highlightShape = true;
                        break;
                    }
                    model.moveCursor(0, 0);
                    // Closed shapes without a leading gap, outside the isCached pass, get a marker
                    // drawn at the first point after the joining line; endIndex -1 keeps the label
                    // from being drawn again.
                    if (!beginGap && !model.isCached && (this.m_flags & 8) != 0) {
                        model.marginTop = 0;
                        model.isHovered = false;
                        model.finishRender();
                        model.setEnabled(true);
                        Segment closeSegment = new Segment(model, startX, startY, startX, startY, seriesNumber, 0, -1, true, centerX, centerY, resultIndex, resultEndIndex);
                        drawSegment(closeSegment);
                        resultIndex = closeSegment.resultIndex;
                        resultEndIndex = closeSegment.resultEndIndex;
                        model.moveCursor(0, 0);
                    }
                }
            }
        }
        // On a hit, the series and point indices captured by drawSegment are handed back through
        // marginLeft and marginTop and both results become 0.
        if (highlightShape) {
            model.marginLeft = resultIndex;
            model.marginTop = resultEndIndex;
            message.secondResult = new Int32(0);
            message.firstResult = message.secondResult.copy();
            return;
        }
        model.labelCount -= cols - 1;
        model.marginTop = model.zoomLevel;
    }

    /**
     * Draws the background sectors, their outer edges, spoke lines and spoke labels, and returns
     * how many spokes fit in a full turn at stepX.
     */
    private int drawSpokes(ChartModelBase renderer, int centerX, int centerY, int pxMaxX, int pxMaxY, Rectangle bounds, double stepX) {
        Axis axisX = renderer.axisX;
        // State flag 512 selects a reduced style: black labels and no shading.
        boolean miniChart = renderer.hasStateFlag(512);
        Point[] polyPt = Point.newArray(3);
        polyPt[0].setX(centerX);
        polyPt[0].setY(centerY);
        boolean round = getCircular();
        boolean shadow = getShadows();
        Color color = renderer.getSecondaryColor().copy();
        // Truncated spoke count; a 45 degree step gives 8 and a 50 degree step gives 7.
        int spokes = (int) com.belnevo.sfxnet.internal.MathUtil.abs(360.0d / stepX);
        int colorR;
        int colorG;
        int colorB;
        // Shading needs a non-transparent color and the full style; each channel then changes by
        // value / (spokes + 1) per sector, for example red 200 over 8 spokes changes by 22.
        if (shadow && color.getA().mValue != 0 && !miniChart) {
            colorR = color.getR().mValue / (spokes + 1);
            colorG = color.getG().mValue / (spokes + 1);
            colorB = color.getB().mValue / (spokes + 1);
        } else {
            // Without shading the channel steps are zero and the flag is cleared, so later shading
            // branches are skipped.
            shadow = false;
            colorB = 0;
            colorG = colorB;
            colorR = colorG;
        }
        BrushBase segmentBrush = new SolidBrush(color.copy());
        Pen axisPen = renderer.axisX.getLine().createPen(Color.Empty.copy());
        Pen axisPen2 = renderer.axisY.getLine().createPen(Color.Empty.copy());
        // A circular background is filled as one ellipse unless shading is on, when it is filled
        // slice by slice in the loop; the outline ellipse is always drawn.
        if (round && !renderer.isCached) {
            if (!shadow) {
                renderer.backgroundPainter.fillArcBounds(segmentBrush, new Rectangle(bounds.getLeft(), bounds.getTop(), pxMaxX * 2, pxMaxY * 2), 0, 360);
            }
            renderer.backgroundPainter.drawEllipse(axisPen, bounds.getLeft(), bounds.getTop(), pxMaxX * 2, pxMaxY * 2);
        }
        // Spokes after the first are drawn only when the X axis major grid is visible; gridPen
        // stays null otherwise.
        GridLine grid = axisX.getGrids().getMajor();
        boolean showGrid = grid.isVisible();
        Pen gridPen = null;
        if (showGrid) {
            gridPen = renderer.getLineStyle(grid, 4);
        }
        LabelList labels = axisX.getActiveLabels();
        int labelsCount = labels.getCount();
        Font font = axisX.getFont();
        Color stringColor = (miniChart ? Color.black() : axisX.getTextColor()).copy();
        // Spokes start at 0 degrees when bit 2 of the model flags is set, otherwise at 270.
        double accum = (renderer.m_flags & 2) != 0 ? 0 : 270;
        Color segmentColor = color.copy();
        BrushBase segmentBrush2 = segmentBrush;
        renderer.backgroundPainter.setClip(null);
        ArcMath.EllipsePoint aCur = new ArcMath.EllipsePoint(accum, pxMaxX, pxMaxY, centerX, centerY, 0, 0);
        ArcMath.computePoint(aCur);
        int xc = aCur.x;
        int yc = aCur.y;
        // Each pass draws the label at the current spoke end, then the sector between it and the
        // next spoke, then moves on.
        for (int i = 0; i < spokes; i++) {
            boolean showSpokeTicks = !renderer.isCached && axisX.isVisible();
            if (showSpokeTicks) {
                drawSpokeLabel(renderer, spokes, labels, labelsCount, font, stringColor.copy(), xc, yc, accum, i);
            }
            // The next angle is normalized so later range checks on accum in drawSpokeLabel see a
            // consistent range.
            ArcMath.AngleArgs aNext = new ArcMath.AngleArgs(accum + stepX);
            ArcMath.normalizeAngle(aNext);
            accum = aNext.angle;
            ArcMath.EllipsePoint aNext2 = new ArcMath.EllipsePoint(accum, pxMaxX, pxMaxY, centerX, centerY, 0, 0);
            ArcMath.computePoint(aNext2);
            int xc2 = aNext2.x;
            int yc2 = aNext2.y;
            // Triangle from the center to this spoke end and the next; in clockwise mode the pair
            // is run through swapStreams before use.
            polyPt[1].setX(xc);
            polyPt[1].setY(yc);
            polyPt[2].setX(xc2);
            polyPt[2].setY(yc2);
            if (getClockwise()) {
                ChartRenderHelper.StreamPair points = new ChartRenderHelper.StreamPair(polyPt[1], polyPt[2]);
                ChartRenderHelper.swapStreams(points);
                polyPt[1].set(points.first);
                polyPt[2].set(points.second);
            }
            // previous spoke end, used for the outer edge of this sector
            int prevX = xc;
            int prevY = yc;
            xc = xc2;
            yc = yc2;
            // Nothing is painted while isCached is set; the angles and shading colors still
            // advance.
            if (!renderer.isCached) {
                if (shadow) {
                    // Shading needs a new brush for each sector's color, which is disposed after
                    // that sector is filled.
                    segmentBrush2 = new SolidBrush(segmentColor.copy());
                }
                // In circular mode with shading, the slice just passed (from accum - stepX,
                // spanning stepX) is filled; polygon mode fills the triangle and draws its outer
                // edge with the X axis pen.
                if (round) {
                    if (shadow) {
                        renderer.backgroundPainter.fillArcBounds(segmentBrush2, bounds.copy(), accum - stepX, stepX);
                    }
                } else {
                    renderer.backgroundPainter.fillPolygon(segmentBrush2, polyPt);
                    renderer.backgroundPainter.drawLine(axisPen, prevX, prevY, xc2, yc2);
                }
                if (shadow) {
                    segmentBrush2.dispose();
                }
                // The first spoke line uses the Y axis pen; later ones use the grid pen and only
                // appear when the grid is visible; all need a visible X axis.
                if ((i == 0 || showGrid) && showSpokeTicks) {
                    renderer.backgroundPainter.drawLine(i == 0 ? axisPen2 : gridPen, centerX, centerY, xc, yc);
                }
            }
            // Shading darkens sectors in the first half and lightens them in the second; with 8
            // spokes and red 200 the sectors get 200, 178, 156, 134, 112, 134, 156, 178.
            if (shadow) {
                if (i >= (spokes + 1) / 2) {
                    if (i == spokes) {
                        segmentColor.set(color);
                    } else {
                        segmentColor.set(ChartRenderHelper.colorFromArgb(color.getA().mValue, segmentColor.getR().mValue + colorR, segmentColor.getG().mValue + colorG, segmentColor.getB().mValue + colorB));
                    }
                } else {
                    segmentColor.set(ChartRenderHelper.colorFromArgb(color.getA().mValue, segmentColor.getR().mValue - colorR, segmentColor.getG().mValue - colorG, segmentColor.getB().mValue - colorB));
                }
            }
        }
        axisPen.dispose();
        axisPen2.dispose();
        if (gridPen != null) {
            gridPen.dispose();
        }
        segmentBrush.dispose();
        return spokes;
    }

    /**
     * Draws one spoke label at (cx, cy), aligned away from the center according to the spoke
     * angle.
     */
    private static void drawSpokeLabel(ChartModelBase renderer, int spokes, LabelList labels, int labelsCount, Font font, Color stringColor, int cx, int cy, double accum, int i) {
        String text;
        int halign = 0;
        int valign = 0;
        // Spokes exactly at 90 or 270 degrees use horizontal alignment 1, those between them use
        // 2, and the rest use 0; angles of 180 or more use vertical alignment 2.
        if (accum == 270.0d || accum == 90.0d) {
            halign = 1;
        } else if (accum >= 90.0d && accum <= 270.0d) {
            halign = 2;
        }
        if (accum >= 180.0d) {
            valign = 2;
        }
        // Axis labels win when present; otherwise polar mode shows the angle in degrees, for
        // example i 3 of 8 spokes gives 135°.
        if (labelsCount != 0) {
            text = labels.getLabel(i);
        } else if ((renderer.m_flags & 2) != 0) {
            double angle = (360.0d * i) / spokes;
            text = com.belnevo.sfxnet.System.String.concat(renderer.axisX.getFormat().formatValue(angle), "°");
        } else {
            // Without bit 2, labels count 1, 2, 3 for an automatic step, or are multiples of the
            // absolute step otherwise.
            text = renderer.axisX.getFormat().formatValue(renderer.axisX.isStepAuto() ? i + 1 : i * renderer.axisX.getAbsStep());
        }
        String text2 = renderer.getAxisText(renderer.axisX, text);
        LabelRenderer lr = new LabelRenderer(stringColor.copy(), halign, valign);
        lr.draw(renderer.backgroundPainter, font, text2, new Point(cx, cy).copy());
        lr.dispose();
    }

    /**
     * Draws the value rings with labels and ticks; false means the value range is empty and the
     * caller draws no series.
     */
    private static boolean drawRings(ChartModelBase renderer, int centerX, int centerY, int pxMaxX, int pxMaxY, double stepX, int spokes, boolean round) {
        double ymin = renderer.clipLeft;
        double ymax = renderer.clipTop;
        if (ymin >= ymax) {
            return false;
        }
        Axis axis = renderer.axisY;
        int style = axis.getStyle();
        // Axis style bit 64, or the isCached pass, skips all ring drawing but still lets the
        // series be drawn.
        if ((style & 64) != 0 || renderer.isCached) {
            return true;
        }
        // An automatic step is computed against the vertical radius before it is read.
        if (axis.isStepAuto()) {
            axis.calculateStep(renderer.owner, renderer.backgroundPainter, pxMaxY, true);
        }
        double axisStep = axis.getAbsStep();
        // Value labels are hidden when style bit 1 is set; ticks and grid still follow.
        boolean showLabels = (style & 1) == 0;
        // A zero or negative step would never end the ring loop, so rings are skipped.
        if (axisStep <= 0.0d) {
            return true;
        }
        ValueFormat valueFormat = axis.getFormat();
        Font font = axis.getFont();
        boolean miniChart = renderer.hasStateFlag(512);
        LabelList labels = axis.getActiveLabels();
        int labelsCount = labels.getCount();
        Color stringColor = (miniChart ? Color.black() : axis.getTextColor()).copy();
        GridLine grid = axis.getGrids().getMajor();
        boolean showGrid = grid.isVisible();
        Pen gridPen = renderer.getLineStyle(grid, 4);
        LabelRenderer lr = new LabelRenderer(stringColor.copy(), 0, 0);
        // Same value-to-pixel scale as processPoint, so rings line up with the plotted points.
        double scale = pxMaxX / (ymax - ymin);
        // Half the height of the top value's label, used to center each label vertically on its
        // ring.
        int yLabelOffset = renderer.backgroundPainter.measureString(valueFormat.formatValue(renderer.clipTop), font).toSize().getHeight() / 2;
        int lastXc = 0;
        int lastYc = 0;
        // Rings start one step above clipLeft; with 0 to 100 and a step of 25 they sit at 25, 50,
        // 75 and 100, with radii 50, 100, 150 and 200 px for a 200 px radius.
        for (double y = ymin + axisStep; y <= ymax; y += axisStep) {
            double angle = 270.0d;
            int radius = (int) ((y - ymin) * scale);
            int pxMaxX2 = radius;
            int pxMaxY2 = radius;
            // Circular grids draw each ring as an ellipse; polygon grids are built from chords in
            // the inner loop.
            if (showGrid && round) {
                renderer.backgroundPainter.drawEllipse(gridPen, centerX - pxMaxY2, centerY - pxMaxY2, pxMaxY2 * 2, pxMaxY2 * 2);
            }
            // spokes + 1 positions let the last chord return to the first spoke when stepX divides
            // 360 exactly; the loop breaks after the first position unless a polygon grid is
            // drawn.
            for (int i = 0; i <= spokes; i++) {
                ArcMath.EllipsePoint aCur = new ArcMath.EllipsePoint(angle, pxMaxX2, pxMaxY2, centerX, centerY, 0, 0);
                ArcMath.computePoint(aCur);
                int xc = aCur.x;
                int yc = aCur.y;
                if (i != 0) {
                    if (!showGrid || round) {
                        break;
                    }
                    renderer.backgroundPainter.drawLine(gridPen, lastXc, lastYc, xc, yc);
                } else {
                    if (showLabels) {
                        // The label index is (y - ymin) / label value rounded down; the 0.1 keeps
                        // a value just under a whole number from dropping a step, so 50 / 25
                        // becomes 2.1 and then 2.
                        String valueLabel = labelsCount != 0 ? labels.getLabel((int) ArcMath.floor(((y - ymin) / axis.getLabelValue()) + 0.1d)) : valueFormat.formatValue(y);
                        String s2 = renderer.getAxisText(axis, valueLabel);
                        lr.draw(renderer.backgroundPainter, font, s2, new Point(xc + 4, yc - yLabelOffset).copy());
                    }
                    // A 4 px tick marks where the ring crosses the first spoke.
                    renderer.backgroundPainter.drawLine(gridPen, xc - 2, yc, xc + 2, yc);
                }
                angle += stepX;
                lastXc = xc;
                lastYc = yc;
            }
        }
        lr.dispose();
        gridPen.dispose();
        return true;
    }

    /**
     * Arguments and results of one drawSegment call; resultIndex and resultEndIndex are read back
     * by the caller after the call.
     */
    private static class Segment {
        public ChartModelBase plot = null;
        public int startX = 0;
        public int startY = 0;
        public int x = 0;
        public int y = 0;
        /**
         * Holds the series number, not a point index; startIndex is the current point and endIndex
         * the point whose marker and label are drawn.
         */
        public int pointIndex = 0;
        public int startIndex = 0;
        public int endIndex = 0;
        public boolean first = false;
        /**
         * Third corner of the filled triangle; callers pass the chart center.
         */
        public int endX = 0;
        public int endY = 0;
        public int resultIndex = 0;
        public int resultEndIndex = 0;

        private Segment(ChartModelBase plot, int startX, int startY, int x, int y, int pointIndex, int startIndex, int endIndex, boolean first, int endX, int endY, int resultIndex, int resultEndIndex) {
            this.plot = plot;
            this.startX = startX;
            this.startY = startY;
            this.x = x;
            this.y = y;
            this.pointIndex = pointIndex;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.first = first;
            this.endX = endX;
            this.endY = endY;
            this.resultIndex = resultIndex;
            this.resultEndIndex = resultEndIndex;
        }
    }

    /**
     * Draws the line and fill from (startX, startY) to (x, y), then the marker and label at the
     * start position; returns false when a hit is found while isCached is set.
     */
    private boolean drawSegment(Segment segment) {
        boolean hitDetected = false;
        // While isCached is set the call performs hit testing instead of label drawing.
        boolean pathBegun = segment.plot.isCached;
        // Segments marked first skip the line, fill and line hit test and only handle the marker
        // and label.
        if (!segment.first) {
            segment.plot.setOffset(segment.pointIndex, segment.startIndex);
            if (getFillArea()) {
                Point[] pt = Point.newArray(3);
                pt[0].setX(segment.startX);
                pt[0].setY(segment.startY);
                pt[1].setX(segment.x);
                pt[1].setY(segment.y);
                pt[2].setX(segment.endX);
                pt[2].setY(segment.endY);
                segment.plot.backgroundPainter.fillPolygon(new SolidBrush(segment.plot.styleSource.fillColor.copy()), pt);
            }
            // The line pen is the model's titleStyle.
            if (getShowLines()) {
                segment.plot.backgroundPainter.drawLine(segment.plot.titleStyle, segment.startX, segment.startY, segment.x, segment.y);
            }
            // A line hit records the series and point, sets model flag bit 1 and is returned as
            // false once marker handling is done.
            if (pathBegun && segment.plot.isReady()) {
                segment.resultIndex = segment.pointIndex;
                segment.resultEndIndex = segment.endIndex;
                segment.plot.m_flags = segment.plot.m_flags | 1;
                hitDetected = true;
                segment.plot.prepareRender();
            }
        }
        int zoom = segment.startIndex;
        int step;
        // A negative marker step (borderWidth) counts markers from an offset of |step| - 1. With -3, markers fall
        // on indices 1, 4, 7, and so on. A positive 3 gives 0, 3, 6, and 0 is treated as 1.
        if (segment.plot.styleSource.borderWidth < 0) {
            step = -segment.plot.styleSource.borderWidth;
            zoom += step - 1;
        } else {
            step = com.belnevo.sfxnet.internal.MathUtil.max(segment.plot.styleSource.borderWidth, (short) 1);
        }
        // Markers are drawn only for a non-zero shape and only on indices that match the marker
        // step.
        if (segment.plot.styleSource.markerShape != 0 && zoom % step == 0) {
            if ((segment.plot.m_flags & 192) != 0 && segment.plot.tryHit(segment.plot.marginLeft, segment.endIndex, false)) {
                segment.plot.setEnabled(true);
            }
            segment.plot.setOffset(segment.pointIndex, segment.endIndex);
            segment.plot.applyPadding(segment.startX, segment.startY, 0);
            // A marker hit clears model flag bit 1 and returns false at once, overriding any line
            // hit.
            if (pathBegun && segment.plot.isReady()) {
                segment.plot.m_flags = segment.plot.m_flags & ~1;
                segment.resultIndex = segment.pointIndex;
                segment.resultEndIndex = segment.endIndex;
                return false;
            }
        }
        // During the isCached pass no labels are drawn; the result reports only whether the line
        // was hit.
        if (pathBegun) {
            return !hitDetected;
        }
        segment.plot.backgroundPainter.setClip(null);
        // endIndex -1 marks the extra marker drawn for a closed shape, which gets no label.
        if (segment.plot.styleSource.labelAttributes.visible && segment.endIndex != -1) {
            segment.plot.loadState(new Point(segment.startX, segment.startY).copy(), segment.endIndex != segment.startIndex);
        }
        return true;
    }

    /**
     * Stores the host that setFlag invalidates; the reference is shared, not copied.
     */
    public void setOwner(ChartHost host) {
        this.notifier = host;
    }

    /**
     * Sets or clears one style bit and always notifies the host, even when the bit was already in
     * that state.
     */
    private void setFlag(int flag, boolean bValue) {
        if (bValue) {
            this.m_flags |= flag;
        } else {
            this.m_flags &= ~flag;
        }
        notifyChanged();
    }

    private void notifyChanged() {
        if (this.notifier != null) {
            this.notifier.invalidate(16777248);
        }
    }

    @Override // IGalleryType
    public com.belnevo.sfxnet.System.String getName() {
        return new com.belnevo.sfxnet.System.String("Radar / Polar");
    }

    @Override // com.belnevo.sfxnet.System.Object
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object p) {
        super.assign((com.belnevo.sfxnet.System.Object) ((Radar) p));
        this.m_flags = ((Radar) p).m_flags;
        this.notifier = ((Radar) p).notifier;
        return this;
    }

    /**
     * Returns a new PelvoRix_WebForms instance on each call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
