/*
 * Integer geometry helpers for chart layout: flag toggling, offsetting, emptiness tests, segment
 * clipping and proportional scaling of rectangles. The working methods take a small args object
 * whose Rectangle fields, and for clipping its Point fields, are the caller's own objects, and
 * clipSegment, applyLayout and scaleBounds write their results into those objects through setters
 * instead of returning them. clipSegment clips against the four edges in a fixed order (left,
 * right, top, bottom), each step reading the points already moved by the step before and
 * delegating the crossing math to the two private intersect methods. applyLayout exchanges a
 * rectangle with four named integer settings held in a ChartPropertyBag.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Point;

public class GeometryUtils extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Sets mask's bits when on and clears them otherwise, since 0xFFFFFFFF ^ mask is the bitwise
	 * complement of mask. Example: src 0b0110 with mask 0b0010 and on false gives 0b0100; the same
	 * src with mask 0b1000 and on true gives 0b1110.
	 */
	public static int withFlag(int src, int mask, boolean on)
	{
		return (on ? src | mask : src & (0xFFFFFFFF ^ mask));
	}

	/**
	 * Shifts by (dx, dy) but negates each component whose axis is inverted, so a rectangle with
	 * left 10 and right 5 given dx 3 is offset by -3 horizontally; equal edges count as not
	 * inverted.
	 */
	public static void offsetBounds(OffsetArgs offsetArgs)
	{
		offsetArgs.bounds.offset((offsetArgs.bounds.getLeft() <= offsetArgs.bounds.getRight()) ? offsetArgs.dx : -offsetArgs.dx, 
				(offsetArgs.bounds.getTop() <= offsetArgs.bounds.getBottom()) ? offsetArgs.dy : -offsetArgs.dy);
	}

	/**
	 * Only an exact zero width or height counts as empty; negative sizes from inverted rectangles
	 * do not.
	 */
	public static boolean isEmptySize(Rectangle bounds)
	{
		return bounds.getWidth() == 0 || bounds.getHeight() == 0;
	}

	// Moves the segment's end points onto the rectangle's edges in place;
	// returns false when neither end point lies inside the rectangle.
	public static boolean clipSegment(LineClipArgs newArgs)
	{
		// Scratch point reused by all four edge steps to hold the latest crossing before it is
		// tested and copied onto an end point.
		Point startPoint4 = new Point();
		Point intersection;
		// These copies serve only the early containment test; the clipping below works on newArgs'
		// own points.
		Point startPoint = newArgs.startPoint.copy();
		Point endPoint = newArgs.endPoint.copy();
		if (!newArgs.clipRect.contains(startPoint) && !newArgs.clipRect.contains(endPoint))
		{
			return false;
		}

		// Left edge, run when either end lies left of it. Example with rectangle left 0, top 0,
		// right 20, bottom 20 and segment (-10,0) to (10,10): the crossing at x 0 is y = 0 +
		// 10*10/20 = 5, start has the smaller x so it becomes (0,5), and no later edge test fires,
		// leaving (0,5) to (10,10).
		if (newArgs.startPoint.getX() < newArgs.clipRect.getLeft() || newArgs.endPoint.getX() < newArgs.clipRect.getLeft())
		{
			VerticalEdgeArgs args = new VerticalEdgeArgs(newArgs.startPoint, newArgs.endPoint, newArgs.clipRect, newArgs.clipRect.getLeft());

			intersection = intersectVerticalEdge(args).copy();
			newArgs.startPoint.set(args.startPoint);
			newArgs.endPoint.set(args.endPoint);
			newArgs.clipRect.set(args.clipRect);

			startPoint4.set(intersection);
			// An empty result means the segment is vertical or meets the edge's line outside the
			// rectangle's span, and then both end points are left as they are.
			if (!startPoint4.isEmpty())
			{
				// The end with the smaller x is the one beyond the left edge, so it is the one
				// replaced.
				if (newArgs.startPoint.getX() < newArgs.endPoint.getX())
				{
					newArgs.startPoint.set(startPoint4);
				}
				else
				{
					newArgs.endPoint.set(startPoint4);
				}
			}
		}

		// Right edge, tested on the points already clipped at the left; here the end with the
		// larger x is replaced.
		if (newArgs.startPoint.getX() > newArgs.clipRect.getRight() || newArgs.endPoint.getX() > newArgs.clipRect.getRight())
		{
			VerticalEdgeArgs args2 = new VerticalEdgeArgs(newArgs.startPoint, newArgs.endPoint, newArgs.clipRect, newArgs.clipRect.getRight());

			intersection = intersectVerticalEdge(args2).copy();
			newArgs.startPoint.set(args2.startPoint);
			newArgs.endPoint.set(args2.endPoint);
			newArgs.clipRect.set(args2.clipRect);

			startPoint4.set(intersection);
			if (!startPoint4.isEmpty())
			{
				if (newArgs.startPoint.getX() < newArgs.endPoint.getX())
				{
					newArgs.endPoint.set(startPoint4);
				}
				else
				{
					newArgs.startPoint.set(startPoint4);
				}
			}
		}

		// Top edge, same pattern through intersectHorizontalEdge; the end with the smaller y is
		// replaced.
		if (newArgs.startPoint.getY() < newArgs.clipRect.getTop() || newArgs.endPoint.getY() < newArgs.clipRect.getTop())
		{
			HorizontalEdgeArgs args3 = new HorizontalEdgeArgs(newArgs.startPoint, newArgs.endPoint, newArgs.clipRect, newArgs.clipRect.getTop());

			intersection = intersectHorizontalEdge(args3).copy();
			newArgs.startPoint.set(args3.startPoint);
			newArgs.endPoint.set(args3.endPoint);
			newArgs.clipRect.set(args3.clipRect);

			startPoint4.set(intersection);
			if (!startPoint4.isEmpty())
			{
				if (newArgs.startPoint.getY() < newArgs.endPoint.getY())
				{
					newArgs.startPoint.set(startPoint4);
				}
				else
				{
					newArgs.endPoint.set(startPoint4);
				}
			}
		}

		// Bottom edge, where the end with the larger y is replaced. Because the edges run in
		// sequence, a segment crossing two edges is cut twice, each time from the current end
		// points.
		if (newArgs.startPoint.getY() > newArgs.clipRect.getBottom() || newArgs.endPoint.getY() > newArgs.clipRect.getBottom())
		{
			HorizontalEdgeArgs args4 = new HorizontalEdgeArgs(newArgs.startPoint, newArgs.endPoint, newArgs.clipRect, newArgs.clipRect.getBottom());

			intersection = intersectHorizontalEdge(args4).copy();
			newArgs.startPoint.set(args4.startPoint);
			newArgs.endPoint.set(args4.endPoint);
			newArgs.clipRect.set(args4.clipRect);

			startPoint4.set(intersection);
			if (!startPoint4.isEmpty())
			{
				if (newArgs.startPoint.getY() < newArgs.endPoint.getY())
				{
					newArgs.endPoint.set(startPoint4);
				}
				else
				{
					newArgs.startPoint.set(startPoint4);
				}
			}
		}

		// True only means at least one end was inside at the start; it does not tell whether any
		// edge step moved a point.
		return true;
	}

	/**
	 * Meets the segment's line with the vertical line x = args.x by linear interpolation and keeps
	 * the point only when its y lies within top..bottom inclusive; otherwise returns Point.Empty.
	 */
	private static Point intersectVerticalEdge(VerticalEdgeArgs args)
	{
		// Equal x values mean a vertical segment, which has no single crossing with a vertical
		// edge and would divide by zero.
		if (args.endPoint.getX() != args.startPoint.getX())
		{
			// Multiplying before dividing keeps integer precision, and the quotient truncates
			// toward zero: dy 7, distance 1 and dx 2 give 7*1/2 = 3.
			int y = args.startPoint.getY() + ((args.endPoint.getY() - args.startPoint.getY()) * (args.x - args.startPoint.getX())) / (args.endPoint.getX() - args.startPoint.getX());
			if ((y >= args.clipRect.getTop()) && (y <= args.clipRect.getBottom()))
			{
				return new Point(args.x, y);
			}
		}

		return Point.Empty;
	}

	/**
	 * Mirror of intersectVerticalEdge for the line y = args.y: a horizontal segment, or a crossing
	 * x outside left..right, yields Point.Empty.
	 */
	private static Point intersectHorizontalEdge(HorizontalEdgeArgs args)
	{
		if (args.startPoint.getY() != args.endPoint.getY())
		{
			int x = args.startPoint.getX() + ((args.endPoint.getX() - args.startPoint.getX()) * (args.y - args.startPoint.getY())) / (args.endPoint.getY() - args.startPoint.getY());
			if ((x >= args.clipRect.getLeft()) && (x <= args.clipRect.getRight()))
			{
				return new Point(x, args.y);
			}
		}

		return Point.Empty;
	}

	/**
	 * Pairs a rectangle with four integer settings named prefix plus Left, Top, Width and Height,
	 * so prefix "Legend" gives "LegendLeft". With hasBounds the rectangle's values seed the
	 * properties and the rectangle is left unchanged; without it the seeds are zero and the
	 * rectangle is filled from the values read back.
	 */
	public static void applyLayout(LayoutArgs layoutArgs)
	{
		int left = 0;
		int top = 0;
		int width = 0;
		int height = 0;
		if (layoutArgs.hasBounds)
		{
			left = layoutArgs.bounds.getX();
			top = layoutArgs.bounds.getY();
			width = layoutArgs.bounds.getWidth();
			height = layoutArgs.bounds.getHeight();
		}

		ChartPropertyBag.IntPairProperty intPairProperty = new ChartPropertyBag.IntPairProperty(com.belnevo.sfxnet.System.String.concat(layoutArgs.prefix, "Left"), left, 0);
		layoutArgs.settings.setIntPairProperty(intPairProperty);
		// The value is read back from the property object after the bag call, so whatever it holds
		// then replaces the local.
		left = intPairProperty.value;
		intPairProperty = new ChartPropertyBag.IntPairProperty(com.belnevo.sfxnet.System.String.concat(layoutArgs.prefix, "Top"), top, 0);
		layoutArgs.settings.setIntPairProperty(intPairProperty);
		top = intPairProperty.value;
		intPairProperty = new ChartPropertyBag.IntPairProperty(com.belnevo.sfxnet.System.String.concat(layoutArgs.prefix, "Width"), width, 0);
		layoutArgs.settings.setIntPairProperty(intPairProperty);
		width = intPairProperty.value;
		intPairProperty = new ChartPropertyBag.IntPairProperty(com.belnevo.sfxnet.System.String.concat(layoutArgs.prefix, "Height"), height, 0);
		layoutArgs.settings.setIntPairProperty(intPairProperty);
		height = intPairProperty.value;

		// Only this branch writes to the caller's rectangle, so bounds must be a real object
		// whenever hasBounds is false.
		if (!layoutArgs.hasBounds)
		{
			layoutArgs.bounds.setX(left);
			layoutArgs.bounds.setY(top);
			layoutArgs.bounds.setWidth(width);
			layoutArgs.bounds.setHeight(height);
		}
	}

	/**
	 * Rescales position and size from oldSize to newSize, X and Width by the X ratio and Y and
	 * Height by the Y ratio. Example: X 50 and Width 100 with old X 200 and new X 300 become X 75
	 * and Width 150.
	 */
	public static void scaleBounds(ScaleArgs scaleArgs)
	{
		// Skips the work when either size reports empty; otherwise oldSize's components are the
		// divisors below.
		if ((scaleArgs.newSize.isEmpty() || scaleArgs.oldSize.isEmpty()))
		{
			return;
		}

		// Multiplying first keeps the ratio's fraction until the end, where the division
		// truncates: 33 * 2 / 3 = 22, but 10 * 2 / 3 = 6.
		scaleArgs.bounds.setX(scaleArgs.bounds.getX() * scaleArgs.newSize.getX() / scaleArgs.oldSize.getX());
		scaleArgs.bounds.setWidth(scaleArgs.bounds.getWidth() * scaleArgs.newSize.getX() / scaleArgs.oldSize.getX());

		scaleArgs.bounds.setY(scaleArgs.bounds.getY() * scaleArgs.newSize.getY() / scaleArgs.oldSize.getY());
		scaleArgs.bounds.setHeight(scaleArgs.bounds.getHeight() * scaleArgs.newSize.getY() / scaleArgs.oldSize.getY());
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation();
	}

	/**
	 * Holds the caller's rectangle reference together with the requested shift.
	 */
	public static class OffsetArgs
	{
		public Rectangle bounds = new Rectangle();

		public int dx = 0;

		public int dy = 0;

		public OffsetArgs(Rectangle bounds, int dx, int dy)
		{
			this.bounds = bounds;
			this.dx = dx;
			this.dy = dy;
		}
	}

	/**
	 * The constructor stores the caller's references, and clipSegment writes through set into
	 * these points, so the caller sees the clipped segment in the very objects it passed in.
	 */
	public static class LineClipArgs
	{
		public Point startPoint = new Point();

		public Point endPoint = new Point();

		public Rectangle clipRect = new Rectangle();

		public LineClipArgs(Point startPoint, Point endPoint, Rectangle clipRect)
		{
			this.startPoint = startPoint;
			this.endPoint = endPoint;
			this.clipRect = clipRect;
		}
	}

	/**
	 * Bundle for one vertical-edge test; x is the edge coordinate, taken from the clip rectangle's
	 * left or right.
	 */
	private static class VerticalEdgeArgs
	{
		public Point startPoint = new Point();

		public Point endPoint = new Point();

		public Rectangle clipRect = new Rectangle();

		public int x = 0;

		private VerticalEdgeArgs(Point startPoint, Point endPoint, Rectangle clipRect, int x)
		{
			this.startPoint = startPoint;
			this.endPoint = endPoint;
			this.clipRect = clipRect;
			this.x = x;
		}
	}

	/**
	 * Bundle for one horizontal-edge test; y is the edge coordinate, taken from the clip
	 * rectangle's top or bottom.
	 */
	private static class HorizontalEdgeArgs
	{
		public Point startPoint = new Point();

		public Point endPoint = new Point();

		public Rectangle clipRect = new Rectangle();

		public int y = 0;

		private HorizontalEdgeArgs(Point startPoint, Point endPoint, Rectangle clipRect, int y)
		{
			this.startPoint = startPoint;
			this.endPoint = endPoint;
			this.clipRect = clipRect;
			this.y = y;
		}
	}

	/**
	 * hasBounds picks the direction of applyLayout's exchange, and settings must be non-null
	 * because applyLayout calls it on every path.
	 */
	public static class LayoutArgs
	{
		public boolean hasBounds = false;

		public ChartPropertyBag settings = null;

		public String prefix = null;

		public Rectangle bounds = new Rectangle();

		public LayoutArgs(boolean hasBounds, ChartPropertyBag settings, String prefix, Rectangle bounds)
		{
			this.hasBounds = hasBounds;
			this.settings = settings;
			this.prefix = prefix;
			this.bounds = bounds;
		}
	}

	/**
	 * bounds is the caller's rectangle and is rescaled in place, while the two sizes are copied
	 * via set into the args' own Point objects.
	 */
	public static class ScaleArgs
	{
		public Rectangle bounds = new Rectangle();

		public Point newSize = new Point();

		public Point oldSize = new Point();

		public ScaleArgs(Rectangle bounds, Point newSize, Point oldSize)
		{
			this.bounds = bounds;
			this.newSize.set(newSize);
			this.oldSize.set(oldSize);
		}
	}
}
