/*
 * Draws a radar (polar) chart gallery and keeps its six on/off display options as bits of one
 * integer. buildLogicalItems fits a square into the plot area and paints the background segments
 * and value axis through drawBackgroundSegments and drawValueAxis. It then walks each series point
 * by point, turning values into radii at evenly spaced angles and passing each pair of
 * neighbouring points to processSegment. processSegment fills, strokes, draws markers and queues
 * point labels, which are drawn after all series; in hit-test mode the same walk stops at the
 * first hit and reports it. Every option change goes through a PropertyManager whose indices
 * follow propertyNames, and that store also gates reading and writing the options.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisScale;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.GridLine;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.MathUtil;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.TextElement;
import com.belnevo.pelvorix.server.internal.TextStyle;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.pelvorix.server.internal.ValueFormat;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CanvasBrush;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MathHelper;

/**
 * The bits in m_flags, as the getters test them, are ShowLines 1, FillArea 2, Circular 4, Closed
 * 8, Shadows 16 and Clockwise 32. The PropertyManager indices for the same options are 1 to 6, and
 * index 0 stands for the whole flag word.
 */
public final class Radar extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, IGalleryType, IRequiresAmbient, IPersistable, IPropertyManagerContainer {
    /**
     * Set by setAmbient. It supplies grid colours and the Chart that formats point labels, and it
     * receives invalidations; notifyChanged skips invalidation while it is null.
     */
    private IAmbient ambient = null;
    /**
     * Every setter, reset and load writes this word back from the value the property store
     * returns, not straight from the caller's argument.
     */
    private int m_flags = 0;
    private PropertyManager propertyStore = new PropertyManager();
    private static String[] propertyNames = null;

    static {
        propertyNames = null;
        // The position of each name is the index passed to propertyStore, and FlagIndex repeats
        // the same numbering.
        propertyNames = new String[]{"Flags", "ShowLines", "FillArea", "Circular", "Closed", "Clockwise", "Shadows"};
    }

    public Radar() {
        // initDefaultFlags assigns the word directly, bypassing both the store and notifyChanged,
        // so construction raises no invalidation.
        this.propertyStore.initialize(propertyNames, new int[0]);
        initDefaultFlags();
    }

    public boolean isCircular() {
        return (this.m_flags & 4) != 0;
    }

    public void setCircular(boolean value) {
        // The requested value goes through the store at index 3 first, and the Boolean returned
        // decides the bit. setFlag then records the whole word at index 0 and notifies. The other
        // setters follow the same two-step pattern with their own index.
        setFlag(4, ((Boolean) this.propertyStore.onSetValue(Boolean.valueOf(value), 3)).booleanValue());
    }

    public boolean isClockwise() {
        return (this.m_flags & 32) != 0;
    }

    public void setClockwise(boolean value) {
        setFlag(32, ((Boolean) this.propertyStore.onSetValue(Boolean.valueOf(value), 5)).booleanValue());
    }

    public boolean isClosed() {
        return (this.m_flags & 8) != 0;
    }

    public void setClosed(boolean value) {
        setFlag(8, ((Boolean) this.propertyStore.onSetValue(Boolean.valueOf(value), 4)).booleanValue());
    }

    public boolean isFillArea() {
        return (this.m_flags & 2) != 0;
    }

    public void setFillArea(boolean value) {
        setFlag(2, ((Boolean) this.propertyStore.onSetValue(Boolean.valueOf(value), 2)).booleanValue());
    }

    /**
     * Used by loadProperties to apply one boolean option at a time onto the current word.
     */
    private int getFlags() {
        return this.m_flags;
    }

    public boolean isShadows() {
        return (this.m_flags & 16) != 0;
    }

    public void setShadows(boolean value) {
        setFlag(16, ((Boolean) this.propertyStore.onSetValue(Boolean.valueOf(value), 6)).booleanValue());
    }

    public boolean isShowLines() {
        return (this.m_flags & 1) != 0;
    }

    public void setShowLines(boolean value) {
        setFlag(1, ((Boolean) this.propertyStore.onSetValue(Boolean.valueOf(value), 1)).booleanValue());
    }

    /**
     * Type 1 restores the default flags without using the store or notifying. Type 5 answers with
     * Gallery.Underlying value 2, and every other type returns null.
     */
    @Override
    public com.belnevo.sfxnet.System.Object createGalleryValue(int family, int type, com.belnevo.sfxnet.System.Object param, PaintContext context) {
        com.belnevo.sfxnet.System.Object obj = null;
        switch (type) {
            case 1:
                initDefaultFlags();
                break;
            case 5:
                obj = Gallery.Underlying.fromInt(2);
                break;
        }
        return obj;
    }

    /**
     * A radar gallery reports one item at every depth.
     */
    @Override
    public int getItemCount(int depth) {
        return 1;
    }

    @Override
    public long getItemId(int index) {
        // The base id is a fixed constant; bit 32768 is added only while ShowLines is on, so line
        // and no-line radars get different ids.
        long elemId = -2139086266L;
        if (isShowLines()) {
            elemId |= 32768;
        }
        return elemId;
    }

    /**
     * Paints the background and value axis first, then every series in range. It keeps hit state
     * across series so that, in hit-test mode, the first hit found ends the walk and is passed to
     * reportHit.
     */
    @Override
    public void buildLogicalItems(PaintContext context, ElementAttributes[] series, LogicalItem[][] items) {
        IData data = context.dataInfo.data;
        int pointsTotal = data.getPoints();
        Rectangle plotRect = context.plotArea.copy();
        List<PendingLabel> pendingLabels = new List<>();
        // Only a visible X axis reserves room. The plot shrinks on every side by the widest and
        // tallest label so that the rim labels fit. With an empty label collection, the formatted
        // point count is measured as a sample of index text.
        if (context.axes.axisX.isVisible()) {
            ILabelCollection labels = context.axes.axisX.getLabels();
            int nLabels = labels.getCount();
            Size szText = new Size();
            if (nLabels != 0) {
                ILabelCollection.LabelMeasureArgs measureArgs = new ILabelCollection.LabelMeasureArgs(context.graphics, context.axes.axisX.getFont(), false, false);
                szText.set(labels.measure(measureArgs).getMaxSize());
            } else {
                String indexStr = com.belnevo.sfxnet.System.String.format(context.axes.axisX.getLabelsFormat().getFormatString(), "{0}", new com.belnevo.sfxnet.System.Object[]{Int32.box(pointsTotal)});
                szText.set(context.graphics.measureString(indexStr, context.axes.axisX.getFont(), 0, false).getSize());
            }
            // Negative inflation shrinks each side by that amount. For example, 40×12 labels turn
            // a 400×300 rect into 320×276.
            plotRect.inflate(-szText.getWidth(), -szText.getHeight());
        }
        // The layout fits a square inside plotRect and yields its center and half sizes, which
        // serve as the radar's radii.
        Utils.SquareLayout squareLayout = new Utils.SquareLayout(plotRect, 0, 0, 0, 0, true);
        Utils.layoutSquare(squareLayout);
        int centerX = squareLayout.centerX;
        int centerY = squareLayout.centerY;
        int xradius = squareLayout.halfWidth;
        int yradius = squareLayout.halfHeight;
        // Clamped to 1 so that a collapsed plot still gives a nonzero radius for the scale factors
        // below.
        int maxRadius = MathHelper.max(xradius, 1);
        int maxRadius2 = MathHelper.max(yradius, 1);
        boolean reverse = context.dataInfo.reversed;
        // Points are spread evenly around the circle; for example, 8 points give 45° per point.
        double angleStep = 360.0d / pointsTotal;
        double eachAngle = angleStep;
        double eachAngle0 = angleStep;
        // eachAngle0 is the spacing of the background segments, spokes and axis labels. A manual X
        // step overrides it; with reversed data and an auto step it becomes 45°, which gives 8
        // segments.
        if (!context.axes.axisX.getScale().isAutoStep()) {
            eachAngle0 = ChartDateValue.toDouble(context.axes.axisX.getScale().getStepValue());
        } else if (reverse) {
            eachAngle0 = 45.0d;
        }
        // Counter-clockwise drawing only negates both steps; normalizeAngle later folds the
        // negative angles back into range.
        if (!isClockwise()) {
            eachAngle = -eachAngle;
            eachAngle0 = -eachAngle0;
        }
        context.graphics.setGroup("Background");
        int nSegments = drawBackgroundSegments(context, centerX, centerY, maxRadius, maxRadius2, plotRect.copy(), eachAngle0);
        // The value axis reports failure only for an empty Y range (min >= max), in which case no
        // series is drawn. The background and axis go into the "Background" group, which is
        // cleared afterwards.
        boolean axisDrawn = drawValueAxis(context, centerX, centerY, maxRadius, maxRadius2, eachAngle0, nSegments, isCircular());
        context.graphics.setGroup("");
        if (!axisDrawn) {
            return;
        }
        // -90 normalises to 270, the angle where the background segments start and where
        // drawValueAxis puts its labels, so point 0 lies on that spoke. With reversed data, each
        // point's angle comes from computeAxisValue instead.
        double angle = reverse ? 0.0d : -90.0d;
        // repaintNeeded marks that a hit was found. prevPointIndex, pointIndex and totally carry
        // the hit's series, point and kind out of each SegmentContext to reportHit.
        boolean repaintNeeded = false;
        boolean pointsAtSameCoordinates = false;
        int prevPointIndex = 0;
        int pointIndex = 0;
        boolean totally = false;
        ElementAttributes params = null;
        int nSeries = 0;
        // Series are walked by index. Any path that does not continue falls through to label
        // drawing and returns, so a hit ends the whole walk.
        while (true) {
            if (nSeries < series.length) {
                ElementAttributes series0 = series[nSeries];
                int nSeries2 = series0.seriesIndex;
                // Series outside firstSeries..lastSeries are skipped, and so are all series while
                // option 8192 is set.
                if (nSeries2 < context.firstSeries || nSeries2 > context.lastSeries || context.hasOption(8192)) {
                    nSeries++;
                    continue;
                }
                // x00/y00 hold the latest plotted point, prevX/prevY the start of the next
                // segment, and x0/y0 the first point, used for closing. haveFirstX records that
                // point 0 is hidden.
                boolean haveFirstX = false;
                int x00 = 0;
                int y00 = 0;
                int prevX = 0;
                int prevY = 0;
                int x0 = 0;
                int y0 = 0;
                double prevVal = 0.0d;
                Axis.DoubleRange range = new Axis.DoubleRange(0.0d, 0.0d);
                series0.axisY.getRange(range);
                double minY = range.min;
                double maxY = range.max;
                // Pixels per value unit. With min 0, max 100 and radius 200, sk is 2, so a value
                // of 50 plots at r 100.
                double sk = maxRadius / (maxY - minY);
                for (int nPoint = 0; nPoint < pointsTotal; nPoint++) {
                    params = context.findItem(series0, nPoint);
                    // Once any hit has been recorded this becomes true, and the visible branch
                    // below breaks after handling the current point.
                    pointsAtSameCoordinates = repaintNeeded;
                    double curVal = data.getValues().getValue(nSeries2, nPoint);
                    if (reverse) {
                        angle = context.computeAxisValue(nSeries2, nPoint, series0.axisX, series0.subIndex);
                        if (!isClockwise()) {
                            angle = -angle;
                        }
                    }
                    MathUtil.DegreeAngle degreeAngle = new MathUtil.DegreeAngle(angle);
                    MathUtil.normalizeAngle(degreeAngle);
                    angle = degreeAngle.degrees;
                    // At a hidden value, the previous visible point still gets its marker and
                    // label: its segment is processed with skipDraw set, so no line or fill is
                    // drawn. A hidden point 0 is remembered so that the closing line is suppressed
                    // as well.
                    if (ChartDateValue.isHidden(curVal)) {
                        if (nPoint == 0) {
                            haveFirstX = true;
                        } else if (!ChartDateValue.isHidden(prevVal)) {
                            SegmentContext sc = new SegmentContext(context, params, pendingLabels, prevX, prevY, x00, y00, nSeries2, nPoint, nPoint - 1, true, centerX, centerY, prevPointIndex, pointIndex, totally);
                            boolean capturePoint = processSegment(sc);
                            prevPointIndex = sc.getLastSeriesIndex();
                            pointIndex = sc.getLastPointIndex();
                            totally = sc.isResultFlag();
                            // processSegment returns false only in hit-test mode on a hit. A
                            // marker hit (totally false) stops the loop at once. A line hit lets
                            // one more point be processed, and that point's marker at the end of
                            // the hit line may replace the line hit.
                            if (!capturePoint) {
                                repaintNeeded = true;
                                if (!totally) {
                                    pointsAtSameCoordinates = true;
                                }
                                if (pointsAtSameCoordinates) {
                                    break;
                                }
                            }
                        }
                    } else {
                        // Values outside minY..maxY are not plotted and leave x00/y00 unchanged,
                        // so the next plotted point joins back to the last one plotted.
                        if (curVal <= maxY && curVal >= minY) {
                            curVal -= minY;
                            int r = (int) (curVal * sk);
                            // Takes the angle, both radii, the center and the current x00/y00;
                            // rotatePoint leaves the result in the point's x and y.
                            MathUtil.RotationIntPoint point0 = new MathUtil.RotationIntPoint(angle, r, r, centerX, centerY, x00, y00);
                            MathUtil.rotatePoint(point0);
                            x00 = point0.x;
                            y00 = point0.y;
                            // Each plotted point after the first draws the segment from the
                            // previous point. prevIndex is nPoint - 1, so the marker and label
                            // belong to that previous point.
                            if (nPoint != 0 && !ChartDateValue.isHidden(prevVal)) {
                                SegmentContext sc2 = new SegmentContext(context, params, pendingLabels, prevX, prevY, x00, y00, nSeries2, nPoint, nPoint - 1, false, centerX, centerY, prevPointIndex, pointIndex, totally);
                                boolean capturePoint2 = processSegment(sc2);
                                prevPointIndex = sc2.getLastSeriesIndex();
                                pointIndex = sc2.getLastPointIndex();
                                totally = sc2.isResultFlag();
                                if (!capturePoint2) {
                                    repaintNeeded = true;
                                    if (!totally) {
                                        pointsAtSameCoordinates = true;
                                    }
                                    if (pointsAtSameCoordinates) {
                                        break;
                                    }
                                }
                            } else if (nPoint == 0) {
                                x0 = x00;
                                y0 = y00;
                            }
                        }
                        prevX = x00;
                        prevY = y00;
                        if (pointsAtSameCoordinates) {
                            break;
                        }
                    }
                    // prevVal is updated even for out-of-range values, so only hidden values break
                    // the outline.
                    prevVal = curVal;
                    angle += eachAngle;
                }
                // A hidden last value leaves the series open, with no closing segment.
                if (!pointsAtSameCoordinates) {
                    if (ChartDateValue.isHidden(prevVal)) {
                        nSeries++;
                        continue;
                    }
                    // Without Closed, the closing segment starts and ends at the last point, so it
                    // still places that point's marker and label but spans no distance.
                    if (!isClosed()) {
                        x0 = x00;
                        y0 = y00;
                    }
                    // The closing segment runs from the last point back to x0/y0, and
                    // context.lastPoint names the point whose marker and label it handles.
                    // skipDraw is haveFirstX, so a hidden first point suppresses the closing line
                    // and fill.
                    SegmentContext sc3 = new SegmentContext(context, params, pendingLabels, x00, y00, x0, y0, nSeries2, nSeries2, context.lastPoint, haveFirstX, centerX, centerY, prevPointIndex, pointIndex, totally);
                    boolean capturePoint3 = processSegment(sc3);
                    prevPointIndex = sc3.getLastSeriesIndex();
                    pointIndex = sc3.getLastPointIndex();
                    totally = sc3.isResultFlag();
                    if (capturePoint3) {
                        // Outside hit testing, with Closed (bit 8) set and point 0 visible, this
                        // zero-length segment at point 0 may draw its marker again after the
                        // closing line, subject to the marker step test. prevIndex -1 keeps it
                        // from queuing a second label.
                        if (!haveFirstX && !context.hitTest && (this.m_flags & 8) != 0) {
                            params = context.findItem(series0, 0);
                            SegmentContext sc4 = new SegmentContext(context, params, pendingLabels, x0, y0, x0, y0, nSeries2, 0, -1, true, centerX, centerY, prevPointIndex, pointIndex, totally);
                            processSegment(sc4);
                            prevPointIndex = sc4.getLastSeriesIndex();
                            pointIndex = sc4.getLastPointIndex();
                            totally = sc4.isResultFlag();
                        }
                        nSeries++;
                        continue;
                    }
                    // The closing segment was hit; leaving the if sends control to label drawing
                    // and return.
                    repaintNeeded = true;
                }
            }
            try {
                // Labels are drawn only after every series has been painted, so no later series'
                // lines or fills cover them.
                IEnumerator it = ((IEnumerable) pendingLabels).getEnumerator();
                while (it.moveNext()) {
                    drawLabel(context, (PendingLabel) it.getCurrent());
                }
            } catch (Throwable th) {
                throw th;
            }
            // reportHit receives the hit's series and point, plus !totally, which is true for a
            // marker hit and false for a line hit.
            if (repaintNeeded) {
                context.reportHit(prevPointIndex, pointIndex, !totally, params.subIndex);
            }
            return;
        }
    }

    @Override
    public void setAmbient(IAmbient ambient) {
        this.ambient = ambient;
    }

    /**
     * Always returns null, so loadProperties and saveProperties always take their main branch.
     */
    private PropertyManager.PropertyState createEmptyBuilder() {
        return null;
    }

    /**
     * Reader style bit 2 selects the layout with one boolean per option; otherwise a single
     * "Flags" integer holds the whole word. With style bit 1 clear, options missing from the
     * stream are reset to their defaults; with it set, they keep their current values.
     */
    private void loadProperties(IPersistReader reader) {
        PropertyManager.PropertyState state = createEmptyBuilder();
        if (state == null) {
            this.propertyStore.beginRead(reader);
            boolean oldFormat = (reader.getStyle() & 2) != 0;
            boolean setDefaultValues = (reader.getStyle() & 1) == 0;
            if (!oldFormat) {
                boolean update = false;
                if (this.propertyStore.canRead(reader, 0)) {
                    // update starts false and becomes true only when the stream holds a Flags
                    // entry; only then is the word replaced.
                    IPersistReader.IntProperty prop = new IPersistReader.IntProperty("Flags", Type.typeOf(RadarFlags.Underlying.class), update);
                    long flagsValue = reader.read(prop);
                    update = prop.found;
                    int flags = (int) flagsValue;
                    if (update) {
                        this.m_flags = ((Integer) this.propertyStore.onSetValue(Integer.valueOf(flags), 0)).intValue();
                    }
                }
                // A missing Flags entry resets the whole word to 41 in one step.
                if (setDefaultValues && !update) {
                    resetDefaults();
                }
            } else {
                boolean isUpdate = false;
                if (this.propertyStore.canRead(reader, 1)) {
                    IPersistReader.BooleanProperty prop2 = new IPersistReader.BooleanProperty("ShowLines", false);
                    boolean update2 = reader.read(prop2);
                    boolean value = prop2.value;
                    isUpdate = update2;
                    // Each boolean sets or clears only its own bit on the current word. -2 is
                    // every bit but 1, so false clears ShowLines and leaves the other options
                    // alone.
                    int newValue = value ? getFlags() | 1 : getFlags() & (-2);
                    if (isUpdate) {
                        this.m_flags = ((Integer) this.propertyStore.onSetValue(Integer.valueOf(newValue), 1)).intValue();
                    }
                }
                // The per-option defaults match the default word: ShowLines, Closed and Clockwise
                // on; FillArea, Circular and Shadows off.
                if (setDefaultValues && !isUpdate) {
                    enableShowLines();
                }
                boolean isUpdate3 = false;
                if (this.propertyStore.canRead(reader, 2)) {
                    IPersistReader.BooleanProperty prop3 = new IPersistReader.BooleanProperty("FillArea", false);
                    boolean update3 = reader.read(prop3);
                    boolean value2 = prop3.value;
                    isUpdate3 = update3;
                    // Same pattern for bit 2: -3 clears only FillArea.
                    int newValue2 = value2 ? getFlags() | 2 : getFlags() & (-3);
                    if (isUpdate3) {
                        this.m_flags = ((Integer) this.propertyStore.onSetValue(Integer.valueOf(newValue2), 2)).intValue();
                    }
                }
                if (setDefaultValues && !isUpdate3) {
                    disableFillArea();
                }
                boolean isUpdate5 = false;
                if (this.propertyStore.canRead(reader, 3)) {
                    IPersistReader.BooleanProperty prop4 = new IPersistReader.BooleanProperty("Circular", false);
                    boolean update4 = reader.read(prop4);
                    boolean value3 = prop4.value;
                    isUpdate5 = update4;
                    // -5 clears only Circular (bit 4).
                    int newValue3 = value3 ? getFlags() | 4 : getFlags() & (-5);
                    if (isUpdate5) {
                        this.m_flags = ((Integer) this.propertyStore.onSetValue(Integer.valueOf(newValue3), 3)).intValue();
                    }
                }
                if (setDefaultValues && !isUpdate5) {
                    disableCircular();
                }
                boolean isUpdate7 = false;
                if (this.propertyStore.canRead(reader, 4)) {
                    IPersistReader.BooleanProperty prop5 = new IPersistReader.BooleanProperty("Closed", false);
                    boolean update5 = reader.read(prop5);
                    boolean value4 = prop5.value;
                    isUpdate7 = update5;
                    // -9 clears only Closed (bit 8).
                    int newValue4 = value4 ? getFlags() | 8 : getFlags() & (-9);
                    if (isUpdate7) {
                        this.m_flags = ((Integer) this.propertyStore.onSetValue(Integer.valueOf(newValue4), 4)).intValue();
                    }
                }
                if (setDefaultValues && !isUpdate7) {
                    enableClosed();
                }
                boolean isUpdate9 = false;
                if (this.propertyStore.canRead(reader, 5)) {
                    IPersistReader.BooleanProperty prop6 = new IPersistReader.BooleanProperty("Clockwise", false);
                    boolean update6 = reader.read(prop6);
                    boolean value5 = prop6.value;
                    isUpdate9 = update6;
                    // -33 clears only Clockwise (bit 32).
                    int newValue5 = value5 ? getFlags() | 32 : getFlags() & (-33);
                    if (isUpdate9) {
                        this.m_flags = ((Integer) this.propertyStore.onSetValue(Integer.valueOf(newValue5), 5)).intValue();
                    }
                }
                if (setDefaultValues && !isUpdate9) {
                    enableClockwise();
                }
                boolean isUpdate11 = false;
                if (this.propertyStore.canRead(reader, 6)) {
                    IPersistReader.BooleanProperty prop7 = new IPersistReader.BooleanProperty("Shadows", false);
                    boolean update7 = reader.read(prop7);
                    boolean value6 = prop7.value;
                    isUpdate11 = update7;
                    // -17 clears only Shadows (bit 16).
                    int newValue6 = value6 ? getFlags() | 16 : getFlags() & (-17);
                    if (isUpdate11) {
                        this.m_flags = ((Integer) this.propertyStore.onSetValue(Integer.valueOf(newValue6), 6)).intValue();
                    }
                }
                if (setDefaultValues && !isUpdate11) {
                    disableShadows();
                }
            }
        }
    }

    private void clearPropertyStore() {
        this.propertyStore.clear();
    }

    /**
     * Paints the background as nSegments triangles or pie slices around the center, draws the X
     * labels and spokes at each segment start, and returns the segment count so that drawValueAxis
     * uses the same spacing.
     */
    private int drawBackgroundSegments(PaintContext context, int centerX, int centerY, int xradius, int yradius, Rectangle clipRect, double eachAngle0) {
        AxisX ax = context.axes.axisX;
        AxisY ay = context.axes.axisY;
        // Render flag 512 turns off the shaded background and draws the X labels in black.
        boolean renderGray = context.hasRenderFlag(512);
        // Point 0 stays at the center; points 1 and 2 are rewritten for each segment's rim edge.
        Point[] backgroundPoints = Point.createArray(3);
        backgroundPoints[0].setX(centerX);
        backgroundPoints[0].setY(centerY);
        boolean radialGrid = isCircular();
        boolean gradientBackground = isShadows();
        Color c0 = context.getBackColor().copy();
        // 360 over the step, ignoring its sign: a step of -45 gives 8. The fraction is dropped, so
        // a step of 50 gives 7 segments covering only 350°.
        int nSegments = (int) MathHelper.abs(360.0d / eachAngle0);
        int rStep = 0;
        int gStep = 0;
        int bStep = 0;
        // Shadows needs a back colour with nonzero alpha. Each channel then moves by
        // channel/(nSegments+1) per segment; for example, red 200 over 8 segments moves by 22.
        if (gradientBackground && c0.getA() != 0 && !renderGray) {
            rStep = c0.getR() / (nSegments + 1);
            gStep = c0.getG() / (nSegments + 1);
            bStep = c0.getB() / (nSegments + 1);
        } else {
            gradientBackground = false;
        }
        Brush clipFillBrush = new SolidBrush(c0.copy());
        CanvasBrush backgroundBrushX = ax.getLineStyle().createPen(Color.Gray.copy());
        CanvasBrush backgroundBrushY = ay.getLineStyle().createPen(Color.Gray.copy());
        // A circular grid draws the outer ellipse once, filled with the back colour unless shading
        // fills each slice. It is skipped during hit testing.
        if (radialGrid && !context.hitTest) {
            context.graphics.drawEllipse(gradientBackground ? null : clipFillBrush, backgroundBrushX, clipRect.getLeft(), clipRect.getTop(), xradius * 2, yradius * 2);
        }
        GridLine axisMajorGrid = ax.getGrids().getMajor();
        boolean axisMajorGridOn = axisMajorGrid.isVisible();
        CanvasBrush axisMajorPen = null;
        if (axisMajorGridOn) {
            // Reads ambient colour 4, so the ambient must be set before painting while the major X
            // grid is visible.
            axisMajorPen = axisMajorGrid.createPen(this.ambient.getColor(4).copy());
        }
        ILabelCollection labels = ax.getLabels();
        int nLabels = labels.getCount();
        ax.getScale().getFirstLabel();
        Font labelFont = ax.getFont();
        Color labelColor = (renderGray ? Color.black() : ax.getTextColor()).copy();
        // Segments start at 270°, or at 0° when the data is reversed.
        double angle = context.dataInfo.reversed ? 0 : 270;
        Color segColor = c0.copy();
        Brush clipBrush = clipFillBrush;
        context.graphics.setClip(null);
        // X labels and spokes appear only outside hit testing and only when the X axis is visible.
        boolean drawGridX = !context.hitTest && ax.isVisible();
        MathUtil.RotationIntPoint point0 = new MathUtil.RotationIntPoint(angle, xradius, yradius, centerX, centerY, 0, 0);
        MathUtil.rotatePoint(point0);
        int prevX = point0.x;
        int prevY = point0.y;
        int nSegment = 0;
        while (nSegment < nSegments) {
            if (drawGridX) {
                // Each label is drawn at its segment's starting rim point, using that segment's
                // index.
                drawAxisLabel(context, nSegments, labels, nLabels, labelFont, labelColor.copy(), prevX, prevY, angle, nSegment);
            }
            double prevAngle = angle;
            MathUtil.DegreeAngle degreeAngle = new MathUtil.DegreeAngle(angle + eachAngle0);
            MathUtil.normalizeAngle(degreeAngle);
            double newAngle = degreeAngle.degrees;
            angle = newAngle;
            MathUtil.RotationIntPoint crP = new MathUtil.RotationIntPoint(angle, xradius, yradius, centerX, centerY, 0, 0);
            MathUtil.rotatePoint(crP);
            int currX = crP.x;
            int currY = crP.y;
            backgroundPoints[1].setX(prevX);
            backgroundPoints[1].setY(prevY);
            backgroundPoints[2].setX(currX);
            backgroundPoints[2].setY(currY);
            // Clockwise steps run the other way round, so the rim points are swapped to keep the
            // triangle in the same vertex order.
            if (isClockwise()) {
                Utils.swapPoints(backgroundPoints[1], backgroundPoints[2]);
            }
            if (!context.skipBackground) {
                if (gradientBackground) {
                    clipBrush = new SolidBrush(segColor.copy());
                }
                // In circular mode the plain fill comes from the ellipse above, so slices are
                // drawn only when shaded. Each pie starts at the previous angle and sweeps
                // eachAngle0.
                if (radialGrid) {
                    if (gradientBackground) {
                        context.graphics.drawPie(clipBrush, null, clipRect.copy(), angle - eachAngle0, eachAngle0);
                    }
                } else {
                    // Polygon mode fills the center triangle and strokes its rim edge with the X
                    // axis line pen.
                    context.graphics.drawPolygon(clipBrush, null, backgroundPoints);
                    context.graphics.drawLine(backgroundBrushX, prevX, prevY, currX, currY);
                }
                if (gradientBackground) {
                    clipBrush.dispose();
                }
                // The spoke at 270°, where the value axis labels sit, always uses the Y axis pen;
                // other spokes appear only when the major X grid is visible.
                if ((prevAngle == 270.0d || axisMajorGridOn) && drawGridX) {
                    context.graphics.drawLine(prevAngle == 270.0d ? backgroundBrushY : axisMajorPen, centerX, centerY, prevX, prevY);
                }
            }
            prevX = currX;
            prevY = currY;
            // Shadows: darken the segment color up to the middle segment, then lighten it back
            if (gradientBackground) {
                // With 8 segments, (8+1)/2 is 4, so segments 0–3 step darker and 4–7 step lighter
                // again.
                if (nSegment >= (nSegments + 1) / 2) {
                    if (nSegment == nSegments) {
                        segColor.set(c0);
                    } else {
                        segColor.set(Color.fromArgb(c0.getA(), segColor.getR() + rStep, segColor.getG() + gStep, segColor.getB() + bStep));
                    }
                } else {
                    segColor.set(Color.fromArgb(c0.getA(), segColor.getR() - rStep, segColor.getG() - gStep, segColor.getB() - bStep));
                }
            }
            nSegment++;
        }
        // The pens and the fill brush are created per call and disposed here.
        backgroundBrushX.dispose();
        backgroundBrushY.dispose();
        if (axisMajorPen != null) {
            axisMajorPen.dispose();
        }
        clipFillBrush.dispose();
        return nSegments;
    }

    /**
     * Draws one edge from the previous point to the current one, then the marker and a pending
     * label for the previous point. It returns false only in hit-test mode, when the line, fill or
     * marker is hit; otherwise it returns true.
     */
    private boolean processSegment(SegmentContext segment) {
        boolean result = true;
        boolean repaintMode = segment.context.hitTest;
        if (!segment.skipDraw) {
            segment.context.setCurrentItem(segment.seriesIndex, segment.pointIndex);
            // The fill is the triangle between the edge and the center, so consecutive segments
            // build up the filled area.
            if (isFillArea()) {
                Point[] coords = Point.createArray(3);
                coords[0].setX(segment.prevX);
                coords[0].setY(segment.prevY);
                coords[1].setX(segment.x);
                coords[1].setY(segment.y);
                coords[2].setX(segment.centerX);
                coords[2].setY(segment.centerY);
                segment.context.graphics.drawPolygon(segment.context.getFillBrush(segment.series), null, coords);
            }
            if (isShowLines()) {
                segment.context.graphics.drawLine(segment.context.getLinePen(segment.series), segment.prevX, segment.prevY, segment.x, segment.y);
            }
            // A line or fill hit records the previous point as the hit and sets resultFlag, then
            // clears the hit so that the marker test below starts fresh.
            if (repaintMode && segment.context.isHit()) {
                result = false;
                segment.lastSeriesIndex = segment.seriesIndex;
                segment.lastPointIndex = segment.prevIndex;
                segment.resultFlag = true;
                segment.context.clearHit();
            }
        }
        int index = segment.pointIndex;
        int offset = 0;
        int step;
        // A negative markerStep shifts the test. For example, -3 gives step 3 and index pointIndex
        // + 2, so segments with pointIndex 1, 4, 7 pass. A positive step below 1 is raised to 1,
        // which puts a marker on every segment.
        if (segment.series.markerStep < 0) {
            step = -segment.series.markerStep;
            index += step - 1;
        } else {
            step = MathHelper.atLeast(segment.series.markerStep, (short) 1);
        }
        // The test uses the segment's pointIndex, but the marker is placed at the previous point's
        // coordinates; shape 0 draws no marker.
        if (segment.series.markerShape != 0 && index % step == 0) {
            segment.context.setCurrentItem(segment.seriesIndex, segment.prevIndex);
            segment.context.drawMarker(segment.series, new Point(segment.prevX, segment.prevY));
            // A marker hit overrides a line hit: resultFlag becomes false, and the method returns
            // before any label is queued.
            if (repaintMode && segment.context.isHit()) {
                segment.resultFlag = false;
                segment.lastSeriesIndex = segment.seriesIndex;
                segment.lastPointIndex = segment.prevIndex;
                return false;
            }
        }
        // Hit testing queues no labels, and the result is false if the line was hit.
        if (repaintMode) {
            if (result) {
                offset = 1;
            }
        } else {
            segment.context.graphics.setClip(null);
            // prevIndex -1 marks a segment with no previous point, so no label is queued for it.
            if (segment.series.pointLabels.visible && segment.prevIndex != -1) {
                PendingLabel label = new PendingLabel();
                label.series = segment.series;
                label.pointIndex = segment.prevIndex;
                label.seriesIndex = segment.seriesIndex;
                label.labelPosition.setLocation(segment.prevX, segment.prevY);
                segment.labels.add(label);
            }
            offset = 1;
        }
        return offset != 0;
    }

    /**
     * Draws a queued label only when the ambient is a Chart. A format string is expanded by the
     * chart; otherwise the raw value is divided by its Y scale unit, so 2500 with unit 1000 is
     * formatted as 2.5.
     */
    private void drawLabel(PaintContext context, PendingLabel pendingLabel) {
        context.setCurrentItem(pendingLabel.seriesIndex, pendingLabel.pointIndex);
        ElementAttributes params2 = pendingLabel.series;
        Chart chart = this.ambient instanceof Chart ? (Chart) this.ambient : null;
        if (chart != null) {
            String text = null;
            if (params2.pointLabels.format != null) {
                text = chart.formatText(params2.pointLabels.format, 4, params2.seriesIndex, pendingLabel.pointIndex, 0);
            } else {
                double val0 = context.dataInfo.data.getValues().getValue(params2.seriesIndex, pendingLabel.pointIndex);
                double scale = params2.axisY.findScale(val0).getScaleUnit();
                text = params2.axisY.getDataFormat().format(val0 / scale);
            }
            TextStyle style = params2.pointLabels.getTextStyle();
            String txt = context.formatPointLabel(params2.axisY, text, params2.seriesIndex, pendingLabel.pointIndex);
            context.drawPointLabel(params2, style.alignment, style.lineAlignment, txt, pendingLabel.labelPosition.copy());
        }
    }

    /**
     * Horizontal anchor: 1 at exactly 90° and 270°, 0 for angles below 90 or above 270, and 2 in
     * between. The vertical anchor is 2 from 180° on and 0 otherwise.
     */
    private static void drawAxisLabel(PaintContext context, int nSegments, ILabelCollection labels, int nLabels, Font labelFont, Color labelColor, int currX, int currY, double angle, int nSegment) {
        AxisX ax = context.axes.axisX;
        int anchor = angle == 270.0d || angle == 90.0d ? 1 : (angle < 90.0d || angle > 270.0d) ? 0 : 2;
        int ay = angle >= 180.0d ? 2 : 0;
        TextElement label = new TextElement(labelColor.copy(), anchor, ay);
        String indexStr = null;
        // Text comes from the label collection when it has items; otherwise it is built from the
        // segment number.
        if (nLabels != 0) {
            indexStr = labels.getItem(nSegment);
        } else if (context.dataInfo.reversed) {
            // With reversed data, text is the segment's angle: segment 2 of 8 reads as the
            // formatted 90 followed by a degree sign.
            indexStr = com.belnevo.sfxnet.System.String.concat((Object) ax.getLabelsFormat().format((nSegment * 360.0d) / nSegments), (Object) "°");
        } else {
            // An auto step numbers segments from 1, while a manual step labels segment n with n
            // times the step, starting at 0.
            indexStr = ax.getLabelsFormat().format(ax.getScale().isAutoStep() ? nSegment + 1 : nSegment * ax.getScale().getStep());
        }
        String txt = context.formatAxisLabel(ax, indexStr);
        label.draw(context.graphics, labelFont, txt, new Point(currX, currY));
        label.dispose();
    }

    /**
     * Draws the value rings and labels along the 270° spoke. Returns false only for an empty Y
     * range, which stops buildLogicalItems.
     */
    private boolean drawValueAxis(PaintContext context, int centerX, int centerY, int xradius, int yradius, double eachAngle0, int nSegments, boolean radialGrid) {
        AxisY ay = context.axes.axisY;
        AxisScale axisScale = (AxisScale) ay.getScales().get(0);
        Axis.DoubleRange range = new Axis.DoubleRange(0.0d, 0.0d);
        ay.getRange(range);
        double minY = range.min;
        double maxY = range.max;
        if (minY >= maxY) {
            return false;
        }
        long flags = ay.getAxisStyle();
        // Axis style bit 64, or skipBackground, skips all drawing but still counts as success.
        if ((flags & 64) != 0 || context.skipBackground) {
            return true;
        }
        if (axisScale.isAutoStep()) {
            // An auto step is recomputed against the available radius.
            ay.recalculateStep(context.dataInfo, context.graphics, yradius);
        }
        double step = axisScale.getStep();
        boolean drawLabels = (flags & 1) == 0;
        // A step that is not positive draws no rings or labels.
        if (step > 0.0d) {
            ValueFormat yFormat = ay.getLabelsFormat();
            Font font = ay.getFont();
            boolean renderGray = context.hasRenderFlag(512);
            ILabelCollection labels = ay.getLabels();
            int nLabels = labels.getCount();
            Color labelColor = (renderGray ? Color.black() : ay.getTextColor()).copy();
            GridLine yMinorGrid = ay.getGrids().getMajor();
            boolean yMinorGridOn = yMinorGrid.isVisible();
            CanvasBrush minorPen = yMinorGrid.createPen(this.ambient.getColor(4).copy());
            TextElement label = new TextElement(labelColor.copy(), 0, 0);
            // Rings start one step above minY. Min 0, max 100, step 25 and radius 200 give rings
            // at r 50, 100, 150 and 200.
            double y = minY + step;
            // Same scale as sk in buildLogicalItems, so the rings line up with the plotted values.
            double skY = xradius / (maxY - minY);
            String text = yFormat.format(maxY);
            // The height of the formatted maximum centers every label vertically on its tick.
            Size szText = context.graphics.measureString(text, font, 0, false).getSize();
            int labelHeight = szText.getHeight();
            int prevX = 0;
            int prevY = 0;
            while (y <= maxY) {
                int r = (int) ((y - minY) * skY);
                // A ring within 4 px of the outer edge, where the background outline lies, gets no
                // grid line, and the grid stays off for the rest of this call.
                if (MathHelper.absInt(r - xradius) < 4) {
                    yMinorGridOn = false;
                }
                if (yMinorGridOn && radialGrid) {
                    context.graphics.drawEllipse(null, minorPen, centerX - r, centerY - r, r * 2, r * 2);
                }
                double angle = 270.0d;
                int nSegment = 0;
                // Vertex 0, on the 270° spoke, carries the label and tick; further vertices draw
                // the polygon ring's edges, and nSegments+1 vertices bring it back to the start.
                // Circular mode, or a grid that is off, stops after vertex 0.
                while (nSegment <= nSegments) {
                    MathUtil.RotationIntPoint crP = new MathUtil.RotationIntPoint(angle, r, r, centerX, centerY, 0, 0);
                    MathUtil.rotatePoint(crP);
                    int currX = crP.x;
                    int currY = crP.y;
                    if (nSegment != 0) {
                        if (!yMinorGridOn || radialGrid) {
                            break;
                        }
                        context.graphics.drawLine(minorPen, prevX, prevY, currX, currY);
                    } else {
                        if (drawLabels) {
                            String indexStr = null;
                            if (nLabels != 0) {
                                // Index into the label collection: 0.1 is added before flooring to
                                // absorb rounding, so a value of 50 with label step 25 picks item
                                // 2 even if the division yields 1.9999.
                                int nLabel = (int) MathUtil.floorTolerant(((y - minY) / ChartDateValue.toDouble(axisScale.getLabelStep())) + 0.1d);
                                indexStr = labels.getItem(nLabel);
                            } else {
                                indexStr = yFormat.format(y);
                            }
                            String txt = context.formatAxisLabel(ay, indexStr);
                            // Labels sit 4 px right of the spoke, level with the small tick drawn
                            // below.
                            label.draw(context.graphics, font, txt, new Point(currX + 4, (currY - (labelHeight / 2))));
                        }
                        context.graphics.drawLine(minorPen, currX - 2, currY, currX + 2, currY);
                    }
                    angle += eachAngle0;
                    prevX = currX;
                    prevY = currY;
                    nSegment++;
                }
                y += step;
            }
            label.dispose();
            minorPen.dispose();
        }
        return true;
    }

    /**
     * Invalidates the ambient with a fixed mask after every option change; with no ambient,
     * nothing happens.
     */
    private void notifyChanged() {
        if (this.ambient != null) {
            this.ambient.invalidate(16810016);
        }
    }

    /**
     * Each reset method passes the word, with only its own bit at the default, through
     * onResetValue at that option's index, then notifies.
     */
    public void disableCircular() {
        this.m_flags = ((Integer) this.propertyStore.onResetValue(3, Integer.valueOf(this.m_flags & (-5)))).intValue();
        notifyChanged();
    }

    public void enableClockwise() {
        this.m_flags = ((Integer) this.propertyStore.onResetValue(5, Integer.valueOf(this.m_flags | 32))).intValue();
        notifyChanged();
    }

    public void enableClosed() {
        this.m_flags = ((Integer) this.propertyStore.onResetValue(4, Integer.valueOf(this.m_flags | 8))).intValue();
        notifyChanged();
    }

    private void resetPropertyStore() {
        this.propertyStore.reset();
    }

    public void disableFillArea() {
        this.m_flags = ((Integer) this.propertyStore.onResetValue(2, Integer.valueOf(this.m_flags & (-3)))).intValue();
        notifyChanged();
    }

    /**
     * Resets the whole word to its default through index 0, in one store call.
     */
    public void resetDefaults() {
        this.m_flags = ((Integer) this.propertyStore.onResetValue(0, Integer.valueOf(41))).intValue();
        notifyChanged();
    }

    public void disableShadows() {
        this.m_flags = ((Integer) this.propertyStore.onResetValue(6, Integer.valueOf(this.m_flags & (-17)))).intValue();
        notifyChanged();
    }

    public void enableShowLines() {
        this.m_flags = ((Integer) this.propertyStore.onResetValue(1, Integer.valueOf(this.m_flags | 1))).intValue();
        notifyChanged();
    }

    /**
     * The store reports its result flag and default through getters after apply; they are copied
     * onto the entry for applyValues.
     */
    private void applyEntry(PropertyEntry pE) {
        this.propertyStore.apply(pE.source, pE.level, pE.index);
        pE.resultFlag = this.propertyStore.getResultFlag();
        pE.resultDefault = this.propertyStore.getResultDefault();
    }

    private void applyStoreEntry(ChartItem item, int surfaceFlag, int level, boolean checkOnly) {
        this.propertyStore.applyTo(item, surfaceFlag, level);
    }

    /**
     * Mirrors loadProperties. Style bit 2 writes each option as a boolean, each gated by canWrite
     * on its own index; otherwise one "Flags" integer is written, gated by index 0.
     */
    private void saveProperties(IPersistWriter writer) {
        PropertyManager.PropertyState state = createEmptyBuilder();
        if (state == null) {
            this.propertyStore.beginWrite(writer);
            boolean oldFormat = (writer.getStyle() & 2) != 0;
            if (oldFormat) {
                if (this.propertyStore.canWrite(writer, 1)) {
                    writer.write("ShowLines", isShowLines());
                }
                if (this.propertyStore.canWrite(writer, 2)) {
                    writer.write("FillArea", isFillArea());
                }
                if (this.propertyStore.canWrite(writer, 3)) {
                    writer.write("Circular", isCircular());
                }
                if (this.propertyStore.canWrite(writer, 4)) {
                    writer.write("Closed", isClosed());
                }
                if (this.propertyStore.canWrite(writer, 5)) {
                    writer.write("Clockwise", isClockwise());
                }
                if (this.propertyStore.canWrite(writer, 6)) {
                    writer.write("Shadows", isShadows());
                    return;
                }
                return;
            }
            if (this.propertyStore.canWrite(writer, 0)) {
                writer.write("Flags", this.m_flags, Type.typeOf(RadarFlags.Underlying.class));
            }
        }
    }

    // 41 = ShowLines | Closed | Clockwise
    private void initDefaultFlags() {
        this.m_flags = 41;
    }

    /**
     * flag ^ -1 is the complement, so clearing 8 from 41 gives 33. The new word is stored through
     * index 0 even after the caller went through its option's own index.
     */
    private void setFlag(int flag, boolean set) {
        int result;
        if (set) {
            result = flag | this.m_flags;
        } else {
            result = this.m_flags & (flag ^ (-1));
        }
        this.m_flags = ((Integer) this.propertyStore.onSetValue(Integer.valueOf(result), 0)).intValue();
        notifyChanged();
    }

    /**
     * These helpers ask the store whether an option's index was explicitly set.
     */
    private boolean isCircularSet() {
        return this.propertyStore.isSet(3);
    }

    private boolean isClockwiseSet() {
        return this.propertyStore.isSet(5);
    }

    private boolean isClosedSet() {
        return this.propertyStore.isSet(4);
    }

    private boolean isFillAreaSet() {
        return this.propertyStore.isSet(2);
    }

    private boolean isFlagsSet() {
        return this.propertyStore.isSet(0);
    }

    private boolean isShadowsSet() {
        return this.propertyStore.isSet(6);
    }

    private boolean isShowLinesSet() {
        return this.propertyStore.isSet(1);
    }

    /**
     * Persistence goes through loadProperties and saveProperties, which choose the layout from the
     * reader's or writer's style bits.
     */
    @Override
    public void readFrom(IPersistReader reader) {
        loadProperties(reader);
    }

    @Override
    public void writeTo(IPersistWriter writer) {
        saveProperties(writer);
    }

    @Override
    public void clearValues() {
        clearPropertyStore();
    }

    @Override
    public void resetValues() {
        resetPropertyStore();
    }

    /**
     * Copies the arguments into a PropertyEntry, lets the store apply them, then copies the result
     * flag and default back into the caller's arguments.
     */
    @Override
    public void applyValues(IPropertyManagerContainer.PropertyManagerArgs pMA) {
        PropertyEntry ref = new PropertyEntry(pMA.source, pMA.level, pMA.index, pMA.initialFlag, pMA.resultFlag, pMA.resultDefault);
        applyEntry(ref);
        pMA.resultFlag = ref.getResultFlag();
        pMA.resultDefault = ref.getResultDefault();
    }

    @Override
    public void applyValuesTo(ChartItem item, int surfaceFlag, int level, boolean checkOnly) {
        applyStoreEntry(item, surfaceFlag, level, checkOnly);
    }

    @Override
    public String ToString() {
        return "Radar / Polar";
    }

    /**
     * Shares the ambient reference, copies the flag word, and copies the source store's contents
     * into this store.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
        super._shallowCopyFrom((Radar) from);
        this.ambient = ((Radar) from).ambient;
        this.m_flags = ((Radar) from).m_flags;
        this.propertyStore.copyFrom(((Radar) from).propertyStore);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        initPropertyStore();
    }

    public void initPropertyStore() {
        this.propertyStore = new PropertyManager();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }

    /**
     * Store indices, equal to positions in propertyNames. They differ from the bit values in
     * m_flags: Closed is index 4 but bit 8.
     */
    static final class FlagIndex extends com.belnevo.sfxnet.System.Object {
        public static final int Flags = 0;
        public static final int ShowLines = 1;
        public static final int FillArea = 2;
        public static final int Circular = 3;
        public static final int Closed = 4;
        public static final int Clockwise = 5;
        public static final int Shadows = 6;

        private FlagIndex() {
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    /**
     * Bundles a segment's inputs for processSegment. lastSeriesIndex, lastPointIndex and
     * resultFlag go in as the running hit state and come back updated, and the caller copies them
     * out after each call.
     */
    static class SegmentContext {
        public PaintContext context = null;
        public ElementAttributes series = null;
        public List<PendingLabel> labels = null;
        public int prevX = 0;
        public int prevY = 0;
        public int x = 0;
        public int y = 0;
        public int seriesIndex = 0;
        public int pointIndex = 0;
        /**
         * The point whose marker and label this segment handles; -1 queues no label.
         */
        public int prevIndex = 0;
        /**
         * When true, no line or fill is drawn and no line hit is tested, but the marker and label
         * are still handled.
         */
        public boolean skipDraw = false;
        public int centerX = 0;
        public int centerY = 0;
        public int lastSeriesIndex = 0;
        public int lastPointIndex = 0;
        public boolean resultFlag = false;

        private SegmentContext(PaintContext context, ElementAttributes series, List<PendingLabel> labels, int prevX, int prevY, int x, int y, int seriesIndex, int pointIndex, int prevIndex, boolean skipDraw, int centerX, int centerY, int lastSeriesIndex, int lastPointIndex, boolean resultFlag) {
            this.context = context;
            this.series = series;
            this.labels = labels;
            this.prevX = prevX;
            this.prevY = prevY;
            this.x = x;
            this.y = y;
            this.seriesIndex = seriesIndex;
            this.pointIndex = pointIndex;
            this.prevIndex = prevIndex;
            this.skipDraw = skipDraw;
            this.centerX = centerX;
            this.centerY = centerY;
            this.lastSeriesIndex = lastSeriesIndex;
            this.lastPointIndex = lastPointIndex;
            this.resultFlag = resultFlag;
        }

        public int getLastSeriesIndex() {
            return this.lastSeriesIndex;
        }

        public int getLastPointIndex() {
            return this.lastPointIndex;
        }

        public boolean isResultFlag() {
            return this.resultFlag;
        }
    }

    /**
     * Carries the apply arguments into applyEntry and the store's result flag and default back
     * out.
     */
    static class PropertyEntry {
        public DataItem source = null;
        public int level = 0;
        public int index = 0;
        public boolean initialFlag = false;
        public boolean resultFlag = false;
        public boolean resultDefault = false;

        private PropertyEntry(DataItem source, int level, int index, boolean initialFlag, boolean resultFlag, boolean resultDefault) {
            this.source = source;
            this.level = level;
            this.index = index;
            this.initialFlag = initialFlag;
            this.resultFlag = resultFlag;
            this.resultDefault = resultDefault;
        }

        public boolean getResultFlag() {
            return this.resultFlag;
        }

        public boolean getResultDefault() {
            return this.resultDefault;
        }
    }

    /**
     * A label recorded during the series walk with its series, point and rim position, and drawn
     * later by drawLabel.
     */
    static class PendingLabel extends com.belnevo.sfxnet.System.Object {
        public ElementAttributes series = null;
        public int pointIndex = 0;
        public Point labelPosition = new Point();
        public int seriesIndex = 0;

        public PendingLabel() {
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
            super._shallowCopyFrom((PendingLabel) from);
            this.series = ((PendingLabel) from).series;
            this.pointIndex = ((PendingLabel) from).pointIndex;
            // The position is copied into this label's own Point rather than sharing the source's
            // instance.
            this.labelPosition.set(((PendingLabel) from).labelPosition);
            this.seriesIndex = ((PendingLabel) from).seriesIndex;
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            // Gives the label a fresh Point instead of keeping the previous one.
            resetLabelPosition();
        }

        public void resetLabelPosition() {
            this.labelPosition = new Point();
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }
}
