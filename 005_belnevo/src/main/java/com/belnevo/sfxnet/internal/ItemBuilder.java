package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * A list control that items are appended to, and that shows a number of them at once when it
 * drops down.
 */
public interface ItemBuilder
{
	ComboBoxControl.ObjectCollection getItems();

	void setVisibleCount(Int32 count);
}
