package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.TransformState;

/**
 * A vector image drawn as a shape of the tree: the image's origin is put at the location and the
 * image is scaled so its width is the shape's size, or else its height the length (each 0 when
 * not set, and then the image keeps its own size), times the size ratio when one is set.
 */
public class LineFill extends MaskedNode
{
	private static final long serialVersionUID = 1L;

	private PointF location = new PointF();
	private Single length = new Single(0.0f);
	private Single sizeRatio = new Single(0.0f);

	public LineFill(CharacterRenderable element, ColorSource colors, TransformContext image)
	{
		super(element, colors, image);
	}

	/** The size of the image, in its own units. */
	public SizeCollection getMetrics()
	{
		return this.getImage().getBounds().getSize();
	}

	public PointF getLocation()
	{
		return this.location.copy();
	}

	public void setLocation(PointF value)
	{
		this.location = value.copy();
	}

	public void setWidth(Single value)
	{
		this.setSize(value);
	}

	public Single getLength()
	{
		return this.length.copy();
	}

	public void setLength(Single value)
	{
		this.length = value.copy();
	}

	public Single getSizeRatio()
	{
		return this.sizeRatio.copy();
	}

	public void setSizeRatio(Single value)
	{
		this.sizeRatio = value.copy();
	}

	/** The image's coordinates to the shape's. */
	@Override
	protected TransformState getImageTransform()
	{
		RectangleConverter bounds = this.getImage().getBounds();
		float scale = 1.0f;
		if (this.getSize().mValue > 0.0f && bounds.getWidth().mValue > 0.0f)
		{
			scale = this.getSize().mValue / bounds.getWidth().mValue;
		}
		else if (this.length.mValue > 0.0f && bounds.getHeight().mValue > 0.0f)
		{
			scale = this.length.mValue / bounds.getHeight().mValue;
		}
		if (this.sizeRatio.mValue > 0.0f)
		{
			scale *= this.sizeRatio.mValue;
		}
		TransformState transform = new TransformState();
		transform.translate(this.location.getX(), this.location.getY());
		transform.scale(scale, scale);
		return transform;
	}
}
