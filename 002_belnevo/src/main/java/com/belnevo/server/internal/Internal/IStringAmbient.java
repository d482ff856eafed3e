package com.belnevo.server.internal.Internal;

/**
 * An ambient that looks up the chart's localized strings by key.
 */
public interface IStringAmbient {

    /** The localized string stored under key. */
    String getString(String key);
    com.belnevo.sfxnet.System.Globalization.CultureInfo getCulture();

    default String getStringFromTable(String key) { return getString(key); }

}
