package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataColumnInfo;
import com.belnevo.sfxnet.internal.FieldInfo;
import com.belnevo.sfxnet.internal.IndexedRow;

/**
 * Read-only descriptor of one column of a table or a JDBC result: the column's name and type, and
 * the value at the column's index in the provider's current row.
 */
public final class ColumnPropertyDescriptor extends ReadOnlyPropertyDescriptor
{
	private static final long serialVersionUID = 1L;

	private Type type;

	/**
	 * The index the row is read at, as the row counts its columns (from 0 in a table, from 1 in a
	 * JDBC result).
	 */
	private Int32 index = new Int32(0);

	public ColumnPropertyDescriptor(DataColumnInfo column, int index)
	{
		super(column.getItemName());
		this.type = column.getItemType();
		this.index = new Int32(index);
	}

	public ColumnPropertyDescriptor(FieldInfo field, Int32 index)
	{
		super(field.getName2());
		this.type = field.getFieldType();
		this.index.copyFrom(index);
	}

	@Override
	public Type getType()
	{
		return this.type;
	}

	@Override
	public Object normalize(Object component)
	{
		// component is the provider's current row.
		return ((IndexedRow)component).getItemObject(this.index.copyValue());
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
}
