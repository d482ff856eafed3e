package com.belnevo.sfxnet.internal;

import java.util.ListResourceBundle;

/**
 * Base of the program's string and image tables: a list resource bundle, so that a table named
 * Name_de is found for German and falls back to Name. A table gives its key/value pairs by
 * overriding getContents, or loadContents, which is then called once.
 */
public abstract class ResourceBundleBase extends ListResourceBundle
{
    private Object[][] loaded;

    @Override
    protected synchronized Object[][] getContents()
    {
        if (loaded == null)
        {
            loaded = loadContents(getClass().getClassLoader());
        }
        return loaded;
    }

    /**
     * Builds the key/value pairs; none unless a subclass builds them.
     */
    protected Object[][] loadContents(ClassLoader classLoader)
    {
        return new Object[0][];
    }
}
