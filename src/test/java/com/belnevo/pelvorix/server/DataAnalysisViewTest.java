package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belnevo.pelvorix.server.dataproviders.TextProvider;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.server.internal.Data.AnalysisDataTransformer;
import com.belnevo.server.internal.Data.DataFieldCollection;
import org.junit.jupiter.api.Test;

/** A data-analysis view laid out by its fields, made current, lays the chart's data out the same way (through the core: the public chart offers no views). */
class DataAnalysisViewTest
{
    @Test
    void aViewMadeCurrentGivesTheChartItsFieldLayout()
    {
        Chart chart = new Chart();
        chart.getDataSourceSettings().setDataSource(new TextProvider("Year,Product,Sales\n2020,A,1\n2020,B,2\n2021,A,3\n"));
        com.belnevo.pelvorix.server.internal.Chart core = (com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(chart);
        com.belnevo.pelvorix.server.internal.DataAnalysisView view = new com.belnevo.pelvorix.server.internal.DataAnalysisView();
        AmbientUtils.applyAmbient(view, core);
        view.getTransformer().getRowFields().add(view.getDataFields().get("Year"));
        view.getTransformer().getColumnFields().add(view.getDataFields().get("Product"));
        view.getTransformer().getValueFields().add(view.getDataFields().get("Sales"));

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
}
