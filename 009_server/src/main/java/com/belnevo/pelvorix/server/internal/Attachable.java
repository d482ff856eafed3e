package com.belnevo.pelvorix.server.internal;

/**
 * Marks a chart part that is attached to the chart model it belongs to (axis sections through
 * setChart, the printer through setOwner). Nothing is called through it.
 */
public interface Attachable
{
}
