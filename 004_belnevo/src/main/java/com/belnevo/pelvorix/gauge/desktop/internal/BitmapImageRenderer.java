package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.internal.BoundsAccumulator;

/**
 * A bitmap drawn as a shape of the tree: its top left corner at the shape's origin, as wide as the
 * shape's size (or its own pixel width when no size is set) and as high as its proportions give.
 */
public class BitmapImageRenderer extends FillShape
{
	private static final long serialVersionUID = 1L;

	private final transient Image image;

	public BitmapImageRenderer(CharacterRenderable element, Image image)
	{
		super(element, (ColorSource) null);
		this.image = image;
	}

	private float getWidth()
	{
		return this.getSize().mValue > 0.0f ? this.getSize().mValue : this.image.getWidth().mValue;
	}

	private float getHeight()
	{
		return this.getWidth() * this.image.getHeight().mValue / this.image.getWidth().mValue;
	}

	@Override
	protected BoundsAccumulator createOutline()
	{
		BoundsAccumulator outline = new BoundsAccumulator();
		outline.getPath().addRectangle(0.0f, 0.0f, this.getWidth(), this.getHeight());
		return outline;
	}

	@Override
	protected void draw(TraceSink sink)
	{
		sink.getGraphics().drawImage(this.image, 0.0f, 0.0f, this.getWidth(), this.getHeight());
	}
}
