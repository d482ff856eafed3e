package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * The realistic shadow: four faint layers from 1 to 4 pixels down and right, so the shadow is
 * darkest near the shape and fades out.
 */
public class AlternateShadowRenderer extends ShadowRenderer
{
	private static final long serialVersionUID = 1L;

	public AlternateShadowRenderer(Gauge gauge)
	{
		super(gauge);
	}

	@Override
	protected int getLayerCount()
	{
		return 4;
	}

	@Override
	protected float getOffset(int layer)
	{
		return layer + 1.0f;
	}

	@Override
	protected int getAlpha(int layer)
	{
		return 24;
	}
}
