package com.belnevo.pelvorix.server;

import java.util.EventListener;

/**
 * Provides the interface for an axis label event listener.
 */
public interface AxisLabelListener extends EventListener
{
	/**
	 * Event Handler for an AxisLabelEvent argument.
	 * @param e The AxisLabelEvent.
	 */
	public void axisLabelEventHandler( AxisLabelEvent e );
};
