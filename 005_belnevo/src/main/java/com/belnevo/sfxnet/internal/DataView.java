package com.belnevo.sfxnet.internal;

/**
 * A view of a data source (.NET's DataSourceView): rows selected from it, and the table that
 * describes its columns.
 */
public interface DataView
{
    DataResult select(SelectArgs args);

    /** The columns of the view, or null when it has no table. */
    Table getTable();

    /** What a select asks for (.NET's DataSourceSelectArguments): the first row and whether to count all rows. */
    final class SelectArgs
    {
        public final int startRowIndex;
        public final boolean retrieveTotalRowCount;

        public SelectArgs(int startRowIndex, boolean retrieveTotalRowCount)
        {
            this.startRowIndex = startRowIndex;
            this.retrieveTotalRowCount = retrieveTotalRowCount;
        }
    }

    /** The table behind a view. */
    interface Table
    {
        DataColumn[] getColumns();
    }
}
