package com.belnevo.sfxnet.internal;

/**
 * A forward-only reader of rows (.NET IDataReader) that an application binds a chart to. The reader
 * is also its current record: the values of the row read last, by column index (IList).
 */
public interface DataReader extends com.belnevo.sfxnet.System.Collections.IList
{
	/** Moves to the next row; false when there is none. */
	boolean read();

	/** The columns: one row per column, holding its "ColumnName" and its "DataType" (a Type). */
	InternalDataTable getSchemaTable();
}
