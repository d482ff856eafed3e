/*
 * Map's cancelled-drill-down relay calls this handler with an EventObject converted from internal
 * event arguments.
 */
package com.belnevo.pelvorix.server.maps;

public interface MapCancelledDrillDownListener
    extends java.util.EventListener
{
    void mapCancelledDrillDownEventHandler(java.util.EventObject arg0);
}
