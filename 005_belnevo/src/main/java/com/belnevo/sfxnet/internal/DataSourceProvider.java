package com.belnevo.sfxnet.internal;

/**
 * An object that provides data through named views (.NET's IDataSource).
 */
public interface DataSourceProvider
{
    /** The named view, or null when there is none of that name. */
    DataView getView(java.lang.String viewName);
}
