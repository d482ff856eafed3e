package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;

/**
 * Rectangle steps of the annotation list (the desktop twin of the server's annotation
 * GeometryUtils): scaling a rectangle from one resolution to another, the empty-area test, and
 * exchanging a rectangle with the property store as four values named prefix + Left/Top/Width/Height.
 */
public final class BoundsHelper
{
	private BoundsHelper()
	{
	}

	/**
	 * Scales position and size on each axis from anchor to traverse, into result; a rectangle is
	 * left as it is when either point is empty. Example: x 50, width 100, anchor 96, traverse 192
	 * gives x 100, width 200.
	 */
	public static void translate(OffsetArgs args)
	{
		args.result = new Bounds(args.source.getX(), args.source.getY(), args.source.getWidth(), args.source.getHeight());
		if (args.anchor.isEmpty().mValue || args.traverse.isEmpty().mValue)
		{
			return;
		}
		// Multiplying before dividing truncates only once.
		args.result.setX(Int32.divide(Int32.multiply(args.source.getX(), args.traverse.getX()), args.anchor.getX()));
		args.result.setWidth(Int32.divide(Int32.multiply(args.source.getWidth(), args.traverse.getX()), args.anchor.getX()));
		args.result.setY(Int32.divide(Int32.multiply(args.source.getY(), args.traverse.getY()), args.anchor.getY()));
		args.result.setHeight(Int32.divide(Int32.multiply(args.source.getHeight(), args.traverse.getY()), args.anchor.getY()));
	}

	/**
	 * True when either dimension is zero; a negative width or height does not count as empty.
	 */
	public static Boolean isEmptyArea(Bounds bounds)
	{
		return new Boolean(bounds.getWidth().mValue == 0 || bounds.getHeight().mValue == 0);
	}

	/**
	 * Writes (storing) or reads the rectangle as prefix + "Left", "Top", "Width", "Height", each
	 * defaulting to 0; when not storing, the values start from 0 and result holds what was read.
	 */
	public static void exchange(PersistArgs args)
	{
		Int32 left = new Int32(0);
		Int32 top = new Int32(0);
		Int32 width = new Int32(0);
		Int32 height = new Int32(0);
		if (args.storing.mValue)
		{
			left = args.bounds.getX();
			top = args.bounds.getY();
			width = args.bounds.getWidth();
			height = args.bounds.getHeight();
		}
		left = exchangeInt(args, new String("Left"), left);
		top = exchangeInt(args, new String("Top"), top);
		width = exchangeInt(args, new String("Width"), width);
		height = exchangeInt(args, new String("Height"), height);
		args.result = new Bounds(left, top, width, height);
	}

	private static Int32 exchangeInt(PersistArgs args, String name, Int32 value)
	{
		PersistenceContext.IntProperty property = new PersistenceContext.IntProperty(String.concat(args.prefix, name), value, new Int32(0));
		args.context.exchange(property);
		return property.value;
	}

	public static class OffsetArgs
	{
		public Bounds source;
		public PointD anchor;
		public PointD traverse;
		public Bounds result;

		public OffsetArgs(Bounds source, PointD anchor, PointD traverse)
		{
			this.source = source;
			this.anchor = anchor;
			this.traverse = traverse;
			this.result = source;
		}
	}

	public static class PersistArgs
	{
		public Boolean storing;
		public PersistenceContext context;
		public String prefix;
		public Bounds bounds;
		public Bounds result;

		public PersistArgs(Boolean storing, PersistenceContext context, String prefix, Bounds bounds)
		{
			this.storing = storing;
			this.context = context;
			this.prefix = prefix;
			this.bounds = bounds;
			this.result = bounds;
		}
	}
}
