package com.belnevo.sfxnet.internal;

/**
 * A table of a data set.
 */
public class DataTableInfo extends com.belnevo.sfxnet.System.Object
{
}
