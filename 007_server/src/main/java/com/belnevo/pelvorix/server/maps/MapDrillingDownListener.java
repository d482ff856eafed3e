/*
 * Callback that receives a MapDrillEvent, whose setHandled writes back into the native args.
 */
package com.belnevo.pelvorix.server.maps;

public interface MapDrillingDownListener  extends java.util.EventListener
{
    void mapDrillingDownEventHandler(final MapDrillEvent e);
}
