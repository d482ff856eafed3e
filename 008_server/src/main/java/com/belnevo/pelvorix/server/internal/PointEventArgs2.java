package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Event data of a click or hit on a chart element: the element, its hit kind (a HitType code) and
 * the value it carries. Series and point come from a GridPosition value and are -1 otherwise; the
 * numeric value comes from a Double value and is 0 otherwise. All of it is read once, in the
 * constructor.
 */
public class PointEventArgs2 extends com.belnevo.sfxnet.System.EventArgs
{
	private com.belnevo.sfxnet.System.Object source = null;
	private int kind = 0;
	private com.belnevo.sfxnet.System.Object sourceValue = null;
	private GridPosition position = null;
	private double value = 0.0;

	/**
	 * An element with an index and a value: the index is its hit kind.
	 */
	public PointEventArgs2(IIndexedValue element)
	{
		this.source = (com.belnevo.sfxnet.System.Object) element;
		if (element != null)
		{
			this.kind = element.getIndex3();
			resolveValue(element.getValue());
		}
	}

	/**
	 * A chart element: its hit type and value. A missing element counts as a hit on the background.
	 */
	public PointEventArgs2(ChartElement3 element)
	{
		this.source = (com.belnevo.sfxnet.System.Object)element;
		if (element == null)
			this.kind = HitType.Background.mUnderlyingValue.mValue;
		else
		{
			this.kind = element.getHitType().mValue;
			resolveValue(element instanceof IIndexedValue ? ((IIndexedValue) element).getValue() : null);
		}
	}

	private void resolveValue(com.belnevo.sfxnet.System.Object v)
	{
		this.sourceValue = v;
		this.position = v instanceof GridPosition ? (GridPosition) v : null;
		if (v instanceof com.belnevo.sfxnet.System.Double)
			this.value = ((com.belnevo.sfxnet.System.Double) v).mValue;
	}

	public int getSeries()
	{
		return position != null ? position.row : -1;
	}

	public int getPoint()
	{
		return position != null ? position.column : -1;
	}

	public int getKind()
	{
		return kind;
	}

	/**
	 * The element that was hit.
	 */
	public com.belnevo.sfxnet.System.Object getSourcePoint()
	{
		return source;
	}

	public double getValue()
	{
		return value;
	}

	public String describe()
	{
		return "HitType=" + kind + ", Series=" + getSeries() + ", Point=" + getPoint() + ", Value=" + value;
	}

	/**
	 * Equal when both report the same element, kind and value.
	 */
	public boolean isEqual(PointEventArgs2 other)
	{
		return other != null && other.source == source && other.kind == kind && other.sourceValue == sourceValue && other.value == value;
	}

	/**
	 * Shares the source, its value and position; kind and value are copied.
	 */
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
	{
		PointEventArgs2 o = (PointEventArgs2) other;
		this.source = o.source;
		this.kind = o.kind;
		this.sourceValue = o.sourceValue;
		this.position = o.position;
		this.value = o.value;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
	/** An element of a given hit kind (a point's attributes) that carries no value of its own. */
	public PointEventArgs2(com.belnevo.sfxnet.System.Object element, int kind)
	{
		this.source = element;
		this.kind = kind;
	}
}
