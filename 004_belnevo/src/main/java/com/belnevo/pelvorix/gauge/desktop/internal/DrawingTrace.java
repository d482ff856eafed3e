/*
 * Routes diagnostic drawing requests to a tracer chosen on each call. An ActiveTracer paints on a
 * TraceSink when tracing is enabled and a sink is given; otherwise a NoOpTracer ignores every
 * call. The static flag enabled makes this choice, and setEnabled lets it become true only while
 * the AssemblySettings drawing-trace setting is on, with isTracing reporting both together. Each
 * public draw method makes a fresh tracer and forwards to one trace method, which creates a Pen or
 * brush, draws through the sink and disposes it in a finally block.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.internal.Pen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DrawingTrace extends com.belnevo.sfxnet.System.Object implements Serializable
{
	/**
	 * Set, returned and cleared by reset, but none of the draw methods read it; each one takes its
	 * sink as a parameter.
	 */
	private static TraceSink defaultSink;
	/**
	 * setEnabled replaces this object when the setting is off, while reset and the other
	 * setEnabled branch mutate it in place.
	 */
	private static com.belnevo.sfxnet.System.Boolean enabled;
	private static final long serialVersionUID = +707355119;

	static
	{
		com.belnevo.pelvorix.gauge.desktop.internal.DrawingTrace.defaultSink = null;
		com.belnevo.pelvorix.gauge.desktop.internal.DrawingTrace.enabled = new com.belnevo.sfxnet.System.Boolean(false);
		// Registers a handler with the settings singleton, naming this class and the method
		// assemblySettings_Changed as strings.
		com.belnevo.pelvorix.gauge.desktop.internal.AssemblySettings.getInstance().addListener(new com.belnevo.pelvorix.gauge.desktop.internal.ChangeHandler(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.DrawingTrace"), new com.belnevo.sfxnet.System.String("assemblySettings_Changed")));
	}

	/**
	 * Chosen when tracing is off or no sink is given. It ignores every call, including addShape,
	 * so no shape is added to a group.
	 */
	private static class NoOpTracer extends com.belnevo.sfxnet.System.Object implements Tracer, Serializable
	{
		private static final long serialVersionUID = -223977928;

		private void writeObject(ObjectOutputStream stream) throws IOException
		{
			// Writes one version byte, and readObject must read exactly one byte back to keep the
			// stream aligned.
			stream.write(1);
		}

		private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
		{
			// The version byte is read but not checked.
			int version = stream.readByte();
		}

		public NoOpTracer()
		{
			super();
		}

		public void tracePath(PathShape pathShape)
		{
		}

		public void tracePathOutline(PathShape pathShape, com.belnevo.sfxnet.System.Single lineWidth, com.belnevo.sfxnet.System.Drawing.Color penColor)
		{
		}

		public void traceRectangleOutline(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.System.Single alpha, com.belnevo.sfxnet.internal.RectangleConverter rect)
		{
		}

		public void traceItemOutlines(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.System.Single alpha, FillShape[] items)
		{
		}

		public void tracePathOutlines(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.System.Single alpha, com.belnevo.sfxnet.internal.BoundsAccumulator[] accum)
		{
		}

		public void traceRectangleOutlineTransformed(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.System.Single alpha, com.belnevo.sfxnet.internal.RectangleConverter rect, DrawingTraceTransformType.Underlying transformType)
		{
		}

		public void traceFill(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.internal.BoundsAccumulator area)
		{
		}

		public void traceFills(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.internal.BoundsAccumulator[] accum)
		{
		}

		public void traceRectangleFill(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.internal.RectangleConverter bounds)
		{
		}

		public void traceRectangleFillTransformed(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.internal.RectangleConverter bounds, DrawingTraceTransformType.Underlying transformType)
		{
		}

		public void addShape(DigitGroup group, FillShape fillShape, com.belnevo.pelvorix.gauge.desktop.internal.SingleRange value)
		{
		}

		public void traceRenderable(com.belnevo.pelvorix.gauge.desktop.internal.Renderable renderable)
		{
		}

		public void tracePart(ScaleGeometry.Part part, com.belnevo.sfxnet.System.Drawing.Color color)
		{
		}
	}

	private static class ActiveTracer extends com.belnevo.sfxnet.System.Object implements Tracer, Serializable
	{
		/**
		 * May be null when the tracer is built by createTracer; the only call made on such a
		 * tracer is addShape, which never touches the sink.
		 */
		private TraceSink sink;
		private static final long serialVersionUID = -876886591;

		private void writeObject(ObjectOutputStream stream) throws IOException
		{
			stream.write(1);
			// The sink is written after the version byte, and readObject reads them back in the
			// same order.
			stream.writeObject(sink);
		}

		private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
		{
			int version = stream.readByte();
			sink = (TraceSink)stream.readObject();
		}

		public ActiveTracer(TraceSink sink)
		{
			super();
			this.sink = null;
			this.sink = sink;
		}

		public void tracePath(PathShape pathShape)
		{
			TracePainter.paintPath(sink, pathShape.copy());
		}

		public void tracePathOutline(PathShape pathShape, com.belnevo.sfxnet.System.Single lineWidth, com.belnevo.sfxnet.System.Drawing.Color penColor)
		{
			TracePainter.paintPathOutline(sink, pathShape.copy(), lineWidth.copy(), penColor.copy());
		}

		public void traceRectangleOutline(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.System.Single alpha, com.belnevo.sfxnet.internal.RectangleConverter rect)
		{
			// One pen built from color and alpha draws the rectangle and is disposed even if the
			// sink throws.
			Pen s = new Pen(color.copy(), alpha.copy());

			try
			{
				sink.drawRectangle(s, rect.getX().copy(), rect.getY().copy(), rect.getWidth().copy(), rect.getHeight().copy());
			}
			finally
			{
				s.dispose();
			}
		}

		public void traceRectangleOutlineTransformed(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.System.Single alpha, com.belnevo.sfxnet.internal.RectangleConverter rect, DrawingTraceTransformType.Underlying transformType)
		{
			// Saving and restoring around the draw keeps an identity transform set here from
			// carrying over to later drawing on the sink. Any other transformType draws under the
			// sink's current transform.
			com.belnevo.sfxnet.internal.RenderState previousState = sink.save();

			if (DrawingTraceTransformType.Underlying.equal(transformType, DrawingTraceTransformType.UseIdentity.mUnderlyingValue).mValue)
			{
				com.belnevo.sfxnet.internal.TransformState transformState = new com.belnevo.sfxnet.internal.TransformState();
				transformState.reset();
				sink.setTransform(transformState);
			}

			this.traceRectangleOutline(color.copy(), alpha.copy(), rect.copy());

			sink.restore(previousState);
		}

		private void outlinePath(Pen graphics, com.belnevo.sfxnet.internal.BoundsAccumulator area)
		{
			sink.drawPath(graphics, area);
		}

		public void traceItemOutlines(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.System.Single alpha, FillShape[] items)
		{
			// This array has the same length as items and each slot gets that item's outline, so
			// all the outlines go to one tracePathOutlines call and share one pen.
			com.belnevo.sfxnet.internal.BoundsAccumulator[] consolidatedItems = new com.belnevo.sfxnet.internal.BoundsAccumulator[items.length];

			for (com.belnevo.sfxnet.System.Int32 itemIndex = new com.belnevo.sfxnet.System.Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(itemIndex, new com.belnevo.sfxnet.System.Int32(items.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(itemIndex))
			{
				consolidatedItems[itemIndex.mValue] = items[itemIndex.mValue].getOutline();
			}

			this.tracePathOutlines(color.copy(),
					alpha.copy(),
					consolidatedItems);
		}

		public void tracePathOutlines(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.System.Single alpha, com.belnevo.sfxnet.internal.BoundsAccumulator[] accum)
		{
			// One Pen serves every path and is disposed once. An empty array draws
			// nothing but still creates and disposes it.
			Pen graphicsState = new Pen(color.copy(), alpha.copy());

			try
			{
				for (com.belnevo.sfxnet.internal.BoundsAccumulator b : accum)
				{
					this.outlinePath(graphicsState, b);
				}
			}
			finally
			{
				graphicsState.dispose();
			}
		}

		public void traceFill(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.internal.BoundsAccumulator area)
		{
			// Wraps the single area in a one-element array so the fill goes through traceFills and
			// its brush handling.
			this.traceFills(color.copy(),
					new com.belnevo.sfxnet.internal.BoundsAccumulator[] {
					area
			});
		}

		public void traceFills(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.internal.BoundsAccumulator[] accum)
		{
			// One solid brush fills every path and is disposed in finally; an empty array fills
			// nothing.
			com.belnevo.sfxnet.internal.Brush brush = new com.belnevo.sfxnet.System.Drawing.SolidBrush(color.copy());

			try
			{
				for (com.belnevo.sfxnet.internal.BoundsAccumulator b : accum)
				{
					sink.fillPath(brush, b);
				}
			}
			finally
			{
				brush.dispose();
			}
		}

		public void traceRectangleFill(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.internal.RectangleConverter bounds)
		{
			com.belnevo.sfxnet.internal.Brush brush = new com.belnevo.sfxnet.System.Drawing.SolidBrush(color.copy());

			try
			{
				sink.fillRectangle(brush, bounds.getX().copy(), bounds.getY().copy(), bounds.getWidth().copy(), bounds.getHeight().copy());
			}
			finally
			{
				brush.dispose();
			}
		}

		public void traceRectangleFillTransformed(com.belnevo.sfxnet.System.Drawing.Color color, com.belnevo.sfxnet.internal.RectangleConverter bounds, DrawingTraceTransformType.Underlying transformType)
		{
			com.belnevo.sfxnet.internal.RenderState previousState = sink.save();

			if (DrawingTraceTransformType.Underlying.equal(transformType, DrawingTraceTransformType.UseIdentity.mUnderlyingValue).mValue)
			{
				com.belnevo.sfxnet.internal.TransformState transformState = new com.belnevo.sfxnet.internal.TransformState();
				transformState.reset();
				sink.setTransform(transformState);
			}

			this.traceRectangleFill(color.copy(),
					bounds.copy());

			sink.restore(previousState);
		}

		public void addShape(DigitGroup group, FillShape fillShape, com.belnevo.pelvorix.gauge.desktop.internal.SingleRange value)
		{
			// The range is set before the add, so the shape enters the group with that range
			// already applied.
			fillShape.setRange(value);
			group.getChildren().Add(fillShape);
		}

		public void traceRenderable(com.belnevo.pelvorix.gauge.desktop.internal.Renderable renderable)
		{
			// The renderable draws itself on the sink; this tracer adds no pen, brush or state
			// handling of its own.
			renderable.render(sink);
		}

		public void tracePart(ScaleGeometry.Part part, com.belnevo.sfxnet.System.Drawing.Color color)
		{
			part.paint(sink, color.copy());
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object other)
		{
			// Throws ClassCastException if other is not an ActiveTracer, then shares other's sink
			// reference.
			super.assign((DrawingTrace.ActiveTracer)other);
			sink = ((DrawingTrace.ActiveTracer)other).sink;
			return this;
		}
	}

	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		stream.write(1);
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		int version = stream.readByte();
	}

	public static TraceSink getDefaultSink()
	{
		return defaultSink;
	}

	public static void setDefaultSink(TraceSink value)
	{
		defaultSink = value;
	}

	public static com.belnevo.sfxnet.System.Boolean isTracing()
	{
		// True only when both the assembly setting and enabled are on; the tracer factories below
		// check enabled alone.
		return new com.belnevo.sfxnet.System.Boolean(AssemblySettings.getInstance().getDrawingTrace().mValue && enabled.mValue);
	}

	public static void assemblySettings_Changed(com.belnevo.sfxnet.System.Object sender, com.belnevo.sfxnet.System.EventArgs args)
	{
	}

	public static void onSettingsChanged(com.belnevo.sfxnet.internal.Graphics2 g)
	{
	}

	public static void reset()
	{
		com.belnevo.pelvorix.gauge.desktop.internal.DrawingTrace.defaultSink = null;
		// Copies the current setting into the existing enabled object, so after reset tracing
		// follows the setting until setEnabled is called.
		enabled.assignValue(AssemblySettings.getInstance().getDrawingTrace());
	}

	public static void setEnabled(final com.belnevo.sfxnet.System.Boolean value)
	{
		// With the setting off, enabled is forced to false whatever value is passed; otherwise it
		// takes the passed value.
		if (com.belnevo.sfxnet.System.Boolean.not(AssemblySettings.getInstance().getDrawingTrace()).mValue)
		{
			enabled = new com.belnevo.sfxnet.System.Boolean(false);
		}
		else
		{
			enabled.assignValue(value);
		}
	}

	private static Tracer createTracer()
	{
		// Returns an ActiveTracer with a null sink. Only addChildWithTransform uses this, and the
		// addShape call it makes needs no sink.
		return enabled.mValue ? new ActiveTracer(null) : new NoOpTracer();
	}

	private static Tracer createTracerFor(final TraceSink sink)
	{
		// Needs both enabled and a non-null sink. The setting itself is not consulted, so if it is
		// turned off after setEnabled(true), tracing goes on until setEnabled or reset runs.
		return enabled.mValue && com.belnevo.sfxnet.System.Object.notEquals(sink, null).mValue
				? new ActiveTracer(sink)
				: new NoOpTracer();
	}

	public static void drawPath(final TraceSink sink, final PathShape path)
	{
		createTracerFor(sink).tracePath(path.copy());
	}

	public static void drawPathWithPen(final TraceSink sink, final PathShape path, final com.belnevo.sfxnet.System.Single lineWidth, final com.belnevo.sfxnet.System.Drawing.Color penColor)
	{
		createTracerFor(sink).tracePathOutline(path.copy(),
				lineWidth.copy(),
				penColor.copy());
	}

	public static void drawGradient(final TraceSink sink, final com.belnevo.sfxnet.System.Drawing.Color color, final com.belnevo.sfxnet.System.Single alpha, final com.belnevo.sfxnet.internal.RectangleConverter rect)
	{
		// Despite the name, this draws a rectangle outline with a pen built from color and alpha.
		createTracerFor(sink).traceRectangleOutline(color.copy(),
				alpha.copy(),
				rect.copy());
	}

	public static void drawGradientTransformed(final TraceSink sink, final com.belnevo.sfxnet.System.Drawing.Color color, final com.belnevo.sfxnet.System.Single alpha, final com.belnevo.sfxnet.internal.RectangleConverter rect, final DrawingTraceTransformType.Underlying transformType)
	{
		createTracerFor(sink).traceRectangleOutlineTransformed(color.copy(),
				alpha.copy(),
				rect.copy(),
				transformType.copy());
	}

	public static void drawSegments(final TraceSink sink, final com.belnevo.sfxnet.System.Drawing.Color color, final com.belnevo.sfxnet.System.Single alpha, final FillShape[] items)
	{
		createTracerFor(sink).traceItemOutlines(color.copy(),
				alpha.copy(),
				items);
	}

	public static void drawFills(final TraceSink sink, final com.belnevo.sfxnet.System.Drawing.Color color, final com.belnevo.sfxnet.System.Single alpha, final com.belnevo.sfxnet.internal.BoundsAccumulator[] accum)
	{
		// Routes to tracePathOutlines, so these paths are outlined with a pen built from color and
		// alpha rather than filled; drawFillArray is the method that fills them.
		createTracerFor(sink).tracePathOutlines(color.copy(),
				alpha.copy(),
				accum);
	}

	public static void drawFill(final TraceSink sink, final com.belnevo.sfxnet.System.Drawing.Color color, final com.belnevo.sfxnet.internal.BoundsAccumulator area)
	{
		createTracerFor(sink).traceFill(color.copy(), area);
	}

	public static void drawFillArray(final TraceSink sink, final com.belnevo.sfxnet.System.Drawing.Color color, final com.belnevo.sfxnet.internal.BoundsAccumulator[] accum)
	{
		createTracerFor(sink).traceFills(color.copy(), accum);
	}

	public static void drawBrush(final TraceSink sink, final com.belnevo.sfxnet.System.Drawing.Color color, final com.belnevo.sfxnet.internal.RectangleConverter bounds)
	{
		// Fills the rectangle with a solid brush of color.
		createTracerFor(sink).traceRectangleFill(color.copy(), bounds.copy());
	}

	public static void drawBrushTransformed(final TraceSink sink, final com.belnevo.sfxnet.System.Drawing.Color color, final com.belnevo.sfxnet.internal.RectangleConverter bounds, final DrawingTraceTransformType.Underlying transformType)
	{
		createTracerFor(sink).traceRectangleFillTransformed(color.copy(),
				bounds.copy(),
				transformType.copy());
	}

	/**
	 * Does nothing with its arguments; addChildWithTransform is the method that can add a shape to
	 * a group.
	 */
	public static void addChild(final DigitGroup group, final FillShape fillShape)
	{
	}

	public static void addChildWithTransform(final DigitGroup group, final FillShape fillShape, final com.belnevo.pelvorix.gauge.desktop.internal.SingleRange transformRange)
	{
		// Goes through createTracer, so when tracing is disabled the NoOpTracer drops the call and
		// fillShape gets no range and is not added to group.
		createTracer().addShape(group,
				fillShape,
				transformRange.copy());
	}

	public static void drawShape(final TraceSink sink, final com.belnevo.pelvorix.gauge.desktop.internal.Renderable renderable)
	{
		createTracerFor(sink).traceRenderable(renderable);
	}

	public static void drawWithPainter(final TraceSink sink, final ScaleGeometry.Part part, final com.belnevo.sfxnet.System.Drawing.Color color)
	{
		createTracerFor(sink).tracePart(part, color.copy());
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		// Returns a new descriptor instance on every call.
		return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
	}
}
