package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.SizeDimensionType;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.RectangleConverter;

/**
 * The laid-out label of a tickmark: an item whose payload is a LabelPayload, with the tests a
 * scale uses to keep its labels inside the room it has.
 */
public class LabelItem extends StripItem
{
	private static final long serialVersionUID = 1L;

	public LabelItem(RectangleConverter bounds, LabelPayload payload)
	{
		super(bounds, payload);
	}

	public StripItem getItem()
	{
		return this;
	}

	/** The item the label text is drawn in (the label itself). */
	public StripItem getLabel()
	{
		return this;
	}

	public LabelPayload getTag()
	{
		return (LabelPayload)this.getPayload();
	}

	public Boolean isMajor()
	{
		return TickmarkType.Underlying.equalTo(this.getTag().getTickmark().getTickmarkType(), TickmarkType.Major.mUnderlyingValue);
	}

	/** The section (or scale) whose tickmark the label belongs to. */
	public BaseSection getSection()
	{
		return this.getTag().getTickmark().getSection();
	}

	public Single getWidth()
	{
		return this.getBounds().getWidth();
	}

	/** Whether the label lies wholly outside bounds. */
	public Boolean isOutside(RectangleConverter bounds)
	{
		return new Boolean(!this.getBounds().intersectsWith(bounds).mValue);
	}

	/** Whether the label sticks out of bounds to the left or the right. */
	public Boolean exceedsWidth(RectangleConverter bounds)
	{
		RectangleConverter own = this.getBounds();
		return new Boolean(own.getLeft().mValue < bounds.getLeft().mValue || own.getRight().mValue > bounds.getRight().mValue);
	}

	/** Whether the label sticks out of bounds at the top or the bottom. */
	public Boolean exceedsHeight(RectangleConverter bounds)
	{
		RectangleConverter own = this.getBounds();
		return new Boolean(own.getTop().mValue < bounds.getTop().mValue || own.getBottom().mValue > bounds.getBottom().mValue);
	}

	/**
	 * The part of the label inside bounds, cut in the dimensions given (Width: left and right,
	 * Height: top and bottom, Both: all sides, None: not at all).
	 */
	public RectangleConverter fitTo(RectangleConverter bounds, SizeDimensionType.Underlying dimensions)
	{
		RectangleConverter own = this.getBounds();
		float left = own.getLeft().mValue, top = own.getTop().mValue, right = own.getRight().mValue, bottom = own.getBottom().mValue;
		if ((dimensions.mValue & SizeDimensionType.Width.mUnderlyingValue.mValue) != 0)
		{
			left = Math.max(left, bounds.getLeft().mValue);
			right = Math.max(left, Math.min(right, bounds.getRight().mValue));
		}
		if ((dimensions.mValue & SizeDimensionType.Height.mUnderlyingValue.mValue) != 0)
		{
			top = Math.max(top, bounds.getTop().mValue);
			bottom = Math.max(top, Math.min(bottom, bounds.getBottom().mValue));
		}
		return new RectangleConverter(new Single(left), new Single(top), new Single(right - left), new Single(bottom - top));
	}

	/** The share of the label's width that layout keeps, 0 when it keeps all of it. */
	public Single measureWidth(RectangleConverter layout)
	{
		return this.horizontalFit(layout);
	}

	/** The share of the label's height that layout keeps, 0 when it keeps all of it. */
	public Single measureHeight(RectangleConverter layout)
	{
		return this.verticalFit(layout);
	}

	/** Whether the label lies inside bounds with at least gap to spare on every side. */
	public Boolean fitsWithin(RectangleConverter bounds, Single gap)
	{
		RectangleConverter own = this.getBounds();
		float g = gap.mValue;
		return new Boolean(own.getLeft().mValue >= bounds.getLeft().mValue + g && own.getRight().mValue <= bounds.getRight().mValue - g
			&& own.getTop().mValue >= bounds.getTop().mValue + g && own.getBottom().mValue <= bounds.getBottom().mValue - g);
	}
}
