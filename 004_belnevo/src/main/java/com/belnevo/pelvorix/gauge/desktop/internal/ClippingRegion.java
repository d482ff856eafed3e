package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Tree.TreeItemClippingType;
import com.belnevo.sfxnet.internal.BoundsAccumulator;

/**
 * The area a drawing group is clipped to, and whether it clips the drawing or only bounds what is
 * redrawn when something inside the group changes.
 */
public class ClippingRegion extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final TreeItemClippingType.Underlying type;
	private final transient BoundsAccumulator area;

	public ClippingRegion(TreeItemClippingType.Underlying type, BoundsAccumulator area)
	{
		this.type = type.copy();
		this.area = area;
	}

	public TreeItemClippingType.Underlying getType()
	{
		return type.copy();
	}

	public BoundsAccumulator getArea()
	{
		return area;
	}

	/** True when the area clips the drawing, not only the redraw. */
	public com.belnevo.sfxnet.System.Boolean clipsDrawing()
	{
		return new com.belnevo.sfxnet.System.Boolean(type.mValue == TreeItemClippingType.Clipping.mUnderlyingValue.mValue);
	}
}
