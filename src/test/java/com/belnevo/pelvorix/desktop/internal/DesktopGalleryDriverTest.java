package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.belnevo.pelvorix.desktop.internal.Galleries.Bar;
import com.belnevo.pelvorix.desktop.internal.Galleries.Line;
import com.belnevo.pelvorix.desktop.internal.Galleries.Radar;
import com.belnevo.pelvorix.desktop.internal.Galleries.Scatter;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

/** The version-7 gallery driver fills the paint context point by point, and the Line gallery draws from it. */
class DesktopGalleryDriverTest
{
    static final double[] VALUES = { 1, 5, 3 };

    @SuppressWarnings("unchecked")
    static <T> T data(Class<T> type)
    {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> switch (m.getName()) {
            case "getLength" -> new Int32(1);
            case "getSpacing" -> new Int32(VALUES.length);
            case "getTopLayout" -> data(IDataGrid.class);
            case "getCell" -> new Double(VALUES[((Int32) a[1]).mValue]);
            default -> null;
        });
    }

    /** A one-series line over points 1, 5, 3 (10 pixels a unit) is drawn through (10,10), (20,50), (30,30). */
    @Test
    void lineIsDrawnThroughThePoints()
    {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        ChartHitTester ctx = context(image);
        GalleryDriver.drive(new Line(), ctx);
        assertEquals(2, ctx.point.mValue);
        assertEquals(30, ctx.currentPoint.y.mValue);
        assertNotEquals(0, image.getRGB(15, 30) & 0xFF0000, "first segment");
        assertNotEquals(0, image.getRGB(25, 40) & 0xFF0000, "second segment");
        assertEquals(0, image.getRGB(15, 50) & 0xFFFFFF);
    }

    /** A scatter series gets a marker at each point, (20,50) among them, and no line between them. */
    @Test
    void scatterDrawsItsMarkers()
    {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        ChartHitTester ctx = context(image);
        ctx.attributes.markerShape.assign(MarkerShape.Rect.mUnderlyingValue);
        GalleryDriver.drive(new Scatter(), ctx);
        assertNotEquals(0, image.getRGB(20, 50) & 0xFF0000, "marker");
        assertEquals(0, image.getRGB(25, 40) & 0xFFFFFF);
    }

    /** In 3D a clustered series takes its row of the plot's depth (60 over 3 rows), thinned to its volume (50 %) in the row's middle. */
    @Test
    void clusteredSeriesTakesItsDepthRow()
    {
        ChartHitTester ctx = context(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB));
        ctx.attributes.flags.assign(new AttributesFlags.Underlying(AttributesFlags.Underlying.Show3D | AttributesFlags.Underlying.Cluster));
        ctx.attributes.volume.assign(new Int16((short) 50));
        ctx.layout.axisLeft = new Int32(60);
        ctx.layout.plotTop = new Int32(3);
        GalleryDriver.drive(new Scatter(), ctx);
        assertEquals(10, ctx.depth.mValue);
        assertEquals(5, ctx.currentPoint.z.mValue);
    }

    /** A bar run of series 1 alone (of 2) is one cluster: its bar at point 1 (value 2) fills the slot's bar width, 7 to 13. */
    @Test
    void barRunAfterTheFirstSeriesFillsItsSlot()
    {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        ChartHitTester ctx = context(image);
        ctx.data = DesktopPaintPassTest.data(ChartBuffer.class);
        ctx.projector = new Layout3D(new Attributes3D(null));
        ctx.layout.markerStep = new Int16((short) 1);
        GalleryDriver.drive(new Bar(), ctx, 1, 2, null);
        assertNotEquals(0, image.getRGB(7, 10) & 0xFF0000, "bar's left edge");
        assertNotEquals(0, image.getRGB(13, 10) & 0xFF0000, "bar's right edge");
        assertEquals(0, image.getRGB(15, 10) & 0xFFFFFF);
    }

    /** A counter-clockwise radar over 3 points (series hidden) still draws its grid: the sectors (white) and their outer edges (the X axis' red line). */
    @Test
    void counterClockwiseRadarDrawsItsGrid()
    {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        ChartHitTester ctx = context(image);
        ctx.plotArea = new com.belnevo.sfxnet.internal.Bounds(10, 10, 40, 40);
        ctx.axisX.setVisible(new com.belnevo.sfxnet.System.Boolean(false));
        ctx.axisX.getLine().setColor(Color.fromArgb(new Int32(255), new Int32(255), new Int32(0), new Int32(0)));
        ctx.attributes.flags.assign(new AttributesFlags.Underlying(AttributesFlags.Underlying.HideSeries));
        Radar radar = new Radar();
        radar.setClockwise(new com.belnevo.sfxnet.System.Boolean(false));
        GalleryDriver.drive(radar, ctx);
        assertEquals(0xFFFFFF, image.getRGB(30, 30) & 0xFFFFFF, "sector");
        assertEquals(0xFF0000, image.getRGB(30, 40) & 0xFFFFFF, "outer edge");
    }

    /** With point labels on, the line's point (20,50) gets its label (green text) beside it after the line. */
    @Test
    void pointLabelIsDrawnAtThePoint()
    {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        ChartHitTester ctx = context(image);
        ctx.attributes.pointLabels.visible.assign(new com.belnevo.sfxnet.System.Boolean(true));
        ctx.attributes.pointLabels.textColor.assign(Color.fromArgb(new Int32(255), new Int32(0), new Int32(255), new Int32(0)));
        ctx.attributes.pointLabels.font = new com.belnevo.sfxnet.System.Drawing.Font("Dialog", 10);
        GalleryDriver.drive(new Line(), ctx);
        int green = 0;
        for (int x = 10; x < 30; x++)
            for (int y = 30; y < 60; y++)
                green += (image.getRGB(x, y) & 0xFF00) > 0x8000 ? 1 : 0;
        assertNotEquals(0, green);
    }

    /** Points above the Y range (0..0.5) get no label, as the server painter leaves them out. */
    @Test
    void pointOffTheRangeGetsNoLabel()
    {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        ChartHitTester ctx = context(image);
        ctx.attributes.pointLabels.visible.assign(new com.belnevo.sfxnet.System.Boolean(true));
        ctx.attributes.pointLabels.textColor.assign(Color.fromArgb(new Int32(255), new Int32(0), new Int32(255), new Int32(0)));
        ctx.attributes.pointLabels.font = new com.belnevo.sfxnet.System.Drawing.Font("Dialog", 10);
        ctx.axisY.setAutoMaximum(new Double(0.5));
        GalleryDriver.drive(new Line(), ctx);
        for (int i = 0; i < 3600; i++)
            assertEquals(0, image.getRGB(i % 60, i / 60) & 0xFF00);
    }

    /** A raised 2D box gets its bevel: a highlight line one pixel inside its top edge and a shadow line down its right edge. */
    @Test
    void raisedFlatBoxGetsItsBevelEdges()
    {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        GraphicsContext g = new GraphicsContext(GraphicsHandle.fromGraphics(image.createGraphics()));
        Color grey = Color.fromArgb(new Int32(255), new Int32(128), new Int32(128), new Int32(128));
        Layout3D view = new Layout3D(new Attributes3D(null));
        view.prepareColors(g, null, grey, BorderEffect.Raised.mUnderlyingValue);
        view.drawBox(g, new Point3D(new Int32(10), new Int32(10), new Int32(0)), new Point3D(new Int32(40), new Int32(40), new Int32(0)),
                new com.belnevo.sfxnet.System.Drawing.SolidBrush(grey), new com.belnevo.sfxnet.System.Drawing.SolidBrush(Color.fromRgb(0, 0, 0)), null,
                new com.belnevo.pelvorix.desktop.internal.Internal.Face.Underlying(BorderEffect.Underlying.Raised), new com.belnevo.pelvorix.desktop.internal.Internal.Flag3D.Underlying(0));
        assertEquals(0x808080, image.getRGB(20, 20) & 0xFFFFFF);
        assertNotEquals(0x808080, image.getRGB(20, 11) & 0xFFFFFF, "highlight");
        assertNotEquals(0, image.getRGB(40, 20) & 0xFFFFFF, "shadow");
    }

    /** A series put on a Y axis of its own keeps that axis whole when it is inserted: the axis' section stays. */
    @Test
    void insertedSeriesLeavesItsAxisWhole()
    {
        AxisY axis = new AxisY();
        axis.getSections().Add(new AxisSection());
        SeriesAttributes series = new SeriesAttributes();
        series.setAxisY(axis);
        new SeriesAttributesCollection().insert((com.belnevo.sfxnet.System.Object) series, new Int32(0));
        assertEquals(1, axis.getSections().getCount().mValue);
    }

    static ChartHitTester context(BufferedImage image)
    {
        ChartHitTester ctx = new ChartHitTester(new GraphicsContext(GraphicsHandle.fromGraphics(image.createGraphics())));
        ctx.layout = new RenderState()
        {
            public com.belnevo.sfxnet.System.Boolean isLayoutValid() { return null; }
            public com.belnevo.sfxnet.internal.Bounds[] getSegments() { return null; }
            public void setLayoutIndex(Int32 index) { }
            public void applyBounds(RenderState.Bounds bounds) { }
        };
        ctx.layout.angleX = new Int16((short) 10);
        ctx.layout.angleY = new Int16((short) 10);
        ctx.data = data(ChartBuffer.class);
        ctx.axisX = new AxisX();
        ctx.axisY = new AxisY();
        ctx.axis = ctx.axisY;
        for (Axis axis : new Axis[] { ctx.axisX, ctx.axisY })
        {
            axis.setAutoMinimum(new Double(0));
            axis.setAutoMaximum(new Double(10));
        }
        ctx.attributes = new AttributesData();
        ctx.attributes.markerShape.assign(MarkerShape.None.mUnderlyingValue);
        ctx.attributes.color.assign(Color.fromArgb(new Int32(255), new Int32(255), new Int32(0), new Int32(0)));
        return ctx;
    }
}
