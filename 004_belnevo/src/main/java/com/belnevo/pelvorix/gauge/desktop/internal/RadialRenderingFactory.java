package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Creates the rendering target of a radial gauge: the same mapping as any bordered gauge, its
 * origin the centre the scales turn about.
 */
public class RadialRenderingFactory extends BorderRenderingFactory
{
	private static final long serialVersionUID = 1L;

	public RadialRenderingFactory(Border border)
	{
		super(border);
	}
}
