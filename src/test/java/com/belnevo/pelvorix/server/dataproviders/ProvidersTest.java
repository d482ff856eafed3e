/*
 * Feeds each data provider to a fresh Chart through its data-source settings and compares a
 * one-line text dump of what the chart loaded. load adds the field maps before it sets the source.
 * read flattens the values series by series, then the X-axis labels and the series texts. Both
 * helpers are static with package access, so JdbcProviderTest reuses them.
 */
package com.belnevo.pelvorix.server.dataproviders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FieldMap;
import com.belnevo.pelvorix.server.FieldUsage;
import com.belnevo.sfxnet.internal.DataException;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each public data provider read through the chart's data-source settings. */
class ProvidersTest
{
    /**
     * Month, a string column, becomes the point labels and Sales the one series, as "1x2: 10.0
     * 20.0 Jan Feb Sales" below shows.
     */
    static final String XML = "<DATA><COLUMN NAME=\"Month\" TYPE=\"String\"/><COLUMN NAME=\"Sales\" TYPE=\"Double\"/>"
            + "<ROW Month=\"Jan\" Sales=\"10\"/><ROW Month=\"Feb\" Sales=\"20\"/></DATA>";

    /** "series x points: values by series, then the point labels and the series texts". */
    static String read(Chart chart)
    {
        // Example: 2 series and 2 points start the text "2x2:"; with no data all loops add nothing
        // and the result is "0x0:".
        StringBuilder text = new StringBuilder(chart.getData().getSeries() + "x" + chart.getData().getPoints() + ":");
        for (int s = 0; s < chart.getData().getSeries(); s++)
            for (int p = 0; p < chart.getData().getPoints(); p++)
                text.append(' ').append(chart.getData().get(s, p));
        // Reads one label per point; a provider that supplies no labels prints null, as the
        // ListProvider case shows.
        for (int p = 0; p < chart.getData().getPoints(); p++)
            text.append(' ').append(chart.getAxisX().getLabels().get(p));
        for (int s = 0; s < chart.getData().getSeries(); s++)
            text.append(' ').append(chart.getSeries().get(s).getText());
        return text.toString();
    }

    static Chart load(IDataSource source, FieldMap... maps)
    {
        Chart chart = new Chart();
        // The maps must be in place before setDataSource: the crosstab refusal below is thrown
        // from inside load, so setting the source is what reads the data.
        chart.getDataSourceSettings().getFields().addAll(Arrays.asList(maps));
        chart.getDataSourceSettings().setDataSource(source);
        return chart;
    }

    @Test
    void textProviderGivesValuesPointLabelsAndSeriesNames()
    {
        // Name holds strings, so x and y become point labels; A gives values 1 and 3, B gives 2
        // and 4.5, read by series as 1.0 3.0 2.0 4.5.
        assertEquals("2x2: 1.0 3.0 2.0 4.5 x y A B", read(load(new TextProvider("Name,A,B\nx,1,2\ny,3,4.5\n"))));
    }

    @Test
    void listAndXmlProvidersFromAFileAndAStream(@TempDir Path dir) throws Exception
    {
        ListProvider list = new ListProvider();
        list.add("A", Arrays.asList((Object) 1.0, 2.0));
        list.add("B", new double[] { 3, 4 });
        assertEquals("2x2: 1.0 2.0 3.0 4.0 null null A B", read(load(list)));

        Path file = Files.writeString(dir.resolve("data.xml"), XML);
        XmlDataProvider fromFile = new XmlDataProvider();
        fromFile.load(file.toString());
        XmlDataProvider fromStream = new XmlDataProvider();
        fromStream.load(new ByteArrayInputStream(XML.getBytes()));
        assertEquals("1x2: 10.0 20.0 Jan Feb Sales", read(load(fromFile)));
        assertEquals("1x2: 10.0 20.0 Jan Feb Sales", read(load(fromStream)));
    }

    @Test
    void crosstabTurnsRowsIntoSeriesByTheFieldMaps()
    {
        TextProvider rows = new TextProvider("Year,Product,Sales\n2020,A,1\n2020,B,2\n2021,A,3\n2021,B,4\n");
        // Year rows become points 2020 and 2021, Product values become series A and B, and Sales
        // fills the cells, so series A holds 1 and 3.
        Chart chart = load(new CrosstabDataProvider(rows), new FieldMap("Year", FieldUsage.ROW_HEADING),
                new FieldMap("Product", FieldUsage.COLUMN_HEADING), new FieldMap("Sales", FieldUsage.VALUE));
        assertEquals("2x2: 1.0 3.0 2.0 4.0 2020 2021 A B", read(chart));
    }

    @Test
    void aFieldMappedNotUsedIsLeftOut()
    {
        // NOT_USED drops column A, leaving B the only series, with value 2 at point x.
        Chart chart = load(new TextProvider("Name,A,B\nx,1,2\n"), new FieldMap("Name", FieldUsage.LABEL),
                new FieldMap("A", FieldUsage.NOT_USED), new FieldMap("B", FieldUsage.VALUE));
        assertEquals("1x1: 2.0 x B", read(chart));
    }

    @Test
    void aCrosstabWithoutColumnHeadingIsRefused()
    {
        TextProvider rows = new TextProvider("Year,Sales\n2020,1\n");
        // With no COLUMN_HEADING map the crosstab throws DataException from inside load.
        DataException error = assertThrows(DataException.class, () -> load(new CrosstabDataProvider(rows),
                new FieldMap("Year", FieldUsage.ROW_HEADING), new FieldMap("Sales", FieldUsage.VALUE)));
        assertEquals("FieldUsage.ColumnHeading has not been found", error.getMessage());
    }

    @Test
    void headerOnlyTextGivesNoData()
    {
        // Guards the DelimitedTextReader mend: header-only text threw a NullPointerException.
        assertEquals("0x0:", read(load(new TextProvider("a,b"))));
    }
}
