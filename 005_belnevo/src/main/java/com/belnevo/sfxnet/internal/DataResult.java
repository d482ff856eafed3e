package com.belnevo.sfxnet.internal;

/**
 * The rows a data view's select returned (.NET's IEnumerable result of DataSourceView.Select).
 */
public interface DataResult extends Enumerable
{
}
