package com.belnevo.pelvorix.desktop.internal;

/**
 * HitTestable under the name an axis section's command handler and the legend's URL lookup use:
 * the element hit, asked for its index, text and values.
 */
public interface CommandHandler extends HitTestable
{
}
