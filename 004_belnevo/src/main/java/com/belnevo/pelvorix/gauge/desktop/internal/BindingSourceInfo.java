/*
 * Holds, unchanged after construction, a binding's data source object and the name of its member,
 * and hands each back through its getter.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import java.io.Serializable;

/**
 * Where a binding reads its data: the data source and the member of it.
 */
public class BindingSourceInfo extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final com.belnevo.sfxnet.System.Object dataSource;
	private final com.belnevo.sfxnet.System.String dataMember;

	/**
	 * Neither argument is checked, so either getter can return null.
	 */
	public BindingSourceInfo(com.belnevo.sfxnet.System.Object dataSource, com.belnevo.sfxnet.System.String dataMember)
	{
		this.dataSource = dataSource;
		this.dataMember = dataMember;
	}

	public com.belnevo.sfxnet.System.Object getDataSource()
	{
		return dataSource;
	}

	public com.belnevo.sfxnet.System.String getDataMember()
	{
		return dataMember;
	}
}
