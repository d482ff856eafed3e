package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.MaskTypes;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialBrush;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialShapeFlags;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PenState;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a vector image: each shape of the image's snapshot is filled with its colour or gradient
 * and outlined with its pen, in image coordinates. Shapes in a colour mask (Color, InsideColor,
 * CapColor) take the colour of the element that draws them, with the shape's own opacity.
 */
public class TransformContext extends com.belnevo.sfxnet.System.Object implements Disposable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private static final int COLOR_MASKS = MaskTypes.Underlying.Color | MaskTypes.Underlying.InsideColor | MaskTypes.Underlying.CapColor;

	private final VectorialImageState state;
	private transient VectorialImageSnapshot snapshot;

	public TransformContext(VectorialImageState state)
	{
		this.state = state;
	}

	public VectorialImageState getState()
	{
		return this.state;
	}

	/** The image's shapes with their transformed paths, made on first use. */
	public VectorialImageSnapshot getSnapshot()
	{
		if (this.snapshot == null)
		{
			this.snapshot = this.state.createSnapshot(new Boolean(false));
		}
		return this.snapshot;
	}

	/** The image's bounding box, in image coordinates. */
	public RectangleConverter getBounds()
	{
		return this.getSnapshot().getBounds();
	}

	/** Every shape of the image, in drawing order. */
	public ShapeBoundsEntry[] getEntries()
	{
		ShapeBoundsEntry[] entries = new ShapeBoundsEntry[this.getSnapshot().getShapes().getCount().mValue];
		for (int i = 0; i < entries.length; i++)
		{
			entries[i] = this.getSnapshot().getShapes().getItemVectorialShape(new Int32(i));
		}
		return entries;
	}

	/** The shapes that belong to one of the masks. */
	public ShapeBoundsEntry[] getEntries(MaskTypes.Underlying mask)
	{
		List<ShapeBoundsEntry> found = new ArrayList<ShapeBoundsEntry>();
		for (ShapeBoundsEntry entry : this.getEntries())
		{
			if ((maskOf(entry) & mask.mValue) != 0)
			{
				found.add(entry);
			}
		}
		return found.toArray(new ShapeBoundsEntry[found.size()]);
	}

	public static int maskOf(ShapeBoundsEntry entry)
	{
		return ((ShapeStyleState) entry.getState()).getMask().mValue;
	}

	/** Draws one shape; colors may be null, and then colour masks keep the image's colours. */
	public void renderShape(TraceSink sink, ShapeBoundsEntry entry, ColorSource colors)
	{
		ShapeStyleState shape = (ShapeStyleState) entry.getState();
		int flags = shape.getFlags().mValue;
		float opacity = shape.getOpacity().getOpacity().mValue;
		if ((flags & VectorialShapeFlags.Underlying.OwnBrush) != 0)
		{
			Brush brush = null;
			if ((flags & VectorialShapeFlags.Underlying.GradientBrush) != 0)
			{
				VectorialBrush gradient = this.getSnapshot().getBrushes().findBrush(shape.getFillBrushId());
				if (gradient != null)
				{
					brush = gradient.createBrush(entry, shape.getOpacity().toByte(), (Palette) null, sink);
				}
			}
			if (brush == null)
			{
				Color color = colors != null && (shape.getMask().mValue & COLOR_MASKS) != 0 ? colors.getColor() : shape.getFillColor();
				brush = new SolidBrush(withOpacity(color, opacity));
			}
			try
			{
				sink.fillPath(brush, entry.getShape());
			}
			finally
			{
				brush.dispose();
			}
		}
		if ((flags & VectorialShapeFlags.Underlying.OwnPen) != 0)
		{
			PenState penState = shape.getPen();
			Pen pen = new Pen(withOpacity(penState.getColor(), opacity), penState.getThickness());
			try
			{
				sink.drawPath(pen, entry.getShape());
			}
			finally
			{
				pen.dispose();
			}
		}
	}

	private static Color withOpacity(Color color, float opacity)
	{
		int alpha = Math.round(color.getA().mValue * Math.max(0f, Math.min(1f, opacity)));
		return Color.fromArgb(new Int32(alpha), color);
	}

	/** Drops the snapshot; the state belongs to the image that made this renderer. */
	public void dispose()
	{
		if (this.snapshot != null)
		{
			for (ShapeBoundsEntry entry : this.getEntries())
			{
				entry.dispose();
			}
			this.snapshot = null;
		}
	}
}
