/*
 * Reads text in the chart's TEXT format back as a data table. `read` feeds UTF-8 text through a
 * `StreamReader` into `StreamMarker`, `rows` collects the table's rows through its enumerator, and
 * `number` unboxes a Double cell. A header line that starts with a tab names the columns, with the
 * first called "Legend" and holding strings. A first line made of numbers is data instead, and the
 * columns are named by their index.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnevo.sfxnet.internal.DataRowInfo;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.StreamReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The chart's TEXT format read back as a data table (Chart.writeFormatted format 3). */
class StreamMarkerTest
{
    private static StreamMarker read(String text)
    {
        return new StreamMarker(new StreamReader(new MemoryStream(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
    }

    private static List<DataRowInfo> rows(StreamMarker table)
    {
        List<DataRowInfo> rows = new ArrayList<>();
        // `moveNext` returns a wrapped boolean, so the loop tests its `mValue`.
        for (Enumerator e = table.getRows().getEnumerator(); e.moveNext().mValue;)
            rows.add((DataRowInfo) e.getCurrent());
        return rows;
    }

    private static double number(DataRowInfo row, String column)
    {
        return ((com.belnevo.sfxnet.System.Double) row.getValue(column)).mValue;
    }

    @Test
    void readsALegendColumnNamedSeriesAndTheirValues()
    {
        // The empty first header cell becomes the "Legend" column and "Sales" and "Cost" name the
        // two numeric columns, giving 3 columns. The "Feb" line has only one value.
        StreamMarker table = read("\tSales\tCost\nJan\t10\t4.5\nFeb\t12\n");

        assertEquals(3, table.getColumns().getCount().mValue);
        assertEquals("Legend", table.getColumns().getItem(0).getColumnName());
        assertEquals(com.belnevo.sfxnet.System.String.class, table.getColumns().getItem(0).getDataType().getRuntimeClass());
        assertEquals(com.belnevo.sfxnet.System.Double.class, table.getColumns().getItem(2).getDataType().getRuntimeClass());

        List<DataRowInfo> rows = rows(table);
        assertEquals(2, rows.size());
        assertEquals("Jan", com.belnevo.sfxnet.System.String.unbox(rows.get(0).getValue("Legend")));
        assertEquals(4.5, number(rows.get(0), "Cost"));
        assertEquals(12.0, number(rows.get(1), "Sales"));
        // A short line gets nothing for the cells it lacks.
        assertNull(rows.get(1).getValue("Cost"));
    }

    @Test
    void aLineOfNumbersIsDataAndLaterRowsLoseCellsBeyondTheColumns()
    {
        // "1,2" is all numbers and uses commas, so it is read as data and its two cells make the
        // columns "0" and "1".
        StreamMarker table = read("1,2\n3,4,5\n");

        assertEquals(2, table.getColumns().getCount().mValue);
        assertEquals("0", table.getColumns().getItem(0).getColumnName());
        List<DataRowInfo> rows = rows(table);
        assertEquals(2, rows.size());
        assertEquals(2.0, number(rows.get(0), "1"));
        // Column "1" holds 2 from the first line and 4 from the second; the 5 in the third cell
        // has no column and is dropped.
        assertEquals(4.0, number(rows.get(1), "1"));
    }

    @Test
    void aTextCellInANumericColumnIsNullAndTheReadGoesOn()
    {
        // Guards the StreamMarker mend: "n/a" threw a NumberFormatException that ended the whole read.
        List<DataRowInfo> rows = rows(read("1,2\n3,n/a\n"));
        // Both rows survive: the 3 is read and the text cell becomes null.
        assertEquals(2, rows.size());
        assertEquals(3.0, number(rows.get(1), "0"));
        assertNull(rows.get(1).getValue("1"));
    }
}
