package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * The render filter a gauge sets on its off-screen surface while its tree renders.
 */
public class GaugeRenderFilter extends com.belnevo.sfxnet.System.Object implements com.belnevo.desktop.internal.RenderFilter
{
}
