/*
 * Event callback given a ConditionalAttributesEvent whose series, point and attributes are
 * settable.
 */
package com.belnevo.pelvorix.server;

import java.util.EventListener;

public interface ConditionalAttributesListener extends EventListener
{
	public void conditionalAttributesEventHandler(ConditionalAttributesEvent e);
}
