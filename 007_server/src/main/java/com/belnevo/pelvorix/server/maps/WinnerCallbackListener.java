/*
 * Callback contract for receiving WinnerDelegateEvent notifications through one handler method.
 */
package com.belnevo.pelvorix.server.maps;

import java.util.EventListener;

public interface WinnerCallbackListener extends EventListener
{
    void winnerCallbackEventHandler(WinnerDelegateEvent args);
}
