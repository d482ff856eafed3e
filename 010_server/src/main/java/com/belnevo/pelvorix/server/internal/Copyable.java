package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * An object whose settings go through a PropertyStore: the one call writes them when writing is
 * true and reads them back otherwise, so settings are saved, loaded and copied to another chart.
 * The core's property bag reaches it as a ChangeListener, through a PropertyStore over the bag.
 */
public interface Copyable extends ChangeListener
{
    void serialize(Boolean writing, PropertyStore store);

    default void handleChange(boolean writing, ChartPropertyBag bag) { serialize(new Boolean(writing), new com.belnevo.pelvorix.server.statistical.internal.PropertyBagStore(bag)); }
}
