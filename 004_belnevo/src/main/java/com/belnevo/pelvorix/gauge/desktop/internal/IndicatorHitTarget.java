package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.IndicatorSubHitTests;

/**
 * A hit on an indicator that also tells which part of it was hit, so a drag moves only that part.
 */
public class IndicatorHitTarget extends Target
{
	private static final long serialVersionUID = 1L;

	private final IndicatorSubHitTests.Underlying subHitTest = new IndicatorSubHitTests.Underlying();

	public IndicatorHitTarget(CharacterRenderable renderable, IndicatorSubHitTests.Underlying subHitTest)
	{
		super(renderable);
		this.subHitTest.assign(subHitTest);
	}

	public IndicatorSubHitTests.Underlying getSubHitTest()
	{
		return this.subHitTest;
	}
}
