/*
 * Draws a radar (polar) chart gallery and hit-tests it. filter reserves room for the X-axis labels
 * and finds the center and radii. drawGridLines then paints the background, sector shading, spokes
 * and category labels, and drawAxis adds value rings and scale labels. After that filter walks
 * each visible series point by point, turning each value into a radius along an advancing angle,
 * and hands every segment to processMark, which fills, strokes, draws markers and reports hits
 * back through MarkContext's out fields. Six boolean options share one flags bit set, which the
 * setters change, persist and Java serialization save, and which the drawing code reads on every
 * pass.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.AngleMath;
import com.belnevo.pelvorix.desktop.internal.Appearance;
import com.belnevo.pelvorix.desktop.internal.Axis;
import com.belnevo.pelvorix.desktop.internal.AxisLabel;
import com.belnevo.pelvorix.desktop.internal.AxisStyles;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartContext;
import com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.ChartStyles;
import com.belnevo.pelvorix.desktop.internal.DataValues;
import com.belnevo.pelvorix.desktop.internal.GridLine;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintMarkFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.MarkerShape;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.pelvorix.desktop.internal.RichTextPainter;
import com.belnevo.pelvorix.desktop.internal.Scrollable;
import com.belnevo.pelvorix.desktop.internal.ValueFormat;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds only the option bits and an owner reference; everything filter draws with comes from the
 * ChartElement4 in its arguments.
 */
public final class Radar extends com.belnevo.sfxnet.System.Object implements IGalleryType, Scrollable, Appearance, IPersistable, Serializable
{
    /**
     * Option bit set: the constructor fills it with RadarFlags.Default through initFlags, while
     * resetFlags replaces it with an empty value.
     */
    private RadarFlags.Underlying flags = new RadarFlags.Underlying();
    /**
     * Receives repaint requests when an option changes; null until setOwner or setOwnerObject
     * runs, and setters then change bits without repainting.
     */
    private ChartContext owner;
    /**
     * Fixed version number so streams written by writeObject keep matching this class.
     */
    private static final long serialVersionUID = -698916247L;

    /**
     * Starts with no owner and the default option bits.
     */
    public Radar()
    {
        this.owner = ((ChartContext) null);
        initFlags();
    }

    /**
     * Each getter ANDs its single bit out of flags and reports whether the result is nonzero, so
     * the other bits never affect it.
     */
    public com.belnevo.sfxnet.System.Boolean getShowLines()
    {
        return RadarFlags.Underlying.notEqual(RadarFlags.Underlying.bitAnd(this.flags, RadarFlags.ShowLines.mUnderlyingValue), new RadarFlags.Underlying(0));
    }

    /**
     * Each setter goes through setFlag, which also repaints the owner when one is attached.
     */
    public void setShowLines(com.belnevo.sfxnet.System.Boolean value)
    {
        setFlag(RadarFlags.ShowLines.mUnderlyingValue.copy(), value.copy());
    }

    /**
     * When set, processMark fills the triangle between every segment and the center.
     */
    public com.belnevo.sfxnet.System.Boolean getFillArea()
    {
        return RadarFlags.Underlying.notEqual(RadarFlags.Underlying.bitAnd(this.flags, RadarFlags.FillArea.mUnderlyingValue), new RadarFlags.Underlying(0));
    }

    public void setFillArea(com.belnevo.sfxnet.System.Boolean value)
    {
        setFlag(RadarFlags.FillArea.mUnderlyingValue.copy(), value.copy());
    }

    /**
     * When set, the outline and shading use an ellipse and pie slices, and drawAxis draws value
     * rings as ellipses instead of polygons.
     */
    public com.belnevo.sfxnet.System.Boolean getCircular()
    {
        return RadarFlags.Underlying.notEqual(RadarFlags.Underlying.bitAnd(this.flags, RadarFlags.Circular.mUnderlyingValue), new RadarFlags.Underlying(0));
    }

    public void setCircular(com.belnevo.sfxnet.System.Boolean value)
    {
        setFlag(RadarFlags.Circular.mUnderlyingValue.copy(), value.copy());
    }

    /**
     * Read in filter to decide whether the last point joins back to the first point and whether
     * point 0's marker is drawn again.
     */
    public com.belnevo.sfxnet.System.Boolean getClosed()
    {
        return RadarFlags.Underlying.notEqual(RadarFlags.Underlying.bitAnd(this.flags, RadarFlags.Closed.mUnderlyingValue), new RadarFlags.Underlying(0));
    }

    public void setClosed(com.belnevo.sfxnet.System.Boolean value)
    {
        setFlag(RadarFlags.Closed.mUnderlyingValue.copy(), value.copy());
    }

    /**
     * drawGridLines honours this only when the background is not fully transparent and the chart
     * is not monochrome.
     */
    public com.belnevo.sfxnet.System.Boolean getShadows()
    {
        return RadarFlags.Underlying.notEqual(RadarFlags.Underlying.bitAnd(this.flags, RadarFlags.Shadows.mUnderlyingValue), new RadarFlags.Underlying(0));
    }

    public void setShadows(com.belnevo.sfxnet.System.Boolean value)
    {
        setFlag(RadarFlags.Shadows.mUnderlyingValue.copy(), value.copy());
    }

    /**
     * When clear, filter negates the step angle and, with X data, the X values, so points advance
     * the other way round.
     */
    public com.belnevo.sfxnet.System.Boolean getClockwise()
    {
        return RadarFlags.Underlying.notEqual(RadarFlags.Underlying.bitAnd(this.flags, RadarFlags.Clockwise.mUnderlyingValue), new RadarFlags.Underlying(0));
    }

    public void setClockwise(com.belnevo.sfxnet.System.Boolean value)
    {
        setFlag(RadarFlags.Clockwise.mUnderlyingValue.copy(), value.copy());
    }

    /**
     * Restores the default option bits; setAttribute also calls this for attribute code 2.
     */
    private void initFlags()
    {
        this.flags.set(RadarFlags.Default.mUnderlyingValue);
    }

    /**
     * Two persistence paths: with the User flag each option is handled as a separate named value,
     * otherwise the whole bit set goes through persistValue as one unnamed value with
     * RadarFlags.Default as its default.
     */
    public void persist(com.belnevo.sfxnet.System.Boolean mode, PersistenceContext context)
    {
        if (PersFlags.Underlying.notEqual(PersFlags.Underlying.bitAnd(context.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
        {
            // User persistence stores each option as a separate named value.
            UInt32 value = UInt32.valueOf(RadarFlags.Underlying.toUInt32(this.flags)).copy();
            // Each call takes the running value and one bit mask, and its result feeds the next
            // call, so the six options are merged in order into one 32-bit value; the first
            // boolean differs per option and is true for ShowLines, Closed and Clockwise.
            value.set(ChartDrawingHelper.computeRangeFlag(context, new com.belnevo.sfxnet.System.String("ShowLines"), value.copy(), new UInt32(1L), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true)));
            value.set(ChartDrawingHelper.computeRangeFlag(context, new com.belnevo.sfxnet.System.String("FillArea"), value.copy(), new UInt32(2L), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true)));
            value.set(ChartDrawingHelper.computeRangeFlag(context, new com.belnevo.sfxnet.System.String("Circular"), value.copy(), new UInt32(4L), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true)));
            value.set(ChartDrawingHelper.computeRangeFlag(context, new com.belnevo.sfxnet.System.String("Closed"), value.copy(), new UInt32(8L), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true)));
            value.set(ChartDrawingHelper.computeRangeFlag(context, new com.belnevo.sfxnet.System.String("Clockwise"), value.copy(), new UInt32(32L), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true)));
            value.set(ChartDrawingHelper.computeRangeFlag(context, new com.belnevo.sfxnet.System.String("Shadows"), value.copy(), new UInt32(16L), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true)));
            // The merged unsigned value goes through Int32 to rebuild flags, and this assignment
            // happens whatever mode is.
            this.flags.set(RadarFlags.Underlying.fromInt32(Int32.fromUInt32(value)));
        }
        else
            this.flags.set((RadarFlags.Underlying) context.persistValue(((com.belnevo.sfxnet.System.String) null), this.flags.copy(), RadarFlags.Default.mUnderlyingValue.copy()));
    }

    /**
     * Does nothing, so option bits survive; only resetFlags clears them and only initFlags
     * restores the defaults.
     */
    public void reset()
    {
    }

    /**
     * Returns 1 for every index.
     */
    public Int32 getItem(Int32 index)
    {
        return new Int32(1);
    }

    /**
     * The index is ignored: every index gets the same combination of Marker, NoCluster, NeedPen,
     * Connected, XY, No3D and NoCrossTab.
     */
    public GalleryProp.Underlying getProp(Int32 index)
    {
        GalleryProp.Underlying props = GalleryProp.Marker.mUnderlyingValue;
        props = GalleryProp.Underlying.bitOr(props, GalleryProp.NoCluster.mUnderlyingValue);
        props = GalleryProp.Underlying.bitOr(props, GalleryProp.NeedPen.mUnderlyingValue);
        props = GalleryProp.Underlying.bitOr(props, GalleryProp.Connected.mUnderlyingValue);
        props = GalleryProp.Underlying.bitOr(props, GalleryProp.XY.mUnderlyingValue);
        props = GalleryProp.Underlying.bitOr(props, GalleryProp.No3D.mUnderlyingValue);
        props = GalleryProp.Underlying.bitOr(props, GalleryProp.NoCrossTab.mUnderlyingValue);
        return props;
    }

    /**
     * Attribute code 2 restores the default flags and code 7 forwards value to
     * Chart.getPointAttributes with the default gallery; every other code, and code 2 too, returns
     * null.
     */
    public com.belnevo.sfxnet.System.Object setAttribute(Int32 index, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object value, ChartElement4 context)
    {
        switch (attribute.mValue)
        {
            case 2:
                initFlags();
                break;
            case 7:
                return Chart.getPointAttributes(Chart.DefaultGallery.copy(), value);
            default:
                break;
        }
        return ((com.belnevo.sfxnet.System.Object) null);
    }

    /**
     * Single pass that both paints and hit-tests. It sets row to 1 and column to 0, lays out the
     * radar, draws grid and value axis, then plots each series. If drawAxis reports an empty value
     * range it returns before plotting anything.
     */
    public void filter(IGalleryType.GalleryArgs args)
    {
        args.row = new Int32(1);
        args.column = new Int32(0);
        // Points per series; with an automatic step it also sets the number of spokes.
        Int32 pointCount = args.owner.data.getSpacing().copy();
        Bounds bounds = args.owner.plotArea.copy();
        if (args.owner.axisX.isVisible().mValue)
        {
            // Shrinks the plot area so the axis labels fit around the radar.
            Size labelSize = new Size();
            AxisLabel labels = args.owner.axisX.getLabels();
            // With explicit labels the reserved size comes from arranging them; otherwise the
            // point count is formatted and measured as a sample label, so with 12 points the text
            // 12 is measured.
            if (Int32.notEqual(labels.getCount().copy(), new Int32(0)).mValue)
            {
                com.belnevo.sfxnet.System.Boolean fits = new com.belnevo.sfxnet.System.Boolean(false);
                AxisLabel.ArrangeArgs arrangeArgs = new AxisLabel.ArrangeArgs(args.owner.graphics, args.owner.axisX.getFont(), new com.belnevo.sfxnet.System.Boolean(false), fits);
                Size arrangedSize = labels.arrange(arrangeArgs).getSize();
                fits.set(arrangeArgs.handled);
                labelSize.set(arrangedSize);
            }
            else
            {
                com.belnevo.sfxnet.System.String text = com.belnevo.sfxnet.System.String.format(args.owner.culture, new com.belnevo.sfxnet.System.String("{0}"), new com.belnevo.sfxnet.System.Object[] { pointCount });
                labelSize.set(args.owner.graphics.measureString(text, args.owner.axisX.getFont()).toSize());
            }
            // Negative amounts shrink the rectangle by the label size, keeping labels drawn at the
            // rim inside the plot area.
            bounds.inflate(Int32.negate(labelSize.getWidth()).copy(), Int32.negate(labelSize.getHeight()).copy());
        }
        Int32 radiusX = new Int32(0);
        Int32 radiusY = new Int32(0);
        Int32 centerX = new Int32(0);
        Int32 centerY = new Int32(0);
        // layoutPanelRects writes the panel rectangle, center and half sizes back into
        // layoutParams, and they are read out below.
        ChartDrawingHelper.PanelLayoutParams layoutParams = new ChartDrawingHelper.PanelLayoutParams(bounds, centerX, centerY, radiusX, radiusY, new com.belnevo.sfxnet.System.Boolean(true));
        ChartDrawingHelper.layoutPanelRects(layoutParams);
        bounds.set(layoutParams.panelRect);
        centerX.set(layoutParams.centerX);
        centerY.set(layoutParams.centerY);
        radiusX.set(layoutParams.halfWidth);
        radiusY.set(layoutParams.halfHeight);
        // Radii are clamped to at least 1, so the value-to-pixel scale below never becomes zero
        // even when the plot area collapses.
        radiusX.set(IntOps.max(radiusX.copy(), new Int32(1)));
        radiusY.set(IntOps.max(radiusY.copy(), new Int32(1)));
        // With UseXData each point's angle comes from its X value; otherwise points are spaced
        // evenly by stepAngle.
        com.belnevo.sfxnet.System.Boolean useXData = PaintMarkFlags.Underlying.notEqual(PaintMarkFlags.Underlying.bitAnd(args.owner.paintFlags, PaintMarkFlags.UseXData.mUnderlyingValue), new PaintMarkFlags.Underlying(0)).copy();
        com.belnevo.sfxnet.System.Double stepAngle = new com.belnevo.sfxnet.System.Double(0.0D);
        // Automatic step is 45 degrees with X data, otherwise 360 divided by the point count, so 8
        // points give 45 and 5 points give 72; a manual step uses the axis step as is.
        if (args.owner.axisX.isAutoStep().mValue)
            if (useXData.mValue)
                stepAngle = new com.belnevo.sfxnet.System.Double(45.0D);
            else
                stepAngle.set(com.belnevo.sfxnet.System.Double.divide(new com.belnevo.sfxnet.System.Double(360.0D), com.belnevo.sfxnet.System.Double.fromInt32(pointCount)));
        else
            stepAngle.set(args.owner.axisX.getStep());
        // Negating the step makes both the grid and the points run in the opposite direction.
        if (com.belnevo.sfxnet.System.Boolean.not(getClockwise()).mValue)
            stepAngle.set(com.belnevo.sfxnet.System.Double.negate(stepAngle));
        // drawGridLines returns the sector count, which drawAxis needs to join its polygonal
        // rings.
        Int32 sectors = drawGridLines(args.owner, centerX.copy(), centerY.copy(), radiusX.copy(), radiusY.copy(), bounds.copy(), stepAngle.copy()).copy();
        // drawAxis returns false when min is not below max; plotting stops because the scale below
        // divides by max minus min.
        if (com.belnevo.sfxnet.System.Boolean.not(drawAxis(args.owner, centerX.copy(), centerY.copy(), radiusX.copy(), radiusY.copy(), stepAngle.copy(), sectors.copy(), getCircular().copy()).copy()).mValue)
            return;
        // Start angle is 0 with X data, otherwise -90 degrees, the same direction as the 270
        // degrees at which drawGridLines and drawAxis begin.
        com.belnevo.sfxnet.System.Double angle = (useXData.mValue ? new com.belnevo.sfxnet.System.Double(0.0D) : com.belnevo.sfxnet.System.Double.negate(new com.belnevo.sfxnet.System.Double(90.0D))).copy();
        // Hit state shared by all series: hitFound records that any mark reported a hit, stop ends
        // both loops, and hitSeries and hitPoint receive the hit through MarkContext.
        com.belnevo.sfxnet.System.Boolean hitFound = new com.belnevo.sfxnet.System.Boolean(false);
        com.belnevo.sfxnet.System.Boolean stop = new com.belnevo.sfxnet.System.Boolean(false);
        Int32 hitSeries = new Int32(0);
        Int32 hitPoint = new Int32(0);
        // Series run from firstSeries to lastSeries inclusive; the owner's current series is set
        // before its HideSeries attribute is checked.
        Int32 series = args.owner.firstSeries.copy();
        while (Int32.lessOrEqual(series, args.owner.lastSeries).mValue)
        {
            args.owner.currentSeries.set(series);
            args.owner.setSeries(series.copy());
            if (!args.owner.hasAttribute(AttributesFlags.HideSeries.mUnderlyingValue.copy()).mValue)
            {
                // Per-series state: previous positions link each point to the one before, first
                // positions let the last point join back, and firstIsNull records that point 0 had
                // no value.
                com.belnevo.sfxnet.System.Boolean firstIsNull = new com.belnevo.sfxnet.System.Boolean(false);
                Int32 x = new Int32(0);
                Int32 y = new Int32(0);
                Int32 previousX = new Int32(0);
                Int32 previousY = new Int32(0);
                Int32 firstX = new Int32(0);
                Int32 firstY = new Int32(0);
                com.belnevo.sfxnet.System.Double previousValue = new com.belnevo.sfxnet.System.Double(0.0D);
                com.belnevo.sfxnet.System.Double min = args.owner.min.copy();
                com.belnevo.sfxnet.System.Double max = args.owner.max.copy();
                // Pixels per data unit along the radius, built only from radiusX, so points lie on
                // a circle even when radiusY differs; a radius of 100 with min 0 and max 50 gives
                // 2.
                com.belnevo.sfxnet.System.Double scale = com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(radiusX), com.belnevo.sfxnet.System.Double.subtract(max, min)).copy();
                Int32 point = new Int32(0);
                while (Int32.lessThan(point, pointCount).mValue)
                {
                    // Loads the point and applies its attributes before owner.value and
                    // owner.xValue are read and before processMark draws with the owner's pens and
                    // fills.
                    args.owner.point.set(point);
                    args.owner.loadPoint();
                    args.owner.applyAttributes(new com.belnevo.sfxnet.System.Boolean(true));
                    // Once any hit has been found, stop becomes true at the next point, ending the
                    // loop after that point's segment when it has a value.
                    stop.set(hitFound);
                    com.belnevo.sfxnet.System.Double value = args.owner.value.copy();
                    // With X data the angle is the point's X value, negated when not clockwise;
                    // otherwise it is the running angle advanced by stepAngle.
                    if (useXData.mValue)
                        if (getClockwise().mValue)
                            angle.set(args.owner.xValue);
                        else
                            angle.set(com.belnevo.sfxnet.System.Double.negate(args.owner.xValue));
                    // normalizeAngle writes its result into the holder, which is why the angle is
                    // read back from it.
                    AngleMath.DoubleAngle angleHolder = new AngleMath.DoubleAngle(angle);
                    AngleMath.normalizeAngle(angleHolder);
                    angle.set(angleHolder.angle);
                    // An empty value adds no position; the previous point gets a closing mark,
                    // which skips fill, line and line hit test, so only its marker and label are
                    // handled.
                    if (DataValues.isEmptyValue(value.copy()).mValue)
                    {
                        // Remembered so the final segment back to the first point is processed as
                        // a closing mark.
                        if (Int32.equal(point, new Int32(0)).mValue)
                        {
                            firstIsNull = new com.belnevo.sfxnet.System.Boolean(true);
                        }
                        else if (com.belnevo.sfxnet.System.Boolean.not(DataValues.isEmptyValue(previousValue.copy())).mValue)
                        {
                            // Positional mapping: series goes into lastX, point into seriesIndex
                            // and point minus 1 into pointIndex, and processMark reports lastX and
                            // pointIndex back through outX and outY.
                            MarkContext mark = new MarkContext(args.owner, previousX, previousY, x, y, series, point, Int32.subtract(point, new Int32(1)), new com.belnevo.sfxnet.System.Boolean(true), centerX, centerY, hitSeries, hitPoint);
                            com.belnevo.sfxnet.System.Boolean result = processMark(mark).copy();
                            // The constructor keeps hitSeries and hitPoint themselves as outX and
                            // outY, so a hit written by processMark is already in them.
                            hitSeries.set(mark.outX);
                            hitPoint.set(mark.outY);
                            // processMark returns false for a hit.
                            if (com.belnevo.sfxnet.System.Boolean.not(result).mValue)
                            {
                                hitFound = new com.belnevo.sfxnet.System.Boolean(true);
                                // A marker hit clears InBetween inside processMark, so the loop
                                // stops at once; a line hit leaves InBetween set, so one more
                                // point runs, letting the marker at that segment's end take the
                                // hit.
                                if (PaintMarkFlags.Underlying.equal(PaintMarkFlags.Underlying.bitAnd(args.owner.paintFlags, PaintMarkFlags.InBetween.mUnderlyingValue), new PaintMarkFlags.Underlying(0)).mValue)
                                    stop = new com.belnevo.sfxnet.System.Boolean(true);
                                if (stop.mValue)
                                    break;
                            }
                        }
                    }
                    else
                    {
                        // Values outside min to max are not plotted, and x and y keep the last
                        // plotted position, which becomes the previous position for the next
                        // segment.
                        if ((com.belnevo.sfxnet.System.Double.lessOrEqual(value, max).mValue) && (com.belnevo.sfxnet.System.Double.greaterOrEqual(value, min).mValue))
                        {
                            // Shifted to the range start before scaling: min 10, max 60 and radius
                            // 100 give scale 2, so a value of 35 becomes 25 and lands 50 pixels
                            // from the center.
                            value = com.belnevo.sfxnet.System.Double.subtract(value, min);
                            Int32 pointRadiusX = new Int32(0);
                            Int32 pointRadiusY = new Int32(0);
                            pointRadiusX.set(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(value, scale)));
                            pointRadiusY.set(pointRadiusX);
                            // computeRoundedOffsets turns the angle and radius into a pixel
                            // position around the center, returned in roundedX and roundedY.
                            AngleMath.RoundedTransform polarPoint = new AngleMath.RoundedTransform(angle, pointRadiusX, pointRadiusY, centerX, centerY, x, y);
                            AngleMath.computeRoundedOffsets(polarPoint);
                            x.set(polarPoint.roundedX);
                            y.set(polarPoint.roundedY);
                            // A segment from the previous point is drawn only from the second
                            // point on and only when the previous value was not empty.
                            if ((Int32.notEqual(point, new Int32(0)).mValue) && (com.belnevo.sfxnet.System.Boolean.not(DataValues.isEmptyValue(previousValue.copy())).mValue))
                            {
                                MarkContext mark = new MarkContext(args.owner, previousX, previousY, x, y, series, point, Int32.subtract(point, new Int32(1)), new com.belnevo.sfxnet.System.Boolean(false), centerX, centerY, hitSeries, hitPoint);
                                com.belnevo.sfxnet.System.Boolean result = processMark(mark).copy();
                                hitSeries.set(mark.outX);
                                hitPoint.set(mark.outY);
                                if (com.belnevo.sfxnet.System.Boolean.not(result).mValue)
                                {
                                    hitFound = new com.belnevo.sfxnet.System.Boolean(true);
                                    if (PaintMarkFlags.Underlying.equal(PaintMarkFlags.Underlying.bitAnd(args.owner.paintFlags, PaintMarkFlags.InBetween.mUnderlyingValue), new PaintMarkFlags.Underlying(0)).mValue)
                                        stop = new com.belnevo.sfxnet.System.Boolean(true);
                                    if (stop.mValue)
                                        break;
                                }
                            }
                            else if (Int32.equal(point, new Int32(0)).mValue)
                            {
                                firstX.set(x);
                                firstY.set(y);
                            }
                        }
                        // Updated even for out-of-range values, so the next segment starts from
                        // the last plotted position.
                        previousX.set(x);
                        previousY.set(y);
                        if (stop.mValue)
                            break;
                    }
                    // previousValue only feeds the emptiness checks on the next point and after
                    // the loop.
                    previousValue.set(value);
                    // The angle advances for empty points too, keeping the remaining points on
                    // their own spokes.
                    angle = com.belnevo.sfxnet.System.Double.add(angle, stepAngle);
                    // endPoint runs once per point, including empty and out-of-range ones.
                    args.owner.endPoint(new Int32(0), new Int32(0));
                    Int32.increment(point);
                }
                // A stop inside the point loop also ends the series loop.
                if (stop.mValue)
                    break;
                // After the last point, the final segment runs from the last position to the first
                // one, or to itself when the radar is open; its closing flag is firstIsNull, so an
                // empty first point suppresses fill and line.
                if (com.belnevo.sfxnet.System.Boolean.not(DataValues.isEmptyValue(previousValue.copy())).mValue)
                {
                    // Clearing valueLoaded makes loadPoint reload owner.point, which still holds
                    // the last point index.
                    args.owner.valueLoaded = new com.belnevo.sfxnet.System.Boolean(false);
                    args.owner.loadPoint();
                    args.owner.applyAttributes(new com.belnevo.sfxnet.System.Boolean(true));
                    // An open radar ends on the last point instead of joining back to the first one.
                    if (com.belnevo.sfxnet.System.Boolean.not(getClosed()).mValue)
                    {
                        firstX.set(x);
                        firstY.set(y);
                    }
                    // owner.point is passed as both seriesIndex and pointIndex, so processMark's
                    // markPoint call receives false for the comparison of the two.
                    MarkContext lastMark = new MarkContext(args.owner, x, y, firstX, firstY, series, args.owner.point, args.owner.point, firstIsNull, centerX, centerY, hitSeries, hitPoint);
                    com.belnevo.sfxnet.System.Boolean lastResult = processMark(lastMark).copy();
                    hitSeries.set(lastMark.outX);
                    hitPoint.set(lastMark.outY);
                    // A hit on the final segment ends every series at once, without the InBetween
                    // check.
                    if (com.belnevo.sfxnet.System.Boolean.not(lastResult).mValue)
                    {
                        hitFound = new com.belnevo.sfxnet.System.Boolean(true);
                        break;
                    }
                    args.owner.endPoint(new Int32(0), new Int32(0));
                    // Only when drawing a closed radar with a non-empty first point: point 0 is
                    // reloaded and processed as a zero-length closing mark to draw its marker
                    // again; seriesIndex 0 always passes the marker-step test, and pointIndex -1
                    // stops processMark from adding a second label.
                    if ((com.belnevo.sfxnet.System.Boolean.not(firstIsNull).mValue) && (com.belnevo.sfxnet.System.Boolean.not(args.owner.hitTesting).mValue) && (RadarFlags.Underlying.notEqual(RadarFlags.Underlying.bitAnd(this.flags, RadarFlags.Closed.mUnderlyingValue), new RadarFlags.Underlying(0)).mValue))
                    {
                        args.owner.point = new Int32(0);
                        args.owner.valueLoaded = new com.belnevo.sfxnet.System.Boolean(false);
                        args.owner.loadPoint();
                        args.owner.applyAttributes(new com.belnevo.sfxnet.System.Boolean(true));
                        MarkContext firstMark = new MarkContext(args.owner, firstX, firstY, firstX, firstY, series, new Int32(0), Int32.negate(new Int32(1)), new com.belnevo.sfxnet.System.Boolean(true), centerX, centerY, hitSeries, hitPoint);
                        processMark(firstMark).copy();
                        hitSeries.set(firstMark.outX);
                        hitPoint.set(firstMark.outY);
                        args.owner.endPoint(new Int32(0), new Int32(0));
                    }
                }
            }
            Int32.increment(series);
        }
        // On a hit, the owner's current series and point become the hit, and row and column both
        // become 0.
        if (hitFound.mValue)
        {
            args.owner.currentSeries.set(hitSeries);
            args.owner.point.set(hitPoint);
            args.column = new Int32(0);
            args.row.set(args.column);
        }
        else
        {
            // Without a hit, markIndex moves back by pointCount minus 1, so 8 points move it back
            // by 7, and point is set to lastPoint.
            args.owner.markIndex = Int32.subtract(args.owner.markIndex, Int32.subtract(pointCount, new Int32(1)));
            args.owner.point.set(args.owner.lastPoint);
        }
    }

    /**
     * Draws background, sector shading, outline, spokes and category labels, sector by sector from
     * the start angle, and returns the sector count. points is a triangle of center, current rim
     * point and next rim point, reused for every polygonal sector.
     */
    private Int32 drawGridLines(ChartElement4 context, Int32 centerX, Int32 centerY, Int32 radiusX, Int32 radiusY, Bounds bounds, com.belnevo.sfxnet.System.Double stepAngle)
    {
        Axis axis = context.axisX;
        com.belnevo.sfxnet.System.Boolean monochrome = context.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).copy();
        PointD[] points = PointD.createArray(new Int32(3));
        points[0].setX(centerX);
        points[0].setY(centerY);
        com.belnevo.sfxnet.System.Boolean circular = getCircular().copy();
        com.belnevo.sfxnet.System.Boolean shadows = getShadows().copy();
        Color backColor = context.getBackground().copy();
        // Sector count is the ceiling of the absolute value of 360 divided by the step: 45 degrees
        // gives 8, 50 degrees gives 7.2 rounded up to 8, and -72 gives 5.
        com.belnevo.sfxnet.System.Double sectorRatio = com.belnevo.sfxnet.System.Double.divide(new com.belnevo.sfxnet.System.Double(360.0D), stepAngle).copy();
        if (com.belnevo.sfxnet.System.Double.greaterThan(new com.belnevo.sfxnet.System.Double(0.0D), sectorRatio).mValue)
            sectorRatio = com.belnevo.sfxnet.System.Double.negate(sectorRatio);
        Int32 sectors = Int32.fromDouble(IntOps.ceiling(sectorRatio.copy())).copy();
        Int32 stepR = new Int32(0);
        Int32 stepG = new Int32(0);
        Int32 stepB = new Int32(0);
        // With shadows each sector gets a slightly different shade of the background color.
        if ((shadows.mValue) && (Int32.notEqual(Int32.fromByte(backColor.getA()), new Int32(0)).mValue) && (com.belnevo.sfxnet.System.Boolean.not(monochrome).mValue))
        {
            // Integer division by sectors plus 1: red 200 with 8 sectors gives a step of 22.
            stepR.set(Int32.divide(Int32.fromByte(backColor.getR()), Int32.add(sectors, new Int32(1))));
            stepG.set(Int32.divide(Int32.fromByte(backColor.getG()), Int32.add(sectors, new Int32(1))));
            stepB.set(Int32.divide(Int32.fromByte(backColor.getB()), Int32.add(sectors, new Int32(1))));
        }
        else
        {
            // Shadows stay off for the rest of this call and every channel step is zero.
            shadows = new com.belnevo.sfxnet.System.Boolean(false);
            stepB = new Int32(0);
            stepG.set(stepB);
            stepR.set(stepG);
        }
        Brush backBrush = new SolidBrush(backColor.copy());
        Pen axisPen = context.axisX.getLine().createPen(Color.Default.copy());
        Pen valueAxisPen = context.axisY.getLine().createPen(Color.Default.copy());
        // The circular outline is drawn from the top-left of bounds with twice the radii; the
        // background fill is skipped when shadows will paint each pie slice.
        if ((circular.mValue) && (com.belnevo.sfxnet.System.Boolean.not(context.hitTesting).mValue))
        {
            if (com.belnevo.sfxnet.System.Boolean.not(shadows).mValue)
                context.graphics.fillEllipse(backBrush, bounds.getLeft().copy(), bounds.getTop().copy(), Int32.multiply(radiusX, new Int32(2)).copy(), Int32.multiply(radiusY, new Int32(2)).copy());
            context.graphics.drawEllipse(axisPen, bounds.getLeft().copy(), bounds.getTop().copy(), Int32.multiply(radiusX, new Int32(2)).copy(), Int32.multiply(radiusY, new Int32(2)).copy());
        }
        GridLine gridLine = axis.getGrids().getMajor();
        com.belnevo.sfxnet.System.Boolean gridVisible = gridLine.getVisible().copy();
        Pen gridPen = (Pen) null;
        // gridPen stays null when major grid lines are hidden; the spoke test below then only
        // draws sector 0, which uses valueAxisPen, so the null pen is never drawn with.
        if (gridVisible.mValue)
            gridPen = context.createBrush(gridLine, ElementColor.AxesAndGridlines.mUnderlyingValue.copy());
        AxisLabel labels = axis.getLabels();
        Int32 labelCount = labels.getCount().copy();
        Int32 firstLabel = axis.getFirstLabel().copy();
        Font font = axis.getFont();
        Color textColor = (monochrome.mValue ? Color.black() : axis.getTextColor()).copy();
        // Start angle is 0 with X data, otherwise 270, matching the start used for the points and
        // the value axis.
        com.belnevo.sfxnet.System.Double angle = com.belnevo.sfxnet.System.Double.fromInt32(PaintMarkFlags.Underlying.notEqual(PaintMarkFlags.Underlying.bitAnd(context.paintFlags, PaintMarkFlags.UseXData.mUnderlyingValue), new PaintMarkFlags.Underlying(0)).mValue ? new Int32(0) : new Int32(270)).copy();
        // Automatic step labels every sector; a manual step uses the axis step truncated to an
        // integer.
        Int32 labelStep = (axis.isAutoStep().mValue ? new Int32(1) : Int32.fromDouble(axis.getStep())).copy();
        Color shadeColor = backColor.copy();
        Brush shadeBrush = backBrush;
        // Clip is cleared so labels and shading can reach outside the previous clip region.
        context.graphics.setClip(((com.belnevo.sfxnet.internal.Region) null));
        Int32 x = new Int32(0);
        Int32 y = new Int32(0);
        // First rim point; each sector then computes the next one and hands it on through x and y.
        AngleMath.RoundedTransform polarPoint = new AngleMath.RoundedTransform(angle, radiusX, radiusY, centerX, centerY, x, y);
        AngleMath.computeRoundedOffsets(polarPoint);
        x.set(polarPoint.roundedX);
        y.set(polarPoint.roundedY);
        Int32 sector = new Int32(0);
        while (Int32.lessThan(sector, sectors).mValue)
        {
            // Labels and spokes share this test: (sector + 1 + labelStep - firstLabel) mod
            // labelStep must be 0, so labelStep 2 with firstLabel 1 selects sectors 0, 2 and 4;
            // hit testing or a hidden axis turns it off.
            com.belnevo.sfxnet.System.Boolean showLabel = new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(context.hitTesting).mValue && axis.isVisible().mValue && Int32.equal(Int32.modulo(Int32.add(Int32.add(sector, new Int32(1)), Int32.subtract(labelStep, firstLabel)), labelStep), new Int32(0)).mValue).copy();
            if (showLabel.mValue)
                drawLabel(context, sectors.copy(), labels, labelCount.copy(), font, textColor.copy(), x.copy(), y.copy(), angle.copy(), sector.copy());
            // The angle is advanced and normalized before the next rim point is computed, so the
            // label for this sector used the old angle.
            angle = com.belnevo.sfxnet.System.Double.add(angle, stepAngle);
            AngleMath.DoubleAngle angleHolder = new AngleMath.DoubleAngle(angle);
            AngleMath.normalizeAngle(angleHolder);
            angle.set(angleHolder.angle);
            Int32 nextX = new Int32(0);
            Int32 nextY = new Int32(0);
            AngleMath.RoundedTransform nextPolarPoint = new AngleMath.RoundedTransform(angle, radiusX, radiusY, centerX, centerY, nextX, nextY);
            AngleMath.computeRoundedOffsets(nextPolarPoint);
            nextX.set(nextPolarPoint.roundedX);
            nextY.set(nextPolarPoint.roundedY);
            points[1].setX(x);
            points[1].setY(y);
            points[2].setX(nextX);
            points[2].setY(nextY);
            // In clockwise mode the two rim points go through swapHandles before the triangle is
            // filled.
            if (getClockwise().mValue)
            {
                ChartDrawingHelper.HandlePair pair = new ChartDrawingHelper.HandlePair(points[1], points[2]);
                ChartDrawingHelper.swapHandles(pair);
                points[1].set(pair.firstHandle);
                points[2].set(pair.secondHandle);
            }
            if (com.belnevo.sfxnet.System.Boolean.not(context.hitTesting).mValue)
            {
                // With shadows every sector gets its own brush in the current shade, disposed
                // right after use; otherwise the shared background brush is used.
                if (shadows.mValue)
                    shadeBrush = new SolidBrush(shadeColor.copy());
                if (circular.mValue)
                {
                    // The pie starts at angle minus step, the sector just passed, and sweeps
                    // stepAngle.
                    if (shadows.mValue)
                        context.graphics.fillPie(shadeBrush, bounds.copy(), com.belnevo.sfxnet.System.Double.subtract(angle, stepAngle).copy(), stepAngle.copy());
                }
                else
                {
                    // Polygon mode fills the sector triangle and strokes its rim edge with the
                    // X-axis pen.
                    context.graphics.fillPolygon(shadeBrush, points);
                    context.graphics.drawLine(axisPen, x.copy(), y.copy(), nextX.copy(), nextY.copy());
                }
                if (shadows.mValue)
                    shadeBrush.dispose();
                // Sector 0's spoke uses the value-axis pen, other spokes the grid pen only when
                // major grid lines are visible, and every spoke also needs showLabel.
                if (new com.belnevo.sfxnet.System.Boolean(Int32.equal(sector, new Int32(0)).mValue || gridVisible.mValue).mValue && showLabel.mValue)
                    context.graphics.drawLine(Int32.equal(sector, new Int32(0)).mValue ? valueAxisPen : gridPen, centerX.copy(), centerY.copy(), x.copy(), y.copy());
            }
            x.set(nextX);
            y.set(nextY);
            // The shade for the next sector darkens by the step over the first half and lightens
            // over the second: with 8 sectors, (8 + 1) / 2 is 4, so sectors 0 to 3 subtract and 4
            // to 7 add.
            if (shadows.mValue)
                if (Int32.greaterOrEqual(sector, Int32.divide(Int32.add(sectors, new Int32(1)), new Int32(2))).mValue)
                {
                    if (Int32.equal(sector, sectors).mValue)
                        shadeColor.set(backColor);
                    else
                        shadeColor.set(ChartDrawingHelper.fromArgb(Int32.fromByte(backColor.getA().copy()), Int32.add(Int32.fromByte(shadeColor.getR()), stepR).copy(), Int32.add(Int32.fromByte(shadeColor.getG()), stepG).copy(), Int32.add(Int32.fromByte(shadeColor.getB()), stepB).copy()));
                }
                else
                    shadeColor.set(ChartDrawingHelper.fromArgb(Int32.fromByte(backColor.getA().copy()), Int32.subtract(Int32.fromByte(shadeColor.getR()), stepR).copy(), Int32.subtract(Int32.fromByte(shadeColor.getG()), stepG).copy(), Int32.subtract(Int32.fromByte(shadeColor.getB()), stepB).copy()));
            Int32.increment(sector);
        }
        // Pens and the background brush are released before returning.
        axisPen.dispose();
        valueAxisPen.dispose();
        if (Pen.notEquals(gridPen, (Pen) null).mValue)
            gridPen.dispose();
        backBrush.dispose();
        return sectors;
    }

    /**
     * Places one category label at a rim point. Horizontal alignment is Center at exactly 90 or
     * 270 degrees, Far between them and Near elsewhere; vertical alignment is Far from 180 degrees
     * up, else Near.
     */
    private static void drawLabel(ChartElement4 context, Int32 sectors, AxisLabel labels, Int32 labelCount, Font font, Color color, Int32 x, Int32 y, com.belnevo.sfxnet.System.Double angle, Int32 index)
    {
        StringAlignment.Underlying alignment = StringAlignment.Near.mUnderlyingValue.copy();
        StringAlignment.Underlying lineAlignment = StringAlignment.Near.mUnderlyingValue.copy();
        if (com.belnevo.sfxnet.System.Double.equal(angle, new com.belnevo.sfxnet.System.Double(270.0D)).mValue)
        {
            alignment.set(StringAlignment.Center.mUnderlyingValue);
        }
        else if (com.belnevo.sfxnet.System.Double.equal(angle, new com.belnevo.sfxnet.System.Double(90.0D)).mValue)
        {
            alignment.set(StringAlignment.Center.mUnderlyingValue);
        }
        else if ((com.belnevo.sfxnet.System.Double.greaterOrEqual(angle, new com.belnevo.sfxnet.System.Double(90.0D)).mValue) && (com.belnevo.sfxnet.System.Double.lessOrEqual(angle, new com.belnevo.sfxnet.System.Double(270.0D)).mValue))
            alignment.set(StringAlignment.Far.mUnderlyingValue);
        lineAlignment.set(com.belnevo.sfxnet.System.Double.greaterOrEqual(angle, new com.belnevo.sfxnet.System.Double(180.0D)).mValue ? StringAlignment.Far.mUnderlyingValue : StringAlignment.Near.mUnderlyingValue);
        com.belnevo.sfxnet.System.String string = (com.belnevo.sfxnet.System.String) null;
        com.belnevo.sfxnet.System.String text;
        // Text is the axis label at this index when labels exist; with X data it is the sector's
        // angle in degrees, so index 3 of 8 sectors gives 135°; otherwise it is the 1-based sector
        // number.
        if (Int32.notEqual(labelCount, new Int32(0)).mValue)
            text = labels.getLabel(index.copy());
        else if (PaintMarkFlags.Underlying.notEqual(PaintMarkFlags.Underlying.bitAnd(context.paintFlags, PaintMarkFlags.UseXData.mUnderlyingValue), new PaintMarkFlags.Underlying(0)).mValue)
            text = com.belnevo.sfxnet.System.String.format(context.culture, new com.belnevo.sfxnet.System.String("{0}°"), new com.belnevo.sfxnet.System.Object[] { Int32.divide(Int32.multiply(index, new Int32(360)), sectors) });
        else
            text = com.belnevo.sfxnet.System.String.format(context.culture, new com.belnevo.sfxnet.System.String("{0}"), new com.belnevo.sfxnet.System.Object[] { Int32.add(index, new Int32(1)) });
        // formatLabel applies the X axis's label formatting before painting.
        com.belnevo.sfxnet.System.String formatted = context.formatLabel(context.axisX, text);
        // A painter is created and disposed for each label.
        RichTextPainter painter = new RichTextPainter(color.copy(), alignment.copy(), lineAlignment.copy());
        painter.drawString(context.graphics, font, formatted, new PointD(x.copy(), y.copy()).copy());
        painter.dispose();
    }

    /**
     * Draws value rings, tick marks and scale labels along the value axis. Returns false only when
     * min is not below max; a hidden axis, hit testing or a step that stays non-positive draws
     * nothing but still returns true.
     */
    private static com.belnevo.sfxnet.System.Boolean drawAxis(ChartElement4 context, Int32 centerX, Int32 centerY, Int32 radiusX, Int32 radiusY, com.belnevo.sfxnet.System.Double stepAngle, Int32 sectors, com.belnevo.sfxnet.System.Boolean circular)
    {
        com.belnevo.sfxnet.System.Double min = context.min.copy();
        com.belnevo.sfxnet.System.Double max = context.max.copy();
        if (com.belnevo.sfxnet.System.Double.greaterOrEqual(min, max).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        Axis axis = context.axisY;
        AxisStyles.Underlying style = axis.getStyle().copy();
        if ((AxisStyles.Underlying.equal(AxisStyles.Underlying.bitAnd(style, AxisStyles.Hide.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) && (com.belnevo.sfxnet.System.Boolean.not(context.hitTesting).mValue))
        {
            // With no computed step yet, labels are computed for a length equal to radiusY and the
            // step is read again.
            com.belnevo.sfxnet.System.Double step = axis.getComputedStep().copy();
            if (com.belnevo.sfxnet.System.Double.lessOrEqual(step, new com.belnevo.sfxnet.System.Double(0.0D)).mValue)
            {
                Int32 size = radiusY.copy();
                axis.computeLabels(context.layout, context.graphics, size.copy(), new com.belnevo.sfxnet.System.Boolean(true));
                step.set(axis.getComputedStep());
            }
            com.belnevo.sfxnet.System.Boolean showText = AxisStyles.Underlying.equal(AxisStyles.Underlying.bitAnd(style, AxisStyles.HideText.mUnderlyingValue), new AxisStyles.Underlying(0)).copy();
            if (com.belnevo.sfxnet.System.Double.greaterThan(step, new com.belnevo.sfxnet.System.Double(0.0D)).mValue)
            {
                ValueFormat format = axis.getDataFormat();
                Font font = axis.getFont();
                com.belnevo.sfxnet.System.Boolean monochrome = context.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).copy();
                AxisLabel labels = axis.getLabels();
                Int32 labelCount = labels.getCount().copy();
                Color color = (monochrome.mValue ? Color.black() : axis.getTextColor()).copy();
                GridLine gridLine = axis.getGrids().getMajor();
                com.belnevo.sfxnet.System.Boolean gridVisible = gridLine.getVisible().copy();
                Pen gridPen = context.createBrush(gridLine, ElementColor.AxesAndGridlines.mUnderlyingValue.copy());
                RichTextPainter painter = new RichTextPainter(color.copy(), StringAlignment.Near.mUnderlyingValue.copy(), StringAlignment.Near.mUnderlyingValue.copy());
                // Same pixels-per-unit scale as in filter, so rings line up with plotted values.
                com.belnevo.sfxnet.System.Double scale = com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(radiusX), com.belnevo.sfxnet.System.Double.subtract(max, min)).copy();
                // Height of the formatted maximum, used to center every scale label vertically on
                // its ring point.
                Int32 textHeight = context.graphics.measureString(format.format(context.max.copy()), font).toSize().getHeight().copy();
                Int32 previousX = new Int32(0);
                Int32 previousY = new Int32(0);
                // Rings start one step above min and run up to max: min 0, max 100 and step 25
                // give rings at 25, 50, 75 and 100.
                for (com.belnevo.sfxnet.System.Double value = com.belnevo.sfxnet.System.Double.add(min, step).copy(); com.belnevo.sfxnet.System.Double.lessOrEqual(value, max).mValue; value = com.belnevo.sfxnet.System.Double.add(value, step))
                {
                    // Each ring starts at 270 degrees, where segment 0 draws the tick and label.
                    com.belnevo.sfxnet.System.Double angle = new com.belnevo.sfxnet.System.Double(270.0D);
                    Int32 ringRadiusX = new Int32(0);
                    Int32 ringRadiusY = new Int32(0);
                    ringRadiusX.set(Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.subtract(value, min), scale)));
                    ringRadiusY.set(ringRadiusX);
                    // Circular rings are drawn as ellipses using ringRadiusY for both axes.
                    if ((gridVisible.mValue) && (circular.mValue))
                        context.graphics.drawEllipse(gridPen, Int32.subtract(centerX, ringRadiusY).copy(), Int32.subtract(centerY, ringRadiusY).copy(), Int32.multiply(ringRadiusY, new Int32(2)).copy(), Int32.multiply(ringRadiusY, new Int32(2)).copy());
                    Int32 segment = new Int32(0);
                    // Segment 0 handles the label and tick; segments 1 to sectors draw polygon
                    // edges from the previous point.
                    while (Int32.lessOrEqual(segment, sectors).mValue)
                    {
                        Int32 x = new Int32(0);
                        Int32 y = new Int32(0);
                        AngleMath.RoundedTransform polarPoint = new AngleMath.RoundedTransform(angle, ringRadiusX, ringRadiusY, centerX, centerY, x, y);
                        AngleMath.computeRoundedOffsets(polarPoint);
                        x.set(polarPoint.roundedX);
                        y.set(polarPoint.roundedY);
                        if (Int32.notEqual(segment, new Int32(0)).mValue)
                        {
                            // Polygonal grid rings are only drawn when the radar is not circular.
                            if (!gridVisible.mValue || !com.belnevo.sfxnet.System.Boolean.not(circular).mValue)
                                break;
                            context.graphics.drawLine(gridPen, previousX.copy(), previousY.copy(), x.copy(), y.copy());
                        }
                        else
                        {
                            if (showText.mValue)
                            {
                                com.belnevo.sfxnet.System.String string = (com.belnevo.sfxnet.System.String) null;
                                com.belnevo.sfxnet.System.String text;
                                // With explicit labels the index is floor((value - min) / axis
                                // step + 0.1): value 50, min 0 and step 25 give 2, and adding 0.1
                                // before flooring turns a quotient such as 1.9999 into 2.
                                if (Int32.notEqual(labelCount, new Int32(0)).mValue)
                                    text = labels.getLabel(Int32.fromDouble(AngleMath.floor(com.belnevo.sfxnet.System.Double.add(com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.subtract(value, min), axis.getStep()), new com.belnevo.sfxnet.System.Double(0.1D)).copy())).copy().copy());
                                else
                                    text = format.format(value.copy());
                                com.belnevo.sfxnet.System.String formatted = context.formatLabel(axis, text);
                                // Label sits 4 pixels right of the ring point and is raised by
                                // half the text height.
                                painter.drawString(context.graphics, font, formatted, new PointD(Int32.add(x, new Int32(4)).copy(), Int32.subtract(y, Int32.divide(textHeight, new Int32(2))).copy()).copy());
                            }
                            context.graphics.drawLine(gridPen, Int32.subtract(x, new Int32(2)).copy(), y.copy(), Int32.add(x, new Int32(2)).copy(), y.copy());
                        }
                        angle = com.belnevo.sfxnet.System.Double.add(angle, stepAngle);
                        previousX.set(x);
                        previousY.set(y);
                        Int32.increment(segment);
                    }
                }
                // Painter and grid pen are released once all rings are done.
                painter.dispose();
                gridPen.dispose();
            }
        }
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Draws one segment and the marker at its start, hit-testing both. Returns false for a marker
     * hit, or for a line hit in hit-test mode, and true otherwise; when not hit testing it also
     * clears the clip and may add a point label.
     */
    private com.belnevo.sfxnet.System.Boolean processMark(MarkContext mark)
    {
        Int32 markerIndex = new Int32(0);
        Int32 markerStep = new Int32(0);
        com.belnevo.sfxnet.System.Boolean hit = new com.belnevo.sfxnet.System.Boolean(false);
        com.belnevo.sfxnet.System.Boolean hitTesting = mark.context.hitTesting.copy();
        // Non-closing marks fill the triangle formed by start, end and x, y, which filter sets to
        // the center, then stroke the line.
        if (com.belnevo.sfxnet.System.Boolean.not(mark.closing).mValue)
        {
            if (getFillArea().mValue)
            {
                PointD[] points = PointD.createArray(new Int32(3));
                points[0].setX(mark.startX);
                points[0].setY(mark.startY);
                points[1].setX(mark.endX);
                points[1].setY(mark.endY);
                points[2].setX(mark.x);
                points[2].setY(mark.y);
                mark.context.graphics.fillPolygon(mark.context.fill, points);
            }
            if (getShowLines().mValue)
                mark.context.graphics.drawLine(mark.context.linePen, mark.startX.copy(), mark.startY.copy(), mark.endX.copy(), mark.endY.copy());
            // A line hit records lastX and pointIndex and sets InBetween, which filter reads to
            // keep going for one more point.
            if ((hitTesting.mValue) && (mark.context.isHit().mValue))
            {
                mark.outX.set(mark.lastX);
                mark.outY.set(mark.pointIndex);
                mark.context.paintFlags = PaintMarkFlags.Underlying.bitOr(mark.context.paintFlags, PaintMarkFlags.InBetween.mUnderlyingValue);
                hit = new com.belnevo.sfxnet.System.Boolean(true);
                mark.context.markHit();
            }
        }
        // Marker stepping counts on seriesIndex, which filter fills with the point index.
        markerIndex.set(mark.seriesIndex);
        // A negative marker step counts from the end of each group of points.
        if (Int32.lessThan(Int32.fromInt16(mark.context.attributes.markerStep), new Int32(0)).mValue)
        {
            // A step of -3 gives step 3 and shifts the index by 2, so indexes 1, 4 and 7 get
            // markers.
            markerStep.set(Int32.negate(Int32.fromInt16(mark.context.attributes.markerStep)));
            markerIndex = Int32.add(markerIndex, Int32.subtract(markerStep, new Int32(1)));
        }
        else
            markerStep.set(Int32.fromInt16(IntOps.max(mark.context.attributes.markerStep.copy(), new Int16((short) 1))));
        // A marker is drawn only when its shape is not 0 and the index falls on the step.
        if ((MarkerShape.Underlying.notEqual(mark.context.attributes.markerShape, new MarkerShape.Underlying(0)).mValue) && (Int32.equal(Int32.modulo(markerIndex, markerStep), new Int32(0)).mValue))
        {
            // Highlighted points reapply attributes so the marker picks up highlight styling.
            if ((PaintMarkFlags.Underlying.notEqual(PaintMarkFlags.Underlying.bitAnd(mark.context.paintFlags, PaintMarkFlags.Underlying.bitOr(PaintMarkFlags.HighlightMarker.mUnderlyingValue, PaintMarkFlags.HighlightPoint.mUnderlyingValue)), new PaintMarkFlags.Underlying(0)).mValue) && (mark.context.isHighlighted(mark.context.currentSeries.copy(), mark.pointIndex.copy(), new com.belnevo.sfxnet.System.Boolean(false)).mValue))
                mark.context.applyAttributes(new com.belnevo.sfxnet.System.Boolean(true));
            mark.context.drawMarker(mark.startX.copy(), mark.startY.copy(), new Int32(0));
            // A marker hit clears InBetween and returns at once, which filter treats as a stop.
            if ((hitTesting.mValue) && (mark.context.isHit().mValue))
            {
                mark.context.paintFlags = PaintMarkFlags.Underlying.bitAnd(mark.context.paintFlags, PaintMarkFlags.Underlying.complement(PaintMarkFlags.InBetween.mUnderlyingValue));
                mark.outX.set(mark.lastX);
                mark.outY.set(mark.pointIndex);
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
        }
        // Hit testing never reaches the labelling step.
        if (hitTesting.mValue)
            return com.belnevo.sfxnet.System.Boolean.not(hit);
        mark.context.graphics.setClip(((com.belnevo.sfxnet.internal.Region) null));
        // Points with pointIndex -1 get no label; the second argument is whether pointIndex
        // differs from seriesIndex.
        if ((mark.context.attributes.pointLabels.visible.mValue) && (Int32.notEqual(mark.pointIndex, Int32.negate(new Int32(1))).mValue))
            mark.context.markPoint(new PointD(mark.startX.copy(), mark.startY.copy()).copy(), Int32.notEqual(mark.pointIndex, mark.seriesIndex).copy());
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    @Override
    public com.belnevo.sfxnet.System.String toStringValue()
    {
        // Fixed display name of this gallery.
        return new com.belnevo.sfxnet.System.String("Radar / Polar");
    }

    /**
     * Attaching an owner enables the repaint in invalidateOwner.
     */
    public void setOwner(ChartContext owner)
    {
        this.owner = owner;
    }

    public com.belnevo.sfxnet.System.Boolean hasOwner()
    {
        // True when an owner is attached.
        return com.belnevo.sfxnet.System.Object.notEquals(this.owner, ((ChartContext) null));
    }

    public com.belnevo.sfxnet.System.Object getOwner()
    {
        return (com.belnevo.sfxnet.System.Object) this.owner;
    }

    /**
     * Casts value to ChartContext and stores it through setOwner.
     */
    public void setOwnerObject(com.belnevo.sfxnet.System.Object value)
    {
        Object self = this instanceof Scrollable ? this : (Scrollable) null;
        ((Radar) self).setOwner((ChartContext) value);
    }

    /**
     * Sets the bits of flag with OR or clears them with AND-NOT, so clearing 4 from 13 leaves 9,
     * then repaints the owner.
     */
    private void setFlag(RadarFlags.Underlying flag, com.belnevo.sfxnet.System.Boolean value)
    {
        if (value.mValue)
            this.flags = RadarFlags.Underlying.bitOr(this.flags, flag);
        else
            this.flags = RadarFlags.Underlying.bitAnd(this.flags, RadarFlags.Underlying.complement(flag));
        invalidateOwner();
    }

    /**
     * Requests Invalidate together with RefreshSpecialObjects; without an owner nothing happens.
     */
    private void invalidateOwner()
    {
        if (com.belnevo.sfxnet.System.Object.notEquals(this.owner, ((ChartContext) null)).mValue)
            this.owner.repaint(RepaintFlags.Underlying.bitOr(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RefreshSpecialObjects.mUnderlyingValue).copy());
    }

    /**
     * Calls the base implementation first, then empties the flags.
     */
    @Override
    public void gk()
    {
        super.gk();
        resetFlags();
    }

    /**
     * Leaves every option bit clear, unlike initFlags, which restores the defaults.
     */
    public void resetFlags()
    {
        this.flags = new RadarFlags.Underlying();
    }

    /**
     * Copies base state, then the flags and the owner reference, so both instances repaint the
     * same owner; value must be a Radar or the casts throw.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
    {
        super.copyFrom((Radar) value);
        this.flags.set(((Radar) value).flags);
        this.owner = ((Radar) value).owner;
        return this;
    }

    /**
     * Writes one zero byte followed by the flags object, and readObject reads back in the same
     * order.
     */
    private void writeObject(ObjectOutputStream stream)
        throws IOException
    {
        stream.write(0);
        stream.writeObject(this.flags);
    }

    /**
     * Reads and discards the leading byte, then replaces flags with the stored object; owner is
     * not read, so it stays null after deserialization.
     */
    private void readObject(ObjectInputStream stream)
        throws IOException, ClassNotFoundException
    {
        int i = 0;
        stream.readByte();
        resetFlags();
        this.flags = ((RadarFlags.Underlying) stream.readObject());
    }

    /**
     * Returns a new PelvoRix_WinForms instance as the assembly.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    /**
     * Arguments for processMark: positions and indexes are copied in with set, while outX and outY
     * keep the caller's own objects so hits written into them reach filter.
     */
    private static class MarkContext
    {
        public ChartElement4 context = (ChartElement4) null;
        public Int32 startX = new Int32(0);
        public Int32 startY = new Int32(0);
        public Int32 endX = new Int32(0);
        public Int32 endY = new Int32(0);
        /**
         * filter puts the series index here, and processMark reports it as the hit series.
         */
        public Int32 lastX = new Int32(0);
        /**
         * filter puts the current point index here; processMark steps markers on it.
         */
        public Int32 seriesIndex = new Int32(0);
        /**
         * Previous point index, or -1 for the extra marker on point 0, which suppresses the point
         * label.
         */
        public Int32 pointIndex = new Int32(0);
        /**
         * True skips fill, line and line hit test, leaving only marker and label.
         */
        public com.belnevo.sfxnet.System.Boolean closing = new com.belnevo.sfxnet.System.Boolean(false);
        /**
         * Third corner of the filled triangle; filter always passes the center.
         */
        public Int32 x = new Int32(0);
        public Int32 y = new Int32(0);
        /**
         * Receive the hit series and point.
         */
        public Int32 outX = new Int32(0);
        public Int32 outY = new Int32(0);

        private MarkContext(ChartElement4 context, Int32 startX, Int32 startY, Int32 endX, Int32 endY, Int32 lastX, Int32 seriesIndex, Int32 pointIndex, com.belnevo.sfxnet.System.Boolean closing, Int32 x, Int32 y, Int32 outX, Int32 outY)
        {
            this.context = context;
            this.startX.set(startX);
            this.startY.set(startY);
            this.endX.set(endX);
            this.endY.set(endY);
            this.lastX.set(lastX);
            this.seriesIndex.set(seriesIndex);
            this.pointIndex.set(pointIndex);
            this.closing.set(closing);
            this.x.set(x);
            this.y.set(y);
            // Stored as the caller's objects, unlike the fields above, so writes through them are
            // seen by the caller.
            this.outX = outX;
            this.outY = outY;
        }
    }
}
