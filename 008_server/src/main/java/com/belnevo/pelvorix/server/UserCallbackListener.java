/*
 * Listener whose single handler receives each wrapped user callback event.
 */
package com.belnevo.pelvorix.server;

import java.util.EventListener;

public interface UserCallbackListener extends EventListener
{
	void userCallbackEventHandler(UserCallbackEvent event);
}
