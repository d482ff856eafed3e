/*
 * Listener whose single handler receives each wrapped user zooming event.
 */
package com.belnevo.pelvorix.server;

import java.util.EventListener;

public interface UserZoomingListener extends EventListener
{
	void userZoomingEventHandler(UserZoomingEvent event);
}
