/*
 * Tests data-analysis views on the chart's core object. Each test gives a chart a TextProvider CSV
 * source and reaches the core by casting Chart.Resolver.getNETObject. The first sets a laid-out
 * view current and checks the data source settings' layout. The second saves a view with saveTo
 * and loads it into a new collection. The third removes views around the current one.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belnevo.pelvorix.server.dataproviders.TextProvider;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.server.internal.Data.AnalysisDataTransformer;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.DataStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/** A data-analysis view laid out by its fields, made current, lays the chart's data out the same way (through the core: the public chart offers no views). */
class DataAnalysisViewTest
{
    @Test
    void aViewMadeCurrentGivesTheChartItsFieldLayout()
    {
        Chart chart = new Chart();
        // The header row gives three data fields: Year, Product and Sales.
        chart.getDataSourceSettings().setDataSource(new TextProvider("Year,Product,Sales\n2020,A,1\n2020,B,2\n2021,A,3\n"));
        com.belnevo.pelvorix.server.internal.Chart core = (com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart);
        com.belnevo.pelvorix.server.internal.DataAnalysisView view = new com.belnevo.pelvorix.server.internal.DataAnalysisView();
        // Applied before any of the view's fields are looked up.
        AmbientUtils.applyAmbient(view, core);
        view.getTransformer().getRowFields().add(view.getDataFields().get("Year"));
        view.getTransformer().getColumnFields().add(view.getDataFields().get("Product"));
        view.getTransformer().getValueFields().add(view.getDataFields().get("Sales"));

        // The assertions that follow expect the layout to hold the settings' own field objects,
        // which assertSame checks by identity.
        core.getDataAnalysisViews().setCurrent(view);

        DataFieldCollection fields = core.getDataSourceSettings().getDataFields();
        AnalysisDataTransformer layout = core.getDataSourceSettings().getDataLayout();
        assertSame(view, core.getDataSourceSettings().getCurrentView());
        assertEquals(3, fields.getCount());
        assertSame(fields.get("Year"), layout.getRowFields().get(0));
        assertSame(fields.get("Product"), layout.getColumnFields().get(0));
        assertSame(fields.get("Sales"), layout.getValueFields().get(0));
        assertEquals("Sales", layout.getValueFields().get(0).getDisplayName());
    }

    @Test
    void aViewSavedWithTheChartLoadsBackWithItsFieldsWhole()
    {
        Chart chart = new Chart();
        chart.getDataSourceSettings().setDataSource(new TextProvider("Year,Product,Sales\n2020,A,1\n2021,B,2\n"));
        com.belnevo.pelvorix.server.internal.Chart core = (com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart);
        DataFieldCollection source = core.getDataSourceSettings().getDataFields();
        // Parent, culture and aggregation are set on the source fields before the view exists; the
        // loaded view must carry all three.
        source.get("Product").setParent(source.get("Year"));
        source.get("Sales").setCulture(new CultureInfo("de-DE"));
        source.get("Sales").getAggregationMethods().add(() -> "Sum");
        source.get("Sales").setAggregationMethod(source.get("Sales").getAggregationMethods().get(0));
        com.belnevo.pelvorix.server.internal.DataAnalysisView view = new com.belnevo.pelvorix.server.internal.DataAnalysisView();
        core.getDataAnalysisViews().add(view);
        // The view's fields are read once before saving; the return value is not used.
        view.getDataFields();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Saves the view at index 0 into memory, then loads it into a separate collection on the
        // same core.
        core.getDataAnalysisViews().saveTo(0, DataStream.Resolver.getNETObject(out));

        com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection loaded = new com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection(core);
        loaded.loadFrom(0, DataStream.Resolver.getNETObject(new ByteArrayInputStream(out.toByteArray())));

        DataFieldCollection fields = loaded.get(0).getDataFields();
        assertEquals(3, fields.getCount());
        for (int i = 0; i < 3; i++) assertEquals(source.get(i).getName(), fields.get(i).getName());
        // The parent link comes back as the same object within the loaded fields.
        assertSame(fields.get("Year"), fields.get("Product").getParent());
        assertEquals("de-DE", fields.get("Sales").getCulture().getName().mValue);
        assertEquals("Sum", fields.get("Sales").getAggregationMethod().getKey());
    }

    @Test
    void removingAViewBeforeTheCurrentOneKeepsTheCurrentViewInStep()
    {
        Chart chart = new Chart();
        chart.getDataSourceSettings().setDataSource(new TextProvider("Year,Sales\n2020,1\n2021,2\n"));
        com.belnevo.pelvorix.server.internal.Chart core = (com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart);
        com.belnevo.pelvorix.server.internal.DataAnalysisViewCollection views = core.getDataAnalysisViews();
        com.belnevo.pelvorix.server.internal.DataAnalysisView first = new com.belnevo.pelvorix.server.internal.DataAnalysisView();
        com.belnevo.pelvorix.server.internal.DataAnalysisView second = new com.belnevo.pelvorix.server.internal.DataAnalysisView();
        com.belnevo.pelvorix.server.internal.DataAnalysisView third = new com.belnevo.pelvorix.server.internal.DataAnalysisView();
        views.add(first);
        views.add(second);
        views.add(third);
        views.setCurrent(third);

        // removeAt(0) drops first and leaves [second, third] with third at index 1. removeAt(1)
        // then drops third, the current view, and second is expected to become current.
        views.removeAt(0);
        views.removeAt(1);

        assertEquals(1, views.getCount());
        assertSame(second, views.getCurrent());
    }
}
