package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * An element drawn from a scale's laid-out items (tickmark shapes, section and strip elements):
 * it is invalidated when the items of the layer it observes change.
 */
public interface IStripObserver
{
    void invalidate();

    /** The observer to invalidate for this element. */
    default IStripObserver getObserver()
    {
        return this;
    }
}
