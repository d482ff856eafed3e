package com.belnevo;

/**
 * Marks the listener interfaces of the product's public events.
 */
public interface EventListener extends java.util.EventListener
{
}
