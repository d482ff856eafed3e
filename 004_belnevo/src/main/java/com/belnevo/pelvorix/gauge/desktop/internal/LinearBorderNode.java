package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * The border of a linear gauge: the border style's image, and as its outline the band the scales
 * run in, from the start to the end of the scale bounds along the gauge and across the whole
 * drawing area.
 */
public class LinearBorderNode extends MaskedNode
{
	private static final long serialVersionUID = 1L;

	private final FillParameterSet span;

	public LinearBorderNode(CharacterRenderable element, ColorSource colors, LayerItem layerItem, FillParameterSet span)
	{
		super(element, colors, new TransformContext(layerItem.getTemplate()));
		this.span = span;
	}

	/** The outline of the border for the style, in the gauge's logical coordinates. */
	public BoundsAccumulator createRenderItem(LayerItem layerItem, RenderContext context)
	{
		BoundsAccumulator outline = new BoundsAccumulator();
		CharacterRenderable element = this.getElement();
		BaseGauge gauge = element instanceof com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseViewable ? ((com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseViewable) element).getGauge() : null;
		RectangleConverter area = gauge == null ? new RectangleConverter() : gauge.getRenderingContext().getDrawingBounds();
		float start = Math.min(span.getStartValue().mValue, span.getEndValue().mValue);
		float end = Math.max(span.getStartValue().mValue, span.getEndValue().mValue);
		outline.getPath().addRectangle(start, area.getY().mValue, end - start, area.getHeight().mValue);
		return outline;
	}
}
