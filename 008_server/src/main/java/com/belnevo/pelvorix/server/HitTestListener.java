package com.belnevo.pelvorix.server;

import java.util.EventListener;

/**
 * Implemented to be handed each HitTestEvent through hitTestEventHandler.
 */
public interface HitTestListener extends EventListener {

    /**
     *
     * @param arg The hit test event.
     */
    void hitTestEventHandler(HitTestEvent arg);

  }
