/*
 * Listener interface with one method that receives a ProcessUrlEvent.
 */
package com.belnevo.pelvorix.server;

import java.util.EventListener;

public interface ProcessUrlListener extends EventListener {
    void processUrlEventHandler(ProcessUrlEvent e);
}
