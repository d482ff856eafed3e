package com.belnevo;

/**
 * Marks the listener interfaces of the product's public events.
 */
public interface EventListener extends java.util.EventListener
{
	/** Called for a plain event (a data, selection or series change); the source is the object that raised it. */
	void eventHandler(java.util.EventObject event);
}
