package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.MaskTypes;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.TransformState;

import java.util.HashSet;
import java.util.Set;

/**
 * A shape drawn from a vector image whose shapes may belong to named masks (MaskTypes). setMask
 * chooses the masks drawn: with only set, just the shapes in one of them; otherwise every shape
 * but those. The mask set (getMasks) finds a mask's shapes and can switch a mask off.
 */
public abstract class MaskedNode extends FillShape
{
	private static final long serialVersionUID = 1L;

	private final TransformContext image;
	private int mask;
	private boolean only;
	private final MaskSet masks = new MaskSet();

	protected MaskedNode(CharacterRenderable element, ColorSource colors, TransformContext image)
	{
		super(element, colors);
		this.image = image;
	}

	public TransformContext getImage()
	{
		return this.image;
	}

	/** only true: draw just the shapes in one of the masks; false: draw all shapes but those. */
	public void setMask(MaskTypes.Underlying mask, Boolean only)
	{
		this.mask = mask.mValue;
		this.only = only.mValue;
	}

	public MaskSet getMasks()
	{
		return this.masks;
	}

	/** The paths of the mask's shapes, in the group's coordinates; the caller owns them. */
	public BoundsAccumulator[] getMaskBounds(MaskTypes.Underlying key)
	{
		ShapeBoundsEntry[] entries = this.image.getEntries(key);
		BoundsAccumulator[] bounds = new BoundsAccumulator[entries.length];
		for (int i = 0; i < entries.length; i++)
		{
			BoundsAccumulator.PathData data = entries[i].getShape().getPathData();
			bounds[i] = new BoundsAccumulator(data.getPoints(), data.getTypes(), entries[i].getShape().getFillMode());
			bounds[i].accumulate(this.getImageTransform());
			bounds[i].accumulate(this.getLocalTransform());
		}
		return bounds;
	}

	/** The image's coordinates to the shape's; the image keeps its own size here. */
	protected TransformState getImageTransform()
	{
		return new TransformState();
	}

	/** Whether the shape is drawn under the chosen and switched-off masks. */
	protected boolean isDrawn(ShapeBoundsEntry entry)
	{
		int shapeMask = TransformContext.maskOf(entry);
		if (this.masks.isDisabled(shapeMask))
		{
			return false;
		}
		if (this.mask == 0)
		{
			return true;
		}
		return this.only ? (shapeMask & this.mask) != 0 : (shapeMask & this.mask) == 0;
	}

	@Override
	protected BoundsAccumulator createOutline()
	{
		BoundsAccumulator outline = this.createImageOutline();
		outline.accumulate(this.getImageTransform());
		return outline;
	}

	@Override
	protected void draw(TraceSink sink)
	{
		sink.applyTransform(this.getImageTransform(), MatrixOrder.Prepend.mUnderlyingValue);
		this.drawImage(sink);
	}

	/** The drawn shapes, in the image's coordinates. */
	protected void drawImage(TraceSink sink)
	{
		for (ShapeBoundsEntry entry : this.image.getEntries())
		{
			if (this.isDrawn(entry))
			{
				this.image.renderShape(sink, entry, this.getColors());
			}
		}
	}

	/** The union of the drawn shapes, in the image's coordinates. */
	protected BoundsAccumulator createImageOutline()
	{
		BoundsAccumulator outline = new BoundsAccumulator();
		for (ShapeBoundsEntry entry : this.image.getEntries())
		{
			if (this.isDrawn(entry))
			{
				outline.getPath().addPath(entry.getShape().getPath(), false);
			}
		}
		return outline;
	}

	/** The image's shapes by mask, and the masks switched off. */
	public class MaskSet extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
	{
		private static final long serialVersionUID = 1L;
		private final Set<Integer> disabled = new HashSet<Integer>();

		public ShapeBoundsEntry[] getEntries(MaskTypes.Underlying key)
		{
			return MaskedNode.this.image.getEntries(key);
		}

		public Int32 getCount(MaskTypes.Underlying key)
		{
			return new Int32(this.getEntries(key).length);
		}

		/** A switched-off mask's shapes are not drawn, whatever setMask chose. */
		public void setEnabled(MaskTypes.Underlying key, Boolean enabled)
		{
			if (enabled.mValue)
			{
				this.disabled.remove(key.mValue);
			}
			else
			{
				this.disabled.add(key.mValue);
			}
		}

		boolean isDisabled(int shapeMask)
		{
			for (int key : this.disabled)
			{
				if ((shapeMask & key) != 0)
				{
					return true;
				}
			}
			return false;
		}
	}
}
