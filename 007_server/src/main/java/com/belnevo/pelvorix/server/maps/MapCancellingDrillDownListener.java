/*
 * Map's cancelling-drill-down relay passes each listener a MapDrillEvent built from region event
 * arguments.
 */
package com.belnevo.pelvorix.server.maps;

public interface MapCancellingDrillDownListener
    extends java.util.EventListener
{
    void mapCancellingDrillDownEventHandler(com.belnevo.pelvorix.server.maps.MapDrillEvent arg0);
}
