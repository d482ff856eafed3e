package com.belnevo.sfxnet.internal;

/**
 * A data source control on a design surface (.NET's DataSourceControl), whose data is described by
 * selecting from its view rather than from a table's columns.
 */
public interface DataSourceEntry extends ComponentEntry
{
}
