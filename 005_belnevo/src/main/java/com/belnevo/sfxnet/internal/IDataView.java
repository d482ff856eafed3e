package com.belnevo.sfxnet.internal;

/**
 * A view over the rows of a data table.
 */
public interface IDataView
{
    DataTableInfo getSourceTable();
}
