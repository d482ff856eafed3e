package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * Raised by a data provider when the data it serves has changed; it carries nothing more.
 */
public class DataChangedEventArgs extends EventArgs
{
}
