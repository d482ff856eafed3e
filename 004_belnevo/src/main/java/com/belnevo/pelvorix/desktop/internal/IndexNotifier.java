package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * An item told its position whenever its collection renumbers its items.
 */
public interface IndexNotifier
{
	public void onIndexChanged(Int32 index);
}
