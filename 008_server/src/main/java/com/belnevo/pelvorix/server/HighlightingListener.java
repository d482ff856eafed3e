package com.belnevo.pelvorix.server;

import java.util.EventListener;

/**
A listener for highlighting events.
*/
public interface HighlightingListener extends EventListener {

    /**
	The event handler. 
	@param e The highlighting event.
	*/
	void highlightingEventHandler(HighlightingEvent e);

}
