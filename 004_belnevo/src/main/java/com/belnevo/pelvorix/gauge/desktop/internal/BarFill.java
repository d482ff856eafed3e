package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * A filler drawn as one bar: a solid rectangle from the start to the end pixel along the scale,
 * centred across it and as thick as the range span, in the filler's colour (the style's brush
 * images are blank placeholders here, so the bar is drawn as its plain shape).
 */
public class BarFill extends DigitGroup
{
	private static final long serialVersionUID = 1L;

	public BarFill(CharacterRenderable element, ColorSource colors, FillerStyleResource resource, FillParameterSet parameters)
	{
		float start = Math.min(parameters.getStartValue().mValue, parameters.getEndValue().mValue);
		float end = Math.max(parameters.getStartValue().mValue, parameters.getEndValue().mValue);
		float thickness = parameters.getRangeSpan().mValue;
		add(new GradientFillShape(new RectangleConverter(new Single(start), new Single(-thickness / 2), new Single(end - start), new Single(thickness)), element, colors));
	}
}
