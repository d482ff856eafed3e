package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * The plain shadow: one layer, 3 pixels down and right, black at a quarter opacity.
 */
public class DefaultShadowRenderer extends ShadowRenderer
{
	private static final long serialVersionUID = 1L;

	public DefaultShadowRenderer(Gauge gauge)
	{
		super(gauge);
	}

	@Override
	protected int getLayerCount()
	{
		return 1;
	}

	@Override
	protected float getOffset(int layer)
	{
		return 3.0f;
	}

	@Override
	protected int getAlpha(int layer)
	{
		return 64;
	}
}
