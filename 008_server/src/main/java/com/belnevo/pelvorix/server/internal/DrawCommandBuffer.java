package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import java.util.ArrayList;

/**
 * The drawing back end of a frame writer: turns pens, brushes and geometry into the shape records
 * of its LayoutSource. Rectangles and polygons are queued so that an outline and a fill of the
 * same geometry, queued one after the other, become one record; flush writes what is queued, and
 * every write call flushes first so records keep their order.
 */
public final class DrawCommandBuffer
{
	private final float flatness;
	private final LayoutSource source;
	private final ArrayList<Command> queue = new ArrayList<Command>();

	private static final class Command
	{
		private final int x, y, width, height;
		private final Point[] points;
		private BrushInfo style;
		private PenSettings pen;

		private Command(int x, int y, int width, int height, Point[] points)
		{
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.points = points;
		}

		private boolean sameShape(int x, int y, int width, int height, Point[] points)
		{
			return this.points == points && this.x == x && this.y == y && this.width == width && this.height == height;
		}
	}

	public DrawCommandBuffer(float flatness, LayoutSource source)
	{
		this.flatness = flatness;
		this.source = source;
	}

	public float getScale()
	{
		return this.source.getScale();
	}

	public void queueRegionOutline(Pen pen, int x, int y, int width, int height)
	{
		queue(x, y, width, height, null).pen = penOf(pen);
	}

	public void queueRegion(Brush brush, int x, int y, int width, int height)
	{
		queue(x, y, width, height, null).style = new BrushInfo(brush);
	}

	public void queueItemsOutline(Pen pen, Point[] points)
	{
		queue(0, 0, 0, 0, points).pen = penOf(pen);
	}

	public void queueItemsFill(Brush brush, Point[] points)
	{
		queue(0, 0, 0, 0, points).style = new BrushInfo(brush);
	}

	// The last queued command takes the other half of the same shape; anything else starts a new one.
	private Command queue(int x, int y, int width, int height, Point[] points)
	{
		if (!this.queue.isEmpty())
		{
			Command last = this.queue.get(this.queue.size() - 1);
			if (last.sameShape(x, y, width, height, points) && (last.style == null || last.pen == null))
				return last;
		}
		Command command = new Command(x, y, width, height, points);
		this.queue.add(command);
		return command;
	}

	public void flush()
	{
		for (Command command : this.queue)
		{
			BrushInfo style = command.style != null ? command.style : new BrushInfo();
			PenSettings pen = command.pen != null ? command.pen : new PenSettings();
			if (command.points == null)
				this.source.drawClipped(command.x, command.y, command.width, command.height, style, pen);
			else
				this.source.drawPolyline(command.points, style, pen, true);
		}
		this.queue.clear();
	}

	public void writeRectangle(Pen pen, int x, int y, int width, int height)
	{
		flush();
		this.source.drawClipped(x, y, width, height, new BrushInfo(), penOf(pen));
	}

	public void writeRectangle(Brush brush, int x, int y, int width, int height)
	{
		flush();
		this.source.drawClipped(x, y, width, height, new BrushInfo(brush), new PenSettings());
	}

	public void writePolygon(Brush brush, Point[] points)
	{
		flush();
		this.source.drawPolyline(points, new BrushInfo(brush), new PenSettings(), true);
	}

	/** Lines through the points, left open. */
	public void writeFilledPolygon(Pen pen, Point[] points)
	{
		flush();
		this.source.drawPolyline(points, new BrushInfo(), penOf(pen), false);
	}

	/** The outline of the polygon, closed back to the first point. */
	public void writeOutlinedPolygon(Pen pen, Point[] points)
	{
		flush();
		this.source.drawPolyline(points, new BrushInfo(), penOf(pen), true);
	}

	public void writePath(Pen pen, GraphicsPath path)
	{
		flush();
		this.source.drawPath(shapeOf(path), new BrushInfo(), penOf(pen));
	}

	public void writePath(Brush brush, GraphicsPath path)
	{
		flush();
		this.source.drawPath(shapeOf(path), new BrushInfo(brush), new PenSettings());
	}

	/** The outline of a pie: the arc and its two radii. */
	public void writePie(Pen pen, float x, float y, float width, float height, double start, double sweep)
	{
		flush();
		this.source.drawCurveFilled((int) x, (int) y, (int) width, (int) height, (float) start, (float) sweep, new BrushInfo(), penOf(pen));
	}

	public void writeArc(Pen pen, int x, int y, int width, int height, double start, double sweep)
	{
		flush();
		this.source.drawCurve(x, y, width, height, (float) start, (float) sweep, new BrushInfo(), penOf(pen));
	}

	/** A filled arc is a filled pie. */
	public void writeArc(Brush brush, int x, int y, int width, int height, double start, double sweep)
	{
		flush();
		this.source.drawCurveFilled(x, y, width, height, (float) start, (float) sweep, new BrushInfo(brush), new PenSettings());
	}

	private PenSettings penOf(Pen pen)
	{
		return new PenSettings(pen, this.source);
	}

	// Curves are flattened to lines within the writer's flatness, when it has one.
	private ShapePath shapeOf(GraphicsPath path)
	{
		if (this.flatness <= 0)
			return new ShapePath(path, 1.0F);
		GraphicsPath flat = path.duplicate();
		flat.flatten(null, this.flatness);
		ShapePath shape = new ShapePath(flat, 1.0F);
		flat.dispose();
		return shape;
	}
}
