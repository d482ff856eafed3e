package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * An element the user edits through the chart's commands: before a menu or toolbar shows, the
 * element sets the checked and enabled state of its commands and returns the id of its menu.
 */
public interface Editable
{
	Int32 updateCommandStates();
}
