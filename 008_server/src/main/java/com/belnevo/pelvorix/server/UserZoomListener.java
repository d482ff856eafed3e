/*
 * Listener whose single handler receives each wrapped user zoom event.
 */
package com.belnevo.pelvorix.server;

import java.util.EventListener;

public interface UserZoomListener extends EventListener
{
	void userZoomEventHandler(UserZoomEvent event);
}
