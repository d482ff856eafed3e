package com.belnevo.sfxnet.internal;

/**
 * A column of a data table.
 */
public class DataColumnInfo extends com.belnevo.sfxnet.System.Object
{
}
