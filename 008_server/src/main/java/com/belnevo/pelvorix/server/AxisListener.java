package com.belnevo.pelvorix.server;

import java.util.EventListener;

/**
 * An interface that provides the listener method for the AxisEvent.
 */
public interface AxisListener extends EventListener
{
	/**
	 * The method that is called when an action is performed on a specific axis or axes.
	 * @param axisEvent The AxisEvent object that represents the action that has been
	 * performed on a specific axis or axes.
	 */
	public void axisEventHandler( AxisEvent axisEvent );
};
