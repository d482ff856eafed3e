package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * An object whose settings go through a PropertyStore: the one call writes them when writing is
 * true and reads them back otherwise, so settings are saved, loaded and copied to another chart.
 */
public interface Copyable
{
    void serialize(Boolean writing, PropertyStore store);
}
