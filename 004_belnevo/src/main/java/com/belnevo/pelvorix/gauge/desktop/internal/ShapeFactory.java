package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;

/**
 * Gives the shapes of a gauge's styles by name: a builder for the vector image of that name,
 * which makes the tree node drawing it for an element.
 */
public class ShapeFactory extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	public RenderContext.ShapeBuilder getShape(com.belnevo.sfxnet.System.String name)
	{
		return new RenderContext.ShapeBuilder().withDefinition(ResourceLibrary.getInstance().resolveVectorialImage(name));
	}
}
