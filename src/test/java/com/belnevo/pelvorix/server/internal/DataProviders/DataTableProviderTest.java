/*
 * Checks the data table provider. It enumerates its table's rows with `moveNext` and `getCurrent`,
 * and exposes one property descriptor per column that reads a value from the current row. It also
 * listens to whichever table is its current data source and raises DataChanged to each handler
 * added with `addDataChanged`, whether that handler is a `ReflectiveInvoker3` or a
 * `MethodWrapper`. `Listener` counts those deliveries.
 */
package com.belnevo.pelvorix.server.internal.DataProviders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.internal.ChartEventArgs;
import com.belnevo.pelvorix.server.internal.MethodWrapper;
import com.belnevo.pelvorix.server.internal.ReflectiveInvoker3;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataRowInfo;
import com.belnevo.sfxnet.internal.InternalDataTable;
import org.junit.jupiter.api.Test;

/** The data table provider: rows read through its column descriptors, and table changes raised as DataChanged. */
public class DataTableProviderTest
{
    public static class Listener
    {
        /**
         * Counts every DataChanged delivery; the tests compare it after each table change.
         */
        public int calls;

        /**
         * Both invokers are given this method by its name and object, so the name and parameters
         * must stay as they are.
         */
        public void onChanged(com.belnevo.sfxnet.System.Object sender, ChartEventArgs e)
        {
            calls++;
        }
    }

    private static InternalDataTable table()
    {
        InternalDataTable table = new InternalDataTable();
        // Column order fixes the descriptor indexes: 0 is Name and 1 is Value.
        table.addColumn(new String("Name"), Type.of(String.class));
        table.addColumn(new String("Value"), Type.of(Int32.class));
        table.addRow(new String("a"), new Int32(10));
        table.addRow(new String("b"), new Int32(20));
        return table;
    }

    @Test
    void rowsAreReadThroughTheColumnDescriptors()
    {
        DataTableProvider provider = new DataTableProvider(table());
        assertEquals(2, provider.getCount());
        PropertyDescriptorCollection columns = provider.GetItemProperties();
        PropertyDescriptor value = columns.getDescriptor(new Int32(1));
        assertEquals("Value", value.getName().toString());
        // Before the first `moveNext` the position is -1, so nothing is current yet.
        assertEquals(-1, provider.getPosition());

        assertTrue(provider.moveNext());
        // The descriptor reads its column from whatever row is current, here the first row's value
        // of 10.
        assertEquals(10, ((Int32)value.getValue(provider.getCurrent())).mValue);
        assertTrue(provider.moveNext());
        assertEquals("b", columns.getDescriptor(new Int32(0)).getValue(provider.getCurrent()).toString());
        assertEquals(20, ((Int32)value.getValue(provider.getCurrent())).mValue);
        assertFalse(provider.moveNext());
        // The position also advances on the call that runs past the last row.
        assertEquals(2, provider.getPosition());
    }

    @Test
    void tableChangesRaiseDataChangedOnlyFromTheCurrentTable()
    {
        InternalDataTable first = table();
        DataTableProvider provider = new DataTableProvider(first);
        Listener listener = new Listener();
        provider.addDataChanged(new ReflectiveInvoker3(listener, new String("onChanged")));

        // Adding a row, changing one of its cells and removing it raise one event each, so three
        // in all.
        DataRowInfo row = first.addRow(new String("c"), new Int32(30));
        row.setItemObject(new Int32(1), new Int32(31));
        first.removeRow(row);
        assertEquals(3, listener.calls);

        InternalDataTable second = new InternalDataTable();
        // Switching the data source stops the provider from listening to the first table.
        provider.setDataSource(second);
        // Rows added to the old table are no longer reported, so the count stays at 3.
        first.addRow(new String("d"), new Int32(40));
        assertEquals(3, listener.calls);
        // An empty table gives no rows until one is added; the provider picks it up afterwards.
        assertFalse(provider.moveNext());
        second.addColumn(new String("Name"), Type.of(String.class));
        // A row added to the new table raises the fourth event.
        second.addRow(new String("e"));
        assertEquals(4, listener.calls);
        assertTrue(provider.moveNext());
    }

    @Test
    void theCoresMethodWrapperListenersHearRowsUntilRemoved()
    {
        InternalDataTable data = table();
        DataTableProvider provider = new DataTableProvider(data);
        Listener listener = new Listener();
        MethodWrapper handler = new MethodWrapper(listener, "onChanged");
        provider.addDataChanged(handler);
        data.addRow(new String("c"), new Int32(30));
        assertEquals(1, listener.calls);
        // Removal takes the same handler instance that was added; after it, new rows raise
        // nothing.
        provider.removeDataChanged(handler);
        data.addRow(new String("d"), new Int32(40));
        assertEquals(1, listener.calls);
    }
}
