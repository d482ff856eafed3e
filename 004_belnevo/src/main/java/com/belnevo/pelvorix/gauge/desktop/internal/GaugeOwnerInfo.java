package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * The gauge an element's gauge is placed in as an inner gauge, and the inner gauge element that
 * places it there; both null when the element's gauge stands alone.
 */
public class GaugeOwnerInfo extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	private final BaseGauge gauge;
	private final InnerBaseGauge element;

	public GaugeOwnerInfo(GaugeElement4 target)
	{
		BaseGauge own = target instanceof BaseGauge ? (BaseGauge) target : target instanceof com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseViewable ? ((com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseViewable) target).getGauge() : null;
		this.gauge = own == null ? null : own.getParentGauge();
		this.element = own == null || this.gauge == null ? null : own.getInnerBaseGauge();
	}

	/** The gauge holding the element's gauge; null when it stands alone. */
	public BaseGauge getGauge()
	{
		return gauge;
	}

	/** The inner gauge element of that gauge which holds the element's gauge. */
	public InnerBaseGauge getElement()
	{
		return element;
	}
}
