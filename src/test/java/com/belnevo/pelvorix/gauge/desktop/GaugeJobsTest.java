package com.belnevo.pelvorix.gauge.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import com.belnevo.pelvorix.gauge.desktop.internal.TipTargetCollection;
import org.junit.jupiter.api.Test;

/** The public radial gauge's jobs: its value and value-changed event, XML export and import, hit test. */
class GaugeJobsTest
{
    @Test
    void settingTheMainAndAnIndicatorValueRaisesValueChanged() throws Exception
    {
        RadialGauge gauge = new RadialGauge();
        List<Object> seen = new ArrayList<Object>();
        gauge.addValueChangedListener(e -> seen.add(e.getIndicator().getValue()));

        gauge.setMainValue(40.0);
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

        TipTargetCollection hits = gauge.hitTest(new Point(150, 150));

        assertEquals(1, hits.size());
        assertEquals(gauge, hits.get(0));
    }
}
