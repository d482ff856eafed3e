/*
 * Event listener contract with one handler that receives a generic EventObject.
 */
package com.belnevo.pelvorix.server.maps;

public interface MapCancelDrillDownListener
    extends java.util.EventListener
{
    void mapCancelDrillDownEventHandler(java.util.EventObject arg0);
}
