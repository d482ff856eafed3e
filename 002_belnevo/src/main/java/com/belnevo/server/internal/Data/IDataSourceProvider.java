package com.belnevo.server.internal.Data;

/**
 * An object that supplies the chart with a data source (a provider of data items).
 */
public interface IDataSourceProvider {
}
