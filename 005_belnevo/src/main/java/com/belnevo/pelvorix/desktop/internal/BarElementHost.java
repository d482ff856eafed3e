package com.belnevo.pelvorix.desktop.internal;

/**
 * What a control's tooltips ask for their text: the bars (EventHandlers) and the drawing area
 * (Draw) are the text source of their ToolTipsForControl under this name.
 */
public interface BarElementHost extends TextFormatter
{
}
