package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataColumnInfo;
import com.belnevo.sfxnet.internal.DataReader;
import com.belnevo.sfxnet.internal.DataRowInfo;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IndexedRow;
import com.belnevo.sfxnet.internal.InternalDataTable;

/**
 * Forward-only data provider over a DataReader (the server core's DataRowsWrapper). Position and
 * count are unknown, so both are reported as -1; each moveNext reads the next row, and the
 * current row is the reader itself, read by column index.
 */
public final class ChartDataAdapter extends com.belnevo.sfxnet.System.Object implements DataProvider
{
	private final DataReader reader;

	public ChartDataAdapter(DataReader reader)
	{
		this.reader = reader;
	}

	public Int32 getColumnCount() { return new Int32(-1); }
	public Int32 getRowCount() { return new Int32(-1); }
	public void setRowCount(Int32 count) { }
	public DataProviderFlags.Underlying getFlags() { return DataProviderFlags.ColumnNames.mUnderlyingValue; }
	// A forward-only reader never changes under the chart: no ChangedEvent flag, so nothing subscribes (as the server's DataRowsWrapper).
	public void addDataChanged(BoundMethod handler) { }
	public void removeDataChanged(BoundMethod handler) { }

	/** The row read last: the reader's values by column index. */
	public com.belnevo.sfxnet.System.Object getSource()
	{
		return new IndexedRow() {
			public com.belnevo.sfxnet.System.Object getItemObject(Int32 index) { return reader.getItemObject(index); }
		};
	}

	/** Reads the next row; false when there is none. */
	public Boolean isEmpty() { return new Boolean(this.reader.read()); }

	/** One descriptor per row of the schema table, named and typed by its ColumnName and DataType. */
	public PropertyDescriptorCollection getPropertyDescriptors()
	{
		InternalDataTable table = this.reader.getSchemaTable();
		PropertyDescriptor[] result = new PropertyDescriptor[table.getRows().getCount().mValue];
		int index = 0;
		for (Enumerator it = table.getRows().getEnumerator(); it.moveNext().mValue; index++)
		{
			DataRowInfo column = (DataRowInfo) it.getCurrent();
			result[index] = new ColumnPropertyDescriptor(new DataColumnInfo(new com.belnevo.sfxnet.System.String(com.belnevo.sfxnet.System.String.unbox(column.getValue("ColumnName"))), (Type) column.getValue("DataType")), index);
		}
		return new PropertyDescriptorCollection(result);
	}

	public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
}
