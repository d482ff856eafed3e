package com.belnevo.pelvorix.desktop;

/**
 * Common type for objects that can act as legend box items.
 */
public interface ILegendBoxItem {
}
