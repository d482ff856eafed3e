package com.belnevo.sfxnet.internal;

/**
 * A set of data tables an application binds a chart to (.NET DataSet); the chart binds the first.
 */
public class DataSetSource extends com.belnevo.sfxnet.System.Object
{
	private final java.util.List<InternalDataTable> tables = new java.util.ArrayList<InternalDataTable>();

	/** The tables in the order they were added; a table is added to the set through this list. */
	public java.util.List<InternalDataTable> getTables()
	{
		return tables;
	}

	/** The table of that name, compared without case as .NET's DataSet.Tables[name] does; null when none has it. */
	public InternalDataTable getTable(com.belnevo.sfxnet.System.String name)
	{
		for (InternalDataTable table : tables)
			if (table.getTableName() != null && name != null && table.getTableName().mValue.equalsIgnoreCase(name.mValue))
				return table;
		return null;
	}
}
