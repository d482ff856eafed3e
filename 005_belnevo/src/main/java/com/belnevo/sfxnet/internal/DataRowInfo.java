package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * A row of an InternalDataTable: one value per column, read by column index. Setting a value
 * raises the table's ColumnChanged event.
 */
public class DataRowInfo extends IndexedRow
{
    private final InternalDataTable table;
    private final java.util.ArrayList<com.belnevo.sfxnet.System.Object> values = new java.util.ArrayList<>();

    DataRowInfo(InternalDataTable table, com.belnevo.sfxnet.System.Object[] values)
    {
        this.table = table;
        this.values.addAll(java.util.Arrays.asList(values));
    }

    public com.belnevo.sfxnet.System.Object getItemObject(Int32 index)
    {
        // A column added after the row was made reads as null in it.
        return index.mValue < this.values.size() ? this.values.get(index.mValue) : null;
    }

    public com.belnevo.sfxnet.System.Object getItemObject(int index) { return getItemObject(new Int32(index)); }

    /** The value in the column of that name (.NET DataRow[string]); a name the table lacks throws. */
    public com.belnevo.sfxnet.System.Object getValue(java.lang.String columnName) { for (int i = 0; i < this.table.getColumns().getCount().mValue; i++) if (this.table.getColumns().getItem(i).getColumnName().equals(columnName)) return getItemObject(i); throw new ArgumentException("Column '" + columnName + "' does not belong to the table."); }

    public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value)
    {
        while (this.values.size() <= index.mValue)
            this.values.add(null);
        this.values.set(index.mValue, value);
        this.table.onColumnChanged(this, this.table.getColumns().get(index), value);
    }
}
