package com.belnevo.sfxnet.internal;

/**
 * Marks a chart extension that also stands on the chart's page as a control of its own (the map).
 */
public interface IExtensionControl
{
}
