package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * Tells that a property's value changed.
 */
public class ValueChangedEventArgs extends EventArgs
{
}
