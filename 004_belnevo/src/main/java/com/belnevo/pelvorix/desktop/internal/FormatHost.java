package com.belnevo.pelvorix.desktop.internal;

/**
 * StateListener under the name some persisted objects declare: they write and read their values
 * through onStateChanged.
 */
public interface FormatHost extends StateListener
{
}
