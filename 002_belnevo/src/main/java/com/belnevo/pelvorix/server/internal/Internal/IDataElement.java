/*
 * Describes a block of double values behind a data source, read and written either by one flat
 * index or by an (i, j) pair, with length and offset queried per dimension.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.DataArrayFunctionInvoker;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataElement
{
	DataArrayFunctionInvoker getDataSource();
	void setDataSource(DataArrayFunctionInvoker value);

	/**
	 * A read-only element may refuse the set calls; check isReadOnly before writing.
	 */
	boolean isReadOnly();
	
	boolean isShared();
	void setShared(boolean value);

	double getItemDouble(int index);
	
	void setItemDouble(int index, double value);

	double getValueAt(int i, int j);

	void setValueAt(int i, int j, double value);

	void Clear();

	/**
	 * ordinal selects the dimension whose length, or in getOffset whose starting offset, is
	 * returned.
	 */
	int getLength(int ordinal);

	int getOffset(int ordinal);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
