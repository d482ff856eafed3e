/*
 * Checks the paint pass against real pixels in a 60×60 RGB image. The first test sets the plot
 * rectangle and the Background bit in the pass's mask, gives pane 0 a green back colour and reads
 * pixels inside and outside the plot after updatePanes. The second test drives the Line gallery
 * over a proxy data source built from VALUES. It then checks that the series counter ends on the
 * last series and that no segment joins the two series.
 */
package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.belnevo.pelvorix.desktop.internal.Galleries.Line;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.time.Duration;
import org.junit.jupiter.api.Test;

/** The paint pass: the panes' frames in the pass's mask; moving to a point keeps the pass's point range the galleries read. */
class DesktopPaintPassTest
{
    /**
     * Each row is one series and each column one point: the row count answers getLength and the
     * width of row 0 answers getSpacing. Series 0 runs 1, 5, 3 and series 1 stays flat at 2.
     */
    static final double[][] VALUES = { { 1, 5, 3 }, { 2, 2, 2 } };

    @SuppressWarnings("unchecked")
    static <T> T data(Class<T> type)
    {
        // Answers calls to any interface by method name only; every method not listed below
        // returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> switch (m.getName()) {
            case "getLength" -> new Int32(VALUES.length);
            case "getSpacing" -> new Int32(VALUES[0].length);
            // Each call builds a fresh IDataGrid proxy over the same VALUES.
            case "getTopLayout" -> data(IDataGrid.class);
            // The first argument picks the row and the second the column, so (0, 1) gives 5.
            case "getCell" -> new Double(VALUES[((Int32) a[0]).mValue][((Int32) a[1]).mValue]);
            default -> null;
        });
    }

    /**
     * Returns a RenderState whose methods do nothing or return null, so the test sets the client
     * rectangle's fields directly.
     */
    static RenderState layout()
    {
        return new RenderState()
        {
            public com.belnevo.sfxnet.System.Boolean isLayoutValid() { return null; }
            public com.belnevo.sfxnet.internal.Bounds[] getSegments() { return null; }
            public void setLayoutIndex(Int32 index) { }
            public void applyBounds(RenderState.Bounds bounds) { }
        };
    }

    /** A pass whose mask holds Background paints the pane's back colour over the plot (10,10)-(40,40), not outside it. */
    @Test
    void paneFrameIsPainted()
    {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        ChartHitTester ctx = new ChartHitTester(new GraphicsContext(GraphicsHandle.fromGraphics(image.createGraphics())));
        ctx.layout = layout();
        // The plot starts at (10, 10) and spans 40 each way, so x = 5 lies left of it and (25, 25)
        // lies inside it.
        ctx.layout.clientRect.minX.assign(new Int32(10));
        ctx.layout.clientRect.minY.assign(new Int32(10));
        ctx.layout.clientRect.spanX.assign(new Int32(40));
        ctx.layout.clientRect.spanY.assign(new Int32(40));
        ctx.attributes = new AttributesData();
        ctx.paintMask.set(PaintBar.Background.mUnderlyingValue);
        PaneCollection panes = new PaneCollection(null, new com.belnevo.sfxnet.System.Boolean(true));
        // ARGB (255, 0, 255, 0) is opaque pure green, which is the 0x00FF00 checked below.
        panes.getItemPane(new Int32(0)).setBackColor(Color.fromArgb(new Int32(255), new Int32(0), new Int32(255), new Int32(0)));
        panes.updatePanes(ctx, null, new com.belnevo.sfxnet.System.Boolean(false));
        // Masking with 0xFFFFFF drops the alpha byte that getRGB returns.
        assertEquals(0x00FF00, image.getRGB(25, 25) & 0xFFFFFF);
        // A TYPE_INT_RGB image starts black, so 0 here means nothing was painted left of the plot.
        assertEquals(0, image.getRGB(5, 25) & 0xFFFFFF);
    }

    /** Two line series: the second starts at its own first point, not joined to the first's last point (30,30). */
    @Test
    void secondSeriesStartsAfresh()
    {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        ChartHitTester ctx = DesktopGalleryDriverTest.context(image);
        ctx.data = data(ChartBuffer.class);
        // The drive runs on another thread and is cut off after 10 seconds, so a loop that never
        // ends fails the test instead of hanging it.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> GalleryDriver.drive(new Line(), ctx));
        // Two rows give series indexes 0 and 1, so 1 means the drive reached the second series.
        assertEquals(1, ctx.series.mValue);
        // Only the red channel is tested here.
        assertNotEquals(0, image.getRGB(20, 20) & 0xFF0000, "second series");
        assertEquals(0, image.getRGB(20, 25) & 0xFFFFFF, "no segment between the series");
    }
}
