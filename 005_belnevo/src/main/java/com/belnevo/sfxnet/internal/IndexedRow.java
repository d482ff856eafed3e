package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * One row a data provider's enumerator stands on, whose values are read by column index
 * (the JDBC providers' rows extend it).
 */
public abstract class IndexedRow extends com.belnevo.sfxnet.System.Object
{
	public abstract com.belnevo.sfxnet.System.Object getItemObject(Int32 index);
}
