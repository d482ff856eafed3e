package com.belnevo.sfxnet.internal;

/**
 * The data of a print job's begin and end events (.NET PrintEventArgs): the sender says it all.
 */
public class PrintEventArgs extends com.belnevo.sfxnet.System.EventArgs
{
}
