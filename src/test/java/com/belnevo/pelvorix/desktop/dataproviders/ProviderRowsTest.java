/*
 * Checks each desktop data provider (CSV text, a JDBC result set, an XML document, nested arrays)
 * by reading it the same way in every test. readRows fetches the column descriptors once, then
 * advances with moveNext and reads each named cell from getCurrent through its descriptor. A test
 * that reads rows twice, or calls moveNext after readRows, depends on where the previous read left
 * the cursor. typeOf reads the declared column type from the same descriptors and does not move
 * the cursor.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.desktop.internal.CsvDataProvider;
import com.belnevo.pelvorix.desktop.internal.DataProvider;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TextReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * The desktop providers are read as the data-source settings read them: the column descriptors,
 * then row by row the current row, each cell through its descriptor.
 */
class ProviderRowsTest
{
    /**
     * Joins each row's cells with "|" in the order of fields, so a whole table can be compared
     * with a list of strings. It stops when moveNext returns false, which leaves the provider past
     * its last row.
     */
    private static List<String> readRows(DataProvider provider, String... fields)
    {
        PropertyDescriptorCollection props = provider.getProperties();
        List<String> rows = new ArrayList<>();
        while (provider.moveNext().mValue)
        {
            StringBuilder row = new StringBuilder();
            for (String field : fields)
            {
                PropertyDescriptor pd = props.find(field, true);
                // StringBuilder.append writes a null cell as the text null, so a missing value
                // shows up in the joined row instead of being skipped.
                row.append(row.length() == 0 ? "" : "|").append(pd.getValue(provider.getCurrent()));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static String typeOf(DataProvider provider, String field)
    {
        return provider.getProperties().find(field, true).getPropertyType().getName().toString();
    }

    @Test
    void csvHeaderNamesTheColumnsAndTheFirstDataLineTypesThem()
    {
        // The header gives the names and the first data line the types: 10 is enough to type Sales
        // as Double. The expected rows show the cells printing as written, 10 and 20.5.
        CsvDataProvider csv = new CsvDataProvider(new TextReader(new StringReader("Month,Sales\nJan,10\nFeb,20.5\n")));

        assertEquals("String", typeOf(csv, "Month"));
        assertEquals("Double", typeOf(csv, "Sales"));
        assertEquals(List.of("Jan|10", "Feb|20.5"), readRows(csv, "Month", "Sales"));
    }

    /** A file holding only the header line gives its columns and no rows. */
    @Test
    void csvWithOnlyAHeaderLineHasColumnsAndNoRows()
    {
        // The single line ends in a newline, so the reader reaches the end of input with no data
        // line from which to type the columns.
        CsvDataProvider csv = new CsvDataProvider(new TextReader(new StringReader("Month,Sales\n")));

        // The header alone still yields both columns, even though no data line types them.
        assertEquals(2, csv.getProperties().getCount().mValue);
        assertFalse(csv.moveNext().mValue);
    }

    @Test
    void jdbcColumnsAreReadByTheirIndexInTheCurrentRow() throws Exception
    {
        // The H2 in-memory database lasts only while this connection is open, and
        // try-with-resources closes it, so the table does not outlive the test.
        try (Connection db = DriverManager.getConnection("jdbc:h2:mem:desktopProviders"))
        {
            Statement st = db.createStatement();
            st.execute("CREATE TABLE SALES(REGION VARCHAR(20), AMOUNT DOUBLE)");
            st.execute("INSERT INTO SALES VALUES('East', 1.5), ('West', 7)");
            // ORDER BY REGION fixes the row order that the expected list depends on: East before
            // West.
            _JDBCDataProvider jdbc = new _JDBCDataProvider(st.executeQuery("SELECT REGION, AMOUNT FROM SALES ORDER BY REGION"));

            assertEquals(2, jdbc.getProperties().getCount().mValue);
            assertEquals(List.of("East|1.5", "West|7"), readRows(jdbc, "REGION", "AMOUNT"));
            // readRows has already passed the last row, so a further moveNext still reports no
            // row.
            assertFalse(jdbc.moveNext().mValue);
        }
    }

    @Test
    void xmlRowsAreReadFromTheirAttributesWithTheDeclaredTypes()
    {
        _XMLDataProvider xml = new _XMLDataProvider();
        // The COLUMNS block declares each column's name and type, and each ROW holds its values as
        // attributes named after those columns.
        xml.loadXMLString("<DATA><COLUMNS><COLUMN NAME=\"City\" TYPE=\"String\"/><COLUMN NAME=\"Temp\" TYPE=\"Double\"/></COLUMNS>"
            + "<ROW City=\"Oslo\" Temp=\"-3.5\"/><ROW City=\"Rome\" Temp=\"14\"/></DATA>");

        assertEquals("Double", typeOf(xml, "Temp"));
        assertEquals(List.of("Oslo|-3.5", "Rome|14"), readRows(xml, "City", "Temp"));
        // Rows can be revisited by position.
        xml.setPosition(new Int32(0));
        // setPosition moves the current row back to the first row directly, without moveNext,
        // after the full read.
        assertTrue(xml.getProperties().find("City", true).getValue(xml.getCurrent()).toString().contains("Oslo"));
    }

    @Test
    void nestedArraysGiveOneColumnPerInnerArrayAndOneRowPerInnerElement()
    {
        _ListProvider list = new _ListProvider();
        // The three inner arrays become columns "1", "2" and "3", and each inner element becomes a
        // row. Column 1 holds 1 and 2 and column 2 holds 3 and 4, so row one reads 1|3|5 and row
        // two reads 2|4|6.
        list.add("Field1", new int[][] { { 1, 2 }, { 3, 4 }, { 5, 6 } });

        assertEquals(List.of("1|3|5", "2|4|6"), readRows(list, "1", "2", "3"));
    }

    @Test
    void aSecondXmlDocumentIsReadFromItsFirstRow()
    {
        _XMLDataProvider xml = new _XMLDataProvider();
        String columns = "<COLUMNS><COLUMN NAME=\"City\" TYPE=\"String\"/></COLUMNS>";
        xml.loadXMLString("<DATA>" + columns + "<ROW City=\"Oslo\"/><ROW City=\"Rome\"/></DATA>");
        // This read runs the cursor to the end of the first document. The second load must
        // therefore reset it to the first row, or the next readRows would return an empty list.
        readRows(xml, "City");
        xml.loadXMLString("<DATA>" + columns + "<ROW City=\"Bonn\"/><ROW City=\"Pisa\"/></DATA>");

        assertEquals(List.of("Bonn", "Pisa"), readRows(xml, "City"));
    }
}
