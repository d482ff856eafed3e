package com.belnevo.pelvorix.server.dataproviders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import org.junit.jupiter.api.Test;

/** A JDBC result set of an in-memory database (H2) read through the chart. */
class JdbcProviderTest
{
    @Test
    void resultSetRowsBecomePointsAndColumnsSeries() throws Exception
    {
        try (Connection db = DriverManager.getConnection("jdbc:h2:mem:sales"); Statement st = db.createStatement())
        {
            st.execute("create table sales(mon varchar(10), sold double, cost double)");
            try (PreparedStatement insert = db.prepareStatement("insert into sales values(?, ?, ?)"))
            {
                for (Object[] row : new Object[][] { { "Jan", 10.0, 4.0 }, { "Feb", 20.0, 8.0 } })
                {
                    for (int i = 0; i < row.length; i++)
                        insert.setObject(i + 1, row[i]);
                    insert.execute();
                }
            }
            JDBCDataProvider provider = new JDBCDataProvider(st.executeQuery("select mon, sold, cost from sales order by sold"));
            // The JDBC provider names no columns to the chart (no ColumnNames flag): the series keep no text.
            assertEquals("2x2: 10.0 20.0 4.0 8.0 Jan Feb", ProvidersTest.read(ProvidersTest.load(provider)).trim());
        }
    }
}
