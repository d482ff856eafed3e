package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Creates the rendering target of a gauge drawn inside its border.
 */
public class BorderRenderingFactory extends com.belnevo.sfxnet.System.Object implements RenderingFactory, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Border border;

	public BorderRenderingFactory(Border border)
	{
		this.border = border;
	}

	public RenderingTarget createRenderingContext(ContextBase context)
	{
		return new GaugeRenderingTarget(context, border);
	}
}
