/*
 * Columns live in a DataColumnCollection and rows in a list that RowList exposes as a count and an
 * enumerator. addRow and removeRow change that list and then notify the handlers combined into
 * rowChanged or rowDeleted; onColumnChanged is package-private, for row code to call when a value
 * is set, and notifies columnChanged. Each event field is null until a handler is added, and each
 * raise checks for null first.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Data.DataColumnChangeEventArgs;
import com.belnevo.sfxnet.System.Data.DataColumnCollection;
import com.belnevo.sfxnet.System.Data.DataRowChangeEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;

/**
 * A data table held in memory: named, typed columns and rows of values. Adding or changing a row
 * raises RowChanged, removing one raises RowDeleted, and setting a value raises ColumnChanged.
 */
public class InternalDataTable extends DataTableInfo
{
    /**
     * Created once and never replaced, so a collection obtained from getColumns sees columns added
     * afterwards.
     */
    private final DataColumnCollection columns = new DataColumnCollection();
    private final java.util.ArrayList<DataRowInfo> rows = new java.util.ArrayList<>();
    /**
     * One shared view; getCount reads rows.size() on each call, so it follows adds and removes.
     */
    private final RowList rowList = new RowList();
    /**
     * Holds the delegate built from the added handlers, null until one is added; the add and
     * remove methods store back what MethodDelegate.combine or remove returns.
     */
    private MethodDelegate rowChanged;
    private MethodDelegate rowDeleted;
    private MethodDelegate columnChanged;

    /**
     * The rows as the table's callers read them: a count and an enumerator.
     */
    public class RowList
    {
        public Int32 getCount()
        {
            return new Int32(rows.size());
        }

        public DataRowEnumerator getEnumerator()
        {
            return new DataRowEnumerator(rows);
        }
    }

    public DataColumnCollection getColumns()
    {
        return this.columns;
    }

    private com.belnevo.sfxnet.System.String tableName;

    /** The name a data set finds the table by (.NET DataTable.TableName). */
    public com.belnevo.sfxnet.System.String getTableName() { return this.tableName; }
    public void setTableName(com.belnevo.sfxnet.System.String value) { this.tableName = value; }

    public RowList getRows()
    {
        return this.rowList;
    }

    public DataColumnInfo addColumn(com.belnevo.sfxnet.System.String name, Type type)
    {
        DataColumnInfo column = new DataColumnInfo(name, type);
        this.columns.add(column);
        return column;
    }

    public DataRowInfo addRow(com.belnevo.sfxnet.System.Object... values)
    {
        // The row is given this table, and it is in the list before the handler runs, so a handler
        // reading getRows().getCount() already counts it.
        DataRowInfo row = new DataRowInfo(this, values);
        this.rows.add(row);
        if (this.rowChanged != null)
            this.rowChanged.dynamicInvoke(this, new DataRowChangeEventArgs(row));
        return row;
    }

    public void removeRow(DataRowInfo row)
    {
        // ArrayList.remove matches by equals and drops only the first match; when the row is not
        // in the list nothing is removed and RowDeleted is not raised.
        if (this.rows.remove(row) && this.rowDeleted != null)
            this.rowDeleted.dynamicInvoke(this, new DataRowChangeEventArgs(row));
    }

    /**
     * The event carries row, column and value exactly as passed; with no handler added the call
     * does nothing.
     */
    void onColumnChanged(DataRowInfo row, DataColumnInfo column, com.belnevo.sfxnet.System.Object value)
    {
        if (this.columnChanged != null)
            this.columnChanged.dynamicInvoke(this, new DataColumnChangeEventArgs(row, column, value));
    }

    /**
     * Each add or remove replaces the stored delegate with the combined or reduced one that
     * MethodDelegate returns.
     */
    public void addRowChanged(DataRowChangeHandler handler) { this.rowChanged = MethodDelegate.combine(this.rowChanged, handler); }

    public void removeRowChanged(DataRowChangeHandler handler) { this.rowChanged = MethodDelegate.remove(this.rowChanged, handler); }

    public void addRowDeleted(DataRowChangeHandler handler) { this.rowDeleted = MethodDelegate.combine(this.rowDeleted, handler); }

    public void removeRowDeleted(DataRowChangeHandler handler) { this.rowDeleted = MethodDelegate.remove(this.rowDeleted, handler); }

    public void addColumnChanged(DataColumnChangeHandler handler) { this.columnChanged = MethodDelegate.combine(this.columnChanged, handler); }

    public void removeColumnChanged(DataColumnChangeHandler handler) { this.columnChanged = MethodDelegate.remove(this.columnChanged, handler); }
}
