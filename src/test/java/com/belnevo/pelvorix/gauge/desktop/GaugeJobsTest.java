/*
 * Drives RadialGauge, HorizontalGauge and InnerRadialGauge through their public API. Listeners
 * copy what each event reports into a list or a future, and the asserts compare that against the
 * calls made. Each test builds its own gauge, so no state passes from one test to the next. The
 * hit test and the tip test size the gauge to 300 by 300, so that point (150, 150) is its centre.
 * The tip test sends a synthetic mouse move on the Swing event thread and waits for the GetTip
 * listener.
 */
package com.belnevo.pelvorix.gauge.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;
import com.belnevo.pelvorix.gauge.desktop.internal.TipTargetCollection;
import org.junit.jupiter.api.Test;

/** The public radial gauge's jobs: its value and value-changed event, XML export and import, hit test, range events, titles, inner gauges, tips. */
class GaugeJobsTest
{
    @Test
    void settingTheMainAndAnIndicatorValueRaisesValueChanged() throws Exception
    {
        RadialGauge gauge = new RadialGauge();
        List<Object> seen = new ArrayList<Object>();
        // The listener records the indicator's value at the moment of each event, so the list
        // shows both the order and the values of the changes.
        gauge.addValueChangedListener(e -> seen.add(e.getIndicator().getValue()));

        gauge.setMainValue(40.0);
        // Setting the value through the main indicator must raise the same gauge-level event as
        // setMainValue; the expected [40.0, 55.0] needs both paths to fire.
        gauge.getMainIndicator().setValue(55.0);

        assertEquals(55.0, gauge.getMainValue());
        assertEquals(List.of(40.0, 55.0), seen);
    }

    @Test
    void aGaugeExportedAsXmlImportsWithItsValues() throws Exception
    {
        RadialGauge saved = new RadialGauge();
        saved.setMainValue(72.5);
        saved.getMainScale().setMax(200.0);
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        saved.export(FileFormat.XML, xml);

        RadialGauge loaded = new RadialGauge();
        // The second gauge reads the bytes the first one exported, so the round trip runs entirely
        // in memory.
        loaded.Import(FileFormat.XML, new ByteArrayInputStream(xml.toByteArray()));

        assertTrue(xml.toString("UTF-8").startsWith("<?xml"));
        assertEquals(72.5, loaded.getMainValue());
        assertEquals(200.0, loaded.getMainScale().getMax(), 1e-9);
    }

    @Test
    void aHitTestOnTheGaugeFindsTheGauge()
    {
        RadialGauge gauge = new RadialGauge();
        gauge.setSize(300, 300);
        gauge.setMainValue(30.0);

        // With the gauge 300 by 300, (150, 150) is its centre, where only the gauge itself is
        // expected to be hit.
        TipTargetCollection hits = gauge.hitTest(new Point(150, 150));

        assertEquals(1, hits.size());
        assertEquals(gauge, hits.get(0));
    }

    @Test
    void aValueEnteringAndLeavingASectionRaisesRangeEnteredThenRangeLeft()
    {
        RadialGauge gauge = new RadialGauge();
        ((Scale) gauge.getMainScale()).getSections().add(new Section(50, 80, Color.red));
        List<String> seen = new ArrayList<String>();
        gauge.addRangeEnteredListener(e -> seen.add("entered at " + e.getIndicator().getValue()));
        gauge.addRangeLeftListener(e -> seen.add("left at " + e.getIndicator().getValue()));

        // The section spans 50 to 80: 60 enters it, 70 stays inside and raises nothing, and 90
        // leaves it, giving exactly two events.
        gauge.setMainValue(60.0);
        gauge.setMainValue(70.0);
        gauge.setMainValue(90.0);

        assertEquals(List.of("entered at 60.0", "left at 90.0"), seen);
    }

    @Test
    void titlesAddedAndThenRetainedKeepOnlyTheRetainedTitle()
    {
        RadialGauge gauge = new RadialGauge();
        Title kept = new Title("Speed");
        Title dropped = new Title("Load");
        gauge.getTitles().add(kept);
        gauge.getTitles().add(dropped);

        gauge.getTitles().retainAll(List.of(kept));

        // The titles are copied into an ArrayList so that equals compares them as plain lists,
        // whatever type the titles collection is.
        assertEquals(List.of(kept), new ArrayList<Object>(gauge.getTitles()));
    }

    @Test
    void aScaleInsertedBeforeAnotherMovesItOneOn()
    {
        HorizontalGauge gauge = new HorizontalGauge();
        LinearScale first = new LinearScale(0, 10);
        LinearScale inserted = new LinearScale(0, 20);
        gauge.getScales().add(first);
        // count includes any scales the gauge already holds, so the test does not assume the
        // collection started empty.
        int count = gauge.getScales().size();

        // count - 1 is where first sits after being appended. If count is 2, inserted takes index
        // 1 and first moves on to index 2.
        gauge.getScales().insert(count - 1, inserted);

        assertEquals(count + 1, gauge.getScales().size());
        assertEquals(count, gauge.getScales().indexOf(first));
        assertEquals(count - 1, gauge.getScales().indexOf(inserted));
    }

    @Test
    void anInnerGaugeAddedToAGaugeLeavesItWhenDisposed()
    {
        RadialGauge gauge = new RadialGauge();
        InnerRadialGauge inner = new InnerRadialGauge();
        gauge.getInnerGauges().add(inner);
        assertTrue(gauge.getInnerGauges().contains(inner));

        // Disposing the inner gauge must remove it from its parent's collection; the expected size
        // of 0 assumes it was the only inner gauge.
        inner.dispose();

        assertEquals(0, gauge.getInnerGauges().size());
    }

    @Test
    void restingTheMouseOnAGaugeWithTipsRaisesGetTipForTheGauge() throws Exception
    {
        RadialGauge gauge = new RadialGauge();
        gauge.setSize(300, 300);
        gauge.setToolTipEnabled(true);
        CompletableFuture<Object> target = new CompletableFuture<Object>();
        gauge.addGetTipListener(e -> target.complete(e.getSelectedTarget()));

        // invokeAndWait runs the dispatch on the event thread, which is where Swing mouse handling
        // runs; the move lands on the gauge's centre.
        SwingUtilities.invokeAndWait(() -> gauge.dispatchEvent(new MouseEvent(gauge, MouseEvent.MOUSE_MOVED,
                System.currentTimeMillis(), 0, 150, 150, 0, false, MouseEvent.NOBUTTON)));

        // The timed get makes the test fail after five seconds instead of hanging if no GetTip
        // event arrives.
        assertEquals(gauge, target.get(5, TimeUnit.SECONDS));
    }
}
