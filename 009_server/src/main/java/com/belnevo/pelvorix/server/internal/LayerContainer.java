package com.belnevo.pelvorix.server.internal;

/**
 * The hit data of a highlight event: the element the highlight is for (a point's attributes, a
 * custom grid line or an axis), carried as the point event data the hit-test event stores.
 */
public class LayerContainer extends PointEventArgs2
{
	public LayerContainer(IIndexedValue element)
	{
		super(element);
	}

	public LayerContainer(ChartElement3 element)
	{
		super(element);
	}

	public LayerContainer(PointAttributes element)
	{
		super(element, HitType.Point.mUnderlyingValue.mValue);
	}
}
