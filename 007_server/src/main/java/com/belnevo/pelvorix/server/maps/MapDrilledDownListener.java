package com.belnevo.pelvorix.server.maps;

/// <summary>
/// Listener notified after a map has been drilled down.
/// </summary>
public interface MapDrilledDownListener extends java.util.EventListener
{
    /**
     * Receives a plain EventObject, so handlers get only the source.
     */
    void mapDrilledDownEventHandler(final java.util.EventObject e);
}
