/*
 * Implements a bar chart gallery type: it reports property flags for each chart subtype, answers
 * named attribute requests, and draws one bar per data point. filter is the per-point entry: it
 * reads layout and series state from args.owner, places the bar inside its slot or cluster, picks
 * the 3D faces to paint, calls drawBars when the point is visible, then advances owner.xPosition,
 * calls nextPoint and sets the row or column step. drawBars clamps and converts the coordinates
 * and hands a box, a face or a shaped range to the chart's projector. The overlap flag is shared
 * by getProp, which adds SideBySide while it is false, and by persist, copyFrom and Java
 * serialization; setOverlap also rebuilds an attached chart's gallery props and requests a
 * repaint.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.BarShape;
import com.belnevo.pelvorix.desktop.internal.BorderEffect;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.Gallery;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.Outside;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Stacked;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.Scrollable;
import com.belnevo.pelvorix.desktop.internal.Appearance;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.AttributesData;
import com.belnevo.pelvorix.desktop.internal.Point3D;
import com.belnevo.pelvorix.desktop.internal.ChartContext;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Brush;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Bar
extends Object
implements IGalleryType, Scrollable, Appearance, IPersistable, Serializable
{
    /**
     * Set through setChart or setChartObject; while it is null, setOverlap only stores the value
     * and skips the refresh.
     */
    private ChartContext chart = (ChartContext)null;
    /**
     * Custom display name set through attribute 9; while it is null, toStringValue returns "Bar".
     */
    private com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String)null;
    /**
     * False by default, so getProp adds SideBySide until overlap is set to true.
     */
    private Boolean overlap = new Boolean(false);
    private static final long serialVersionUID = 155816634L;

    public Boolean getOverlap() {
        return this.overlap;
    }

    public void setOverlap(Boolean value) {
        // Stored before the props are rebuilt, so a getProp call that reaches this instance
        // through the chart's gallery type sees the new value.
        this.overlap.assign(value);
        if (Object.notEqual(this.chart, (ChartContext)null).mValue) {
            final AttributesData data = this.chart.galleryInfo();
            // Rebuilds galleryProps from the chart's current gallery type and index, which keeps
            // the SideBySide bit in step with overlap.
            data.galleryProps.assign(data.galleryType.getProp(data.galleryIndex.copy()));
            // One repaint request that combines the SizeChanged, Invalidate and
            // RefreshSpecialObjects flags.
            this.chart.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.RefreshSpecialObjects.mUnderlyingValue).copy());
        }
    }
    
    public void setChart(final ChartContext chart) {
        this.chart = chart;
    }
    
    public Boolean hasChart() {
        return Object.notEqual(this.chart, (ChartContext)null);
    }
    
    public Object getChart() {
        return (Object)this.chart;
    }
    
    /**
     * A non-null value that is not a ChartContext fails the cast.
     */
    public void setChartObject(final Object chart) {
        this.setChart((ChartContext)chart);
    }
    
    /**
     * Exchanges overlap with the serializer under the name "Overlap", with false as the default.
     * After the exchange, property.value holds either the loaded or the kept value, and that value
     * is copied back into overlap.
     */
    public void persist(final Boolean b, final PersistenceContext serializer) {
        final PersistenceContext.BoolProperty property = new PersistenceContext.BoolProperty(new com.belnevo.sfxnet.System.String("Overlap"), this.overlap, new Boolean(false));
        serializer.exchange(property).copy();
        this.overlap.assign(property.value);
    }
    
    public void reset() {
    }
    
    /**
     * Returns 1 for every index.
     */
    public Int32 getItem(final Int32 i) {
        return new Int32(1);
    }
    
    /**
     * Starts with no flags and adds a fixed set for subtypes 2, 12 and 20; any other type gets no
     * base flags. For example, type 12 with overlap false gives Horz, Cylinder, Axis and
     * SideBySide.
     */
    public GalleryProp.Underlying getProp(final Int32 type) {
        GalleryProp.Underlying props = new GalleryProp.Underlying(0L);
        if (Int32.equal(type, new Int32(2)).mValue) {
            props.assign(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Horz.mUnderlyingValue, GalleryProp.Stacked.mUnderlyingValue), GalleryProp.Cylinder.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.UseIniValues.mUnderlyingValue));
        }
        else if (Int32.equal(type, new Int32(12)).mValue) {
            props.assign(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Horz.mUnderlyingValue, GalleryProp.Cylinder.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue));
        }
        else if (Int32.equal(type, new Int32(20)).mValue) {
            props.assign(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.AlwaysHorz.mUnderlyingValue, GalleryProp.Horz.mUnderlyingValue), GalleryProp.Stacked.mUnderlyingValue), GalleryProp.Cylinder.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.UseIniValues.mUnderlyingValue));
        }
        // SideBySide is added whenever overlap is false, for every type, including types that are
        // not listed above.
        if (Boolean.not(this.overlap).mValue) {
            props = GalleryProp.Underlying.or(props, GalleryProp.SideBySide.mUnderlyingValue);
        }
        return props;
    }
    
    /**
     * Attribute 9 sets the name and returns null. Attribute 7 returns point attributes for the Bar
     * gallery, built from value. Every other attribute returns null and changes nothing.
     */
    public Object setAttribute(final Int32 type, final GalleryAttribute.Underlying attribute, final Object value, final ChartElement4 context) {
        switch (attribute.mValue) {
            case 9: {
                // A non-String value clears the name, and toStringValue then falls back to "Bar".
                this.name = ((value instanceof com.belnevo.sfxnet.System.String) ? ((com.belnevo.sfxnet.System.String)value) : null);
                return null;
            }
            case 7: {
                return Chart.getPointAttributes(Gallery.Bar.mUnderlyingValue.copy(), value);
            }
            default: {
                return null;
            }
        }
    }
    
    public void filter(final IGalleryType.GalleryArgs args) {
        // Each call handles one point. The six locals are filled from owner state, and copies of
        // them are passed to drawBars, which changes its arguments.
        final Int32 x = new Int32(0);
        final Int32 top = new Int32(0);
        final Int32 width = new Int32(0);
        final Int32 bottom = new Int32(0);
        final Int32 nextX = new Int32(0);
        final Int32 margin = new Int32(0);
        Face.Underlying faces = new Face.Underlying();
        top.assign(args.owner.pointTop);
        // Centre the bar inside its cell.
        margin.assign(Int32.divide(Int32.add(Int32.subtract(args.owner.slotSize, args.owner.barWidth), new Int32(1)), new Int32(2)));
        // With slotSize 20 and barWidth 15 the margin is (20 - 15 + 1) / 2 = 3. Multiplying by
        // direction moves x the other way in reversed layouts.
        x.assign(Int32.add(args.owner.xPosition, Int32.multiply(Int32.valueOf(args.owner.layout.markerStep), margin)));
        // With several clusters, each cluster's start and end come from mulDivInt of its index and
        // the next index against barWidth over clusterCount. The width is the distance between
        // them, and abs keeps it positive when markerStep is negative.
        if (Int32.greaterThan(args.owner.clusterCount, new Int32(1)).mValue) {
            nextX.assign(Int32.add(x, Int32.multiply(Int32.valueOf(args.owner.layout.markerStep), ChartDrawingHelper.mulDivInt(Int32.add(args.owner.clusterIndex, new Int32(1)).copy(), args.owner.barWidth.copy(), args.owner.clusterCount.copy()))));
            x.assign(Int32.add(x, Int32.multiply(Int32.valueOf(args.owner.layout.markerStep), ChartDrawingHelper.mulDivInt(args.owner.clusterIndex.copy(), args.owner.barWidth.copy(), args.owner.clusterCount.copy()))));
            width.assign(MathUtil.abs(Int32.subtract(nextX, x).copy()));
        }
        else {
            // With a single cluster, the width is barWidth divided by clusterCount and is never
            // less than 1.
            width.assign(MathUtil.max(Int32.divide(args.owner.barWidth, args.owner.clusterCount).copy(), new Int32(1)));
        }
        // An invisible point is not drawn, but it still advances xPosition and sets the row or
        // column step.
        if (args.owner.visible.mValue) {
            // Stacked 3D bars always get their four side faces; top and bottom caps are added only
            // when the border effect is not skipped or this is the last series.
            if (Stacked.Underlying.notEqual(args.owner.attributes.stacked, Stacked.No.mUnderlyingValue).mValue && args.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue) {
                faces.assign(Face.Underlying.or(Face.Underlying.or(Face.Underlying.or(Face.Left.mUnderlyingValue, Face.Right.mUnderlyingValue), Face.Front.mUnderlyingValue), Face.Back.mUnderlyingValue));
                if (Boolean.not(args.owner.skipBorderEffect).mValue || Int32.equal(args.owner.seriesIndex, args.owner.lastSeries).mValue) {
                    // Both caps are closed in a compare-values layout when the value equals the
                    // base value, and otherwise for the first series.
                    final Boolean bothEnds = (args.owner.layout.compareValues.mValue ? com.belnevo.sfxnet.System.Double.equal(args.owner.baseValue, args.owner.value) : Int32.equal(args.owner.seriesIndex, args.owner.firstSeries)).copy();
                    if (bothEnds.mValue) {
                        faces = Face.Underlying.or(faces, Face.Underlying.or(Face.Top.mUnderlyingValue, Face.Bottom.mUnderlyingValue));
                    }
                    else {
                        // Otherwise only the end away from the axis base is capped: a value of 5
                        // over a base of 0 gives Top, and -5 gives Bottom.
                        faces = Face.Underlying.or(faces, com.belnevo.sfxnet.System.Double.greaterThan(com.belnevo.sfxnet.System.Double.subtract(args.owner.value, args.owner.axis.getBaseValue()), new com.belnevo.sfxnet.System.Double(0.0)).mValue ? Face.Top.mUnderlyingValue : Face.Bottom.mUnderlyingValue);
                    }
                }
            }
            else {
                // Unstacked bars and flat bars draw all faces.
                faces.assign(Face.All.mUnderlyingValue);
            }
            if (Boolean.not(args.owner.skipBorderEffect).mValue) {
                // Border-effect bits are converted directly into face bits and merged in.
                faces = Face.Underlying.or(faces, Face.Underlying.fromInt(BorderEffect.Underlying.toInt(args.owner.attributes.borderEffect)));
            }
            bottom.assign(args.owner.baseY);
            drawBars(args.owner, x.copy(), top.copy(), width.copy(), bottom.copy(), args.owner.position.z.copy(), args.owner.depth.copy(), faces.copy());
        }
        // Advances xPosition by half the width in the layout direction. With width 10 and direction
        // -1 it moves by -5.
        args.owner.xPosition.assign(Int32.add(x, Int32.divide(Int32.multiply(Int32.valueOf(args.owner.layout.markerStep), width), new Int32(2))));
        args.owner.nextPoint();
        // Unstacked bars outside a compare-values layout step by column (row 0, column 1) when
        // they are clustered or flat; every other case steps by row.
        if (new Boolean(args.owner.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue.copy()).mValue || Boolean.not(args.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue).mValue && Stacked.Underlying.equal(args.owner.attributes.stacked, Stacked.No.mUnderlyingValue).mValue && Boolean.not(args.owner.layout.compareValues).mValue) {
            args.row = new Int32(0);
            args.column = new Int32(1);
            return;
        }
        args.row = new Int32(1);
        args.column = new Int32(0);
    }
    
    /**
     * Builds a 3D box from (x, top, z) to (x + width, bottom, z + depth) and dispatches on
     * barShape. Before that, it clamps z to at least 0 and width to at least 1, fixes the cube
     * end, and remaps coordinates for a horizontal layout.
     */
    public static void drawBars(final ChartElement4 context, final Int32 x, final Int32 top, final Int32 width, final Int32 bottom, final Int32 z, final Int32 depth, final Face.Underlying faces) {
        z.assign(MathUtil.max(z.copy(), new Int32(0)));
        width.assign(MathUtil.max(width.copy(), new Int32(1)));
        // A flat, zero-height bar that is not allowed to be empty gets one pixel: with top 50 and
        // bottom 50, bottom becomes 49.
        if (Int32.equal(top, bottom).mValue && Boolean.not(context.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue && Boolean.not(context.allowEmpty).mValue) {
            Int32.decrement(bottom);
        }
        final Boolean cube = Gallery.Underlying.equal(context.attributes.gallery, Gallery.Cube.mUnderlyingValue).copy();
        // A cube extends width pixels from valuePixel, toward lower pixels when bottom is less
        // than top. For example, valuePixel 100 with width 10 gives 90 when bottom 40 is less than
        // top 60, and 110 otherwise.
        final Int32 cubeEnd = Int32.add(context.valuePixel, Int32.lessThan(bottom, top).mValue ? Int32.negate(width) : width).copy();
        if (context.layout.horizontal.mValue) {
            if (cube.mValue) {
                // The cube end is clamped into the range limitLow to limitHigh; when it lands on
                // top, the bar has no extent and nothing is drawn.
                bottom.assign(MathUtil.min(cubeEnd.copy(), context.limitHigh.copy()));
                bottom.assign(MathUtil.max(bottom.copy(), context.limitLow.copy()));
                if (Int32.equal(bottom, top).mValue) {
                    return;
                }
            }
            // In a horizontal layout, the value extent becomes the width (top - bottom), and top
            // becomes the cross-axis edge at x - markerStep * (width - 1). For example, x 30,
            // markerStep 1 and width 10 give a top of 21. The x and bottom pair then goes through
            // swapYCoords, and top and bottom each move on by one.
            final Int32 lastPixel = Int32.subtract(width, new Int32(1)).copy();
            width.assign(Int32.subtract(top, bottom));
            top.assign(Int32.add(x, Int32.multiply(Int32.opposite(Int32.valueOf(context.layout.markerStep)), lastPixel)));
            final ChartDrawingHelper.PointPairInts pointPairInts = new ChartDrawingHelper.PointPairInts(x, bottom);
            ChartDrawingHelper.swapYCoords(pointPairInts);
            x.assign(pointPairInts.firstX);
            bottom.assign(pointPairInts.secondX);
            Int32.increment(top);
            Int32.increment(bottom);
        }
        else if (cube.mValue) {
            bottom.assign(MathUtil.min(cubeEnd.copy(), context.limitHigh.copy()));
            bottom.assign(MathUtil.max(bottom.copy(), context.limitLow.copy()));
            if (Int32.equal(bottom, top).mValue) {
                return;
            }
        }
        final Point3D from = new Point3D();
        from.x.assign(x);
        from.y.assign(top);
        from.z.assign(z);
        final Point3D to = new Point3D();
        to.x.assign(Int32.add(x, width));
        to.y.assign(bottom);
        to.z.assign(Int32.add(z, depth));
        Brush outline = null;
        // An outline brush is passed only when outside is not None; otherwise the projector gets
        // null.
        if (Outside.Underlying.notEqual(context.outside, Outside.None.mUnderlyingValue).mValue) {
            outline = context.outsidePen;
        }
        Flag3D.Underlying flags = new Flag3D.Underlying(0);
        if (context.layout.horizontal.mValue) {
            flags = Flag3D.Underlying.or(flags, Flag3D.Horizontal.mUnderlyingValue);
        }
        if (context.hasAttribute(AttributesFlags.InternalBorder.mUnderlyingValue.copy()).mValue) {
            flags = Flag3D.Underlying.or(flags, Flag3D.InternalBorder.mUnderlyingValue);
        }
        // Shape 0 draws a box and shape 1 a single face; shapes 2 and 3 share the range-based
        // drawing below. Any other value draws nothing.
        switch (context.attributes.barShape.mValue) {
            case 0: {
                context.projector.drawBox(context.graphics, from.copy(), to.copy(), context.fill, context.border, outline, faces.copy(), flags.copy());
                break;
            }
            case 1: {
                context.projector.drawFace(context.graphics, from.copy(), to.copy(), context.fill, context.border, outline, faces.copy(), flags.copy());
                break;
            }
            case 3:
            case 2: {
                final Int32 totalPos = new Int32(0);
                final Int32 endPos = new Int32(0);
                // For stacked bars, totalPos is the pixel of the stack total and endPos is the
                // pixel of value + baseValue; unstacked bars pass 0 for both.
                if (Stacked.Underlying.notEqual(context.attributes.stacked, new Stacked.Underlying(0)).mValue) {
                    final com.belnevo.sfxnet.System.Double total = new com.belnevo.sfxnet.System.Double(0.0);
                    if (Stacked.Underlying.equal(context.attributes.stacked, Stacked.Stacked100.mUnderlyingValue).mValue) {
                        // For Stacked100 the total is 1 with a percentage data format, otherwise
                        // 100. Other stacks use the negative or positive total by the sign of the
                        // value.
                        total.assign(com.belnevo.sfxnet.System.Double.fromInt32(context.axis.getDataFormat().isPercentageFormat().mValue ? new Int32(1) : new Int32(100)));
                    }
                    else if (com.belnevo.sfxnet.System.Double.lessThan(context.value, new com.belnevo.sfxnet.System.Double(0.0)).mValue) {
                        total.assign(context.negativeTotal);
                    }
                    else {
                        total.assign(context.positiveTotal);
                    }
                    totalPos.assign(context.axis.valueToPixel(total.copy()));
                    endPos.assign(context.axis.valueToPixel(com.belnevo.sfxnet.System.Double.add(context.value, context.baseValue).copy()));
                }
                // A cone uses drawFaceRange; the other shape in this case uses drawFaces with a
                // final argument of 4.
                if (BarShape.Underlying.equal(context.attributes.barShape, BarShape.Cone.mUnderlyingValue).mValue) {
                    context.projector.drawFaceRange(context.graphics, from.copy(), to.copy(), context.fill, context.border, outline, faces.copy(), flags.copy(), totalPos.copy(), endPos.copy());
                    break;
                }
                context.projector.drawFaces(context.graphics, from.copy(), to.copy(), context.fill, context.border, outline, faces.copy(), flags.copy(), totalPos.copy(), endPos.copy(), new Int32(4));
                break;
            }
        }
    }
    
    /** The gallery's name (the public gallery's toString). */
    public com.belnevo.sfxnet.System.String getName() { return toStringValue(); }

    @Override
    public com.belnevo.sfxnet.System.String toStringValue() {
        // Returns the custom name when one is set, and otherwise a new "Bar" string.
        if (com.belnevo.sfxnet.System.String.notEqual(this.name, (com.belnevo.sfxnet.System.String)null).mValue) {
            return this.name;
        }
        return new com.belnevo.sfxnet.System.String("Bar");
    }
    
    @Override
    public Object copyFrom(final Object source) {
        // A source that is not a Bar fails the cast. The chart reference is copied, so both
        // instances then point to the same context.
        super.copyFrom((Bar)source);
        this.chart = ((Bar)source).chart;
        this.name = ((Bar)source).name;
        this.overlap.assign(((Bar)source).overlap);
        return this;
    }
    
    @Override
    public void gk() {
        // Runs the base step first and then replaces overlap with a new Boolean.
        super.gk();
        this.resetOverlap();
    }
    
    public void resetOverlap() {
        // Replaces the instance rather than assigning into it, so a Boolean returned earlier by
        // getOverlap stops reflecting this bar.
        this.overlap = new Boolean();
    }
    
    /**
     * Returns a new PelvoRix_WinForms instance on each call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
    
    /**
     * Writes a version byte of 0, then name, then overlap; readObject reads them back in the same
     * order. The chart is not written, so a deserialized bar has no chart until setChart is
     * called.
     */
    private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException {
        // Format version byte.
        objectOutputStream.write(0);
        objectOutputStream.writeObject(this.name);
        objectOutputStream.writeObject(this.overlap);
    }
    
    private void readObject(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        // Reads the version byte and discards it.
        objectInputStream.readByte();
        this.resetOverlap();
        this.name = (com.belnevo.sfxnet.System.String)objectInputStream.readObject();
        this.overlap = (Boolean)objectInputStream.readObject();
    }
}
