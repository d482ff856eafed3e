/*
 * Callback that receives a MapDrillDownEvent wrapping native element event arguments.
 */
package com.belnevo.pelvorix.server.maps;

public interface MapDrillDownListener  extends java.util.EventListener
{
    void mapDrillDownEventHandler(final MapDrillDownEvent e);
}
