/*
 * Callback for map detail level changes that receives a plain EventObject.
 */
package com.belnevo.pelvorix.server.maps;

public interface MapDetailLevelChangedListener extends java.util.EventListener
{
    void mapDetailLevelChangedEventHandler(final java.util.EventObject e);
}
