/*
 * Draws a connected line series one point at a time and reports its drawing properties to the
 * gallery framework. filter is called once per point: it reads the current pixel position, joins
 * it to the position kept from the previous call through drawStep and drawSegment, draws markers
 * through drawMarkers, and stores the position for the next call. prevX, prevY and hasPrevious
 * carry that state between calls, so points must arrive in order starting at startIndex, where
 * hasPrevious is cleared. drawSegment and drawMarkers are static, and the Pareto gallery calls
 * them with its own coordinates.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.AttributeUtils;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.DrawingContext2;
import com.belnevo.pelvorix.desktop.internal.Gallery;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.Outside;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintMarkFlags;
import com.belnevo.pelvorix.desktop.internal.MarkerShape;
import com.belnevo.pelvorix.desktop.internal.Point3D;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.Pen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import com.belnevo.sfxnet.internal.Brush;

public final class Line extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType, Serializable
{

    /**
     * Pixel position of the previously handled point; it is the far end of the next connector.
     */
    private Int32 prevX = new Int32(0);
    private Int32 prevY = new Int32(0);
    private com.belnevo.sfxnet.System.String customName = (com.belnevo.sfxnet.System.String)null;
    /**
     * False until a previous point has been stored, so no connector is drawn towards the default
     * position.
     */
    private com.belnevo.sfxnet.System.Boolean hasPrevious = new com.belnevo.sfxnet.System.Boolean(false);
    private static final long serialVersionUID = -726754609;

    @Override
    public void reset()
    {
    }

    @Override
    public Int32 getItem(Int32 index)
    {
        return new Int32(1);
    }

    @Override
    public GalleryProp.Underlying getProp(Int32 index)
    {
        // Index 1 and every unlisted index give the same flag set; only index 8 differs, by adding
        // ClipStraight.
        if (Int32.equal(index, new Int32(1)).mValue)
        {
            return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Horz.mUnderlyingValue, GalleryProp.NeedPen.mUnderlyingValue), GalleryProp.Marker.mUnderlyingValue), GalleryProp.Connected.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue);
        }
        if (Int32.equal(index, new Int32(8)).mValue)
        {
            return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Horz.mUnderlyingValue, GalleryProp.NeedPen.mUnderlyingValue), GalleryProp.Marker.mUnderlyingValue), GalleryProp.Connected.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.ClipStraight.mUnderlyingValue);
        }
        return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Horz.mUnderlyingValue, GalleryProp.NeedPen.mUnderlyingValue), GalleryProp.Marker.mUnderlyingValue), GalleryProp.Connected.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object setAttribute(Int32 index, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object value, ChartElement4 change)
    {
        // Attribute 7 returns the point attributes for the Lines gallery, 9 sets the display name,
        // and any other attribute changes nothing and returns null.
        switch (attribute.mValue)
        {
            case 7:
                return Chart.getPointAttributes(Gallery.Lines.mUnderlyingValue.copy(), value);
            case 9:
                // A value that is not a String clears the custom name, so n() falls back to the
                // default.
                this.customName = value instanceof com.belnevo.sfxnet.System.String ? (com.belnevo.sfxnet.System.String)value : (com.belnevo.sfxnet.System.String)null;
                break;
        }
        return (com.belnevo.sfxnet.System.Object)null;
    }

    @Override
    public void filter(IGalleryType.GalleryArgs args)
    {
        Int32 x = new Int32(0);
        Int32 y = new Int32(0);
        x.assign(args.owner.currentPoint.x);
        y.assign(args.owner.currentPoint.y);
        // Clearing the flag at the first point of a pass stops the first point from joining the
        // last point of the previous pass.
        if (Int32.equal(args.owner.point, args.owner.startIndex).mValue)
        {
            this.hasPrevious = new com.belnevo.sfxnet.System.Boolean(false);
        }

        // On the Lines gallery the connector is skipped while the point lies outside vertically;
        // every other gallery draws it regardless of outsideY.
        if (args.owner.drawEnabled.mValue && new com.belnevo.sfxnet.System.Boolean(Outside.Underlying.equal(args.owner.outsideY, Outside.None.mUnderlyingValue).mValue || Gallery.Underlying.notEqual(args.owner.attributes.gallery, Gallery.Lines.mUnderlyingValue).mValue).mValue)
        {
            // The current point is passed as the first end and the stored previous point as the
            // second, which is the order drawStep's step logic expects.
            drawStep(args.owner, x.copy(), y.copy(), this.prevX.copy(), this.prevY.copy());
        }

        // Highlight points are collected only in 2D, because withHighlight is the negation of
        // Show3D.
        drawMarkers(args.owner, this.prevX.copy(), this.prevY.copy(), x.copy(), y.copy(), com.belnevo.sfxnet.System.Boolean.negate(args.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).copyBoolean());
        // The previous position moves forward only when showMarkers is false; otherwise the stored
        // point stays where it was.
        if (com.belnevo.sfxnet.System.Boolean.negate(args.owner.showMarkers).mValue)
        {
            this.prevX.assign(x);
            this.prevY.assign(y);
            this.hasPrevious = new com.belnevo.sfxnet.System.Boolean(true);
        }

        // Row 0 and column 1 are written back to the caller after every point.
        args.row = new Int32(0);
        args.column = new Int32(1);
    }

    private void drawStep(ChartElement4 change, Int32 x1, Int32 y1, Int32 x2, Int32 y2)
    {
        // With no stored previous point there is nothing to join, so nothing is drawn.
        if (com.belnevo.sfxnet.System.Boolean.negate(this.hasPrevious).mValue)
        {
            return;
        }

        // Step galleries draw the connection as separate horizontal and vertical segments.
        if (Gallery.Underlying.equal(change.attributes.gallery, Gallery.Step.mUnderlyingValue).mValue)
        {
            // When the current point is left of the previous one, the vertical part sits at the
            // previous x and the horizontal part at the current y. Otherwise the horizontal part
            // keeps the previous y and the vertical part rises at the current x. For example, with
            // a previous point of (10,30) and a current point of (50,70), the code draws from
            // (50,30) to (10,30) and then from (50,70) to (50,30).
            if (Int32.less(x1, x2).mValue)
            {
                // Each part is skipped when it would have zero length or when the listed Outside
                // flags are set.
                if (Int32.notEqual(y2, y1).mValue && Outside.Underlying.equal(Outside.Underlying.intersect(change.outsideX, Outside.Right.mUnderlyingValue), Outside.None.mUnderlyingValue).mValue)
                {
                    drawSegment(change, x2.copy(), y1.copy(), x2.copy(), y2.copy());
                }
                if (Int32.notEqual(x2, x1).mValue && Outside.Underlying.equal(Outside.Underlying.intersect(change.outsideY, Outside.Underlying.union(Outside.Down.mUnderlyingValue, Outside.Up.mUnderlyingValue)), Outside.None.mUnderlyingValue).mValue)
                {
                    drawSegment(change, x1.copy(), y1.copy(), x2.copy(), y1.copy());
                }
            }
            else
            {
                if (Int32.notEqual(x2, x1).mValue && Outside.Underlying.equal(Outside.Underlying.intersect(change.outsideX, Outside.Underlying.union(Outside.Down.mUnderlyingValue, Outside.Up.mUnderlyingValue)), Outside.None.mUnderlyingValue).mValue)
                {
                    drawSegment(change, x1.copy(), y2.copy(), x2.copy(), y2.copy());
                }
                if (Int32.notEqual(y2, y1).mValue && Outside.Underlying.equal(Outside.Underlying.intersect(change.outsideY, Outside.Left.mUnderlyingValue), Outside.None.mUnderlyingValue).mValue)
                {
                    drawSegment(change, x1.copy(), y1.copy(), x1.copy(), y2.copy());
                }
            }
        }
        else
        {
            // Any gallery other than Step gets one straight segment between the two points.
            drawSegment(change, x1.copy(), y1.copy(), x2.copy(), y2.copy());
        }
    }

    public static void drawSegment(ChartElement4 change, Int32 x1, Int32 y1, Int32 x2, Int32 y2)
    {
        if (change.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue)
        {
            // When x2 is greater than x1, both coordinate pairs go through AttributeUtils.swap,
            // with range start written to the second end and range end to the first.
            if (Int32.greater(x2, x1).mValue)
            {
                AttributeUtils.IntRange range = new AttributeUtils.IntRange(x2, x1);
                AttributeUtils.swap(range);
                x2.assign(range.start);
                x1.assign(range.end);
                AttributeUtils.IntRange range2 = new AttributeUtils.IntRange(y2, y1);
                AttributeUtils.swap(range2);
                y2.assign(range2.start);
                y1.assign(range2.end);
            }
            // In 3D the segment is drawn as a four-point polygon spanning the series depth.
            Point3D[] points = Point3D.createArray(new Int32(4));
            // Corners 0 and 3 lie at the series front z and corners 1 and 2 at front z plus
            // depthSize. For example, with ends (10,20) and (40,50), z 5 and depth 8, the corners
            // are (10,20,5), (10,20,13), (40,50,13) and (40,50,5).
            points[3].z.assign(change.currentPoint.z);
            points[0].z.assign(points[3].z);
            points[2].z.assign(Int32.opAddition(change.currentPoint.z, change.depthSize));
            points[1].z.assign(points[2].z);
            points[3].x.assign(x1);
            points[2].x.assign(points[3].x);
            points[3].y.assign(y1);
            points[2].y.assign(points[3].y);
            points[1].x.assign(x2);
            points[0].x.assign(points[1].x);
            points[1].y.assign(y2);
            points[0].y.assign(points[1].y);
            // The shadow brush is passed only when useShadow is set; otherwise null is passed.
            change.view3D.drawBars((com.belnevo.pelvorix.desktop.internal.BorderOwner) change.graphics, points, new Int32(4), change.fillStyle, change.useShadow.mValue ? change.shadowBrush : (Brush)null);
        }
        else
        {
            // A zero-length 2D segment, where both ends coincide, draws nothing.
            if (Int32.notEqual(x1, x2).mValue || Int32.notEqual(y1, y2).mValue)
            {
                change.graphics.drawLine(change.pen, x2.copy(), y2.copy(), x1.copy(), y1.copy());
            }
        }
    }

    public static void drawMarkers(ChartElement4 change, Int32 x1, Int32 y1, Int32 x2, Int32 y2, com.belnevo.sfxnet.System.Boolean withHighlight)
    {
        // Suppressed markers skip all marker work, including highlight updates.
        if (change.suppressMarkers.mValue)
        {
            return;
        }

        Point curve = new Point();
        // For every point after the first, the marker drawn is the one for the first pair (x1,y1),
        // the previous point. The current point gets its own marker only at endIndex, so each
        // position is marked once.
        if (Int32.notEqual(change.point, change.startIndex).mValue)
        {
            // Highlighting is switched off when paintFlags carry HighlightMarker or HighlightPoint
            // and contains accepts firstPoint..lastPoint.
            if (PaintMarkFlags.Underlying.notEqual(PaintMarkFlags.Underlying.intersect(change.paintFlags, PaintMarkFlags.Underlying.union(PaintMarkFlags.HighlightMarker.mUnderlyingValue, PaintMarkFlags.HighlightPoint.mUnderlyingValue)), new PaintMarkFlags.Underlying(0)).mValue && change.contains(change.firstPoint.copy(), change.lastPoint.copy(), new com.belnevo.sfxnet.System.Boolean(false)).mValue)
            {
                change.setHighlight(new com.belnevo.sfxnet.System.Boolean(false));
            }

            // The previous-point marker needs highlightMarkers off and the point not outside
            // horizontally.
            if (com.belnevo.sfxnet.System.Boolean.negate(change.highlightMarkers).mValue && Outside.Underlying.equal(change.outsideX, Outside.None.mUnderlyingValue).mValue)
            {
                if (withHighlight.mValue && MarkerShape.Underlying.notEqual(change.markerShape, MarkerShape.None.mUnderlyingValue).mValue)
                {
                    change.addHighlightPoint(x1.copy(), y1.copy(), change.currentPoint.z.copy());
                }

                Point3D point = new Point3D();
                point.x.assign(x1);
                point.y.assign(y1);
                point.z.assign(change.currentPoint.z);
                DrawingContext2.ItemRef item = new DrawingContext2.ItemRef(point);
                // The 3D view projects the point to a screen position, and drawCurve renders the
                // marker there.
                Point part = change.view3D.drawItem(item).copy();
                point.assignFrom(item.p);
                curve.set(part);
                change.drawCurve(curve.copy(), new com.belnevo.sfxnet.System.Boolean(true));
            }
        }

        // The end point is handled after the previous-point marker, so its highlight state uses
        // the shape copied from markerShape.
        if (Int32.equal(change.point, change.endIndex).mValue)
        {
            change.highlightShape.assignFrom(change.markerShape);
            if (change.contains(change.firstPoint.copy(), change.point.copy(), new com.belnevo.sfxnet.System.Boolean(false)).mValue)
            {
                change.setHighlight(new com.belnevo.sfxnet.System.Boolean(true));
            }

            if (com.belnevo.sfxnet.System.Boolean.negate(change.showMarkers).mValue && Outside.Underlying.equal(change.outsideY, Outside.None.mUnderlyingValue).mValue)
            {
                if (withHighlight.mValue && MarkerShape.Underlying.notEqual(change.highlightShape, MarkerShape.None.mUnderlyingValue).mValue)
                {
                    change.addHighlightPoint(x2.copy(), y2.copy(), change.currentPoint.z.copy());
                }

                DrawingContext2.ItemRef item = new DrawingContext2.ItemRef(change.currentPoint);
                Point part = change.view3D.drawItem(item).copy();
                // The point held by item after drawing is copied back into currentPoint.
                change.currentPoint.assignFrom(item.p);
                curve.set(part);
                change.drawCurve(curve.copy(), new com.belnevo.sfxnet.System.Boolean(false));
            }
        }
    }

    @Override
    public com.belnevo.sfxnet.System.String n()
    {
        // A name set through attribute 9 takes precedence over the default.
        if (com.belnevo.sfxnet.System.String.notEqual(this.customName, (com.belnevo.sfxnet.System.String)null).mValue)
        {
            return this.customName;
        }

        return new com.belnevo.sfxnet.System.String("Line");
    }

    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object object)
    {
        // Copies all per-series state from another Line. Passing any other type fails at the cast.
        super.a((Line)object);
        this.prevX.assign(((Line)object).prevX);
        this.prevY.assign(((Line)object).prevY);
        this.customName = ((Line)object).customName;
        this.hasPrevious.setBool(((Line)object).hasPrevious);
        return this;
    }

    @Override
    public void gk()
    {
        super.gk();
        // Replaces the drawing state with fresh instances, so a reused instance starts without a
        // previous point.
        this.initFields();
    }

    public void initFields()
    {
        this.prevX = new Int32();
        this.prevY = new Int32();
        this.hasPrevious = new com.belnevo.sfxnet.System.Boolean();
    }

    public static Assembly GetAssembly()
    {
        // Each call returns a new PelvoRix_WinForms instance.
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // Format version byte.
        stream.write(0);
        // The fields are written in a fixed order that readObject must match exactly.
        stream.writeObject(this.prevX);
        stream.writeObject(this.prevY);
        stream.writeObject(this.customName);
        stream.writeObject(this.hasPrevious);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int i = 0;
        // The version byte is read and discarded, then the fields are read in the order
        // writeObject wrote them.
        stream.readByte();
        this.initFields();
        this.prevX = (Int32)stream.readObject();
        this.prevY = (Int32)stream.readObject();
        this.customName = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.hasPrevious = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
    }

}
