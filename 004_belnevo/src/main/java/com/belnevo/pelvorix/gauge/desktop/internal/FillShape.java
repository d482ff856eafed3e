package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.RenderState;
import com.belnevo.sfxnet.internal.TransformState;

/**
 * A leaf of the drawing tree: a shape drawn for an element with the element's colours. The shape
 * is turned by its range (from the start to the end angle, in degrees, so the default full turn
 * leaves it as it is) and, when a shadow renderer is set, drawn over its shadow.
 */
public abstract class FillShape extends GraphicalTreeItem implements Renderable
{
	private static final long serialVersionUID = 1L;

	private final ColorSource colors;
	private SingleRange range = SingleRange.Default;
	private Single size = new Single(0.0f);
	private ShadowRenderer renderer;

	protected FillShape(CharacterRenderable element, ColorSource colors)
	{
		this.setOwner(element);
		this.colors = colors;
	}

	public CharacterRenderable getElement()
	{
		return (CharacterRenderable) this.getOwner();
	}

	public ColorSource getColors()
	{
		return this.colors;
	}

	public SingleRange getRange()
	{
		return this.range;
	}

	public void setRange(SingleRange value)
	{
		this.range = value;
	}

	/** The width the shape is drawn at, in its group's units; 0 keeps the shape's own size. */
	public Single getSize()
	{
		return this.size.copy();
	}

	public void setSize(Single value)
	{
		this.size = value.copy();
	}

	public ShadowRenderer getRenderer()
	{
		return this.renderer;
	}

	public void setRenderer(ShadowRenderer value)
	{
		this.renderer = value;
	}

	/** The shape's own coordinates to its group's: the turn by the range. */
	public TransformState getLocalTransform()
	{
		TransformState transform = new TransformState();
		float sweep = this.range.getEnd().mValue - this.range.getStart().mValue;
		if (sweep % 360.0f != 0.0f)
		{
			transform.rotate(sweep);
		}
		return transform;
	}

	/** The outline of what is drawn, in the shape's own coordinates; the caller disposes it. */
	protected abstract BoundsAccumulator createOutline();

	/** The outline of what is drawn, in the group's coordinates; the caller disposes it. */
	public BoundsAccumulator getOutline()
	{
		BoundsAccumulator outline = this.createOutline();
		outline.accumulate(this.getLocalTransform());
		return outline;
	}

	/** The bounds of what is drawn, in the group's coordinates. */
	public RectangleConverter getBounds()
	{
		BoundsAccumulator outline = this.getOutline();
		try
		{
			return outline.getBounds();
		}
		finally
		{
			outline.dispose();
		}
	}

	/** Draws the shape, shadow first, in the group's coordinates the sink is set to. */
	public void render(TraceSink sink)
	{
		RenderState state = sink.save();
		try
		{
			sink.applyTransform(this.getLocalTransform(), MatrixOrder.Prepend.mUnderlyingValue);
			if (this.renderer != null)
			{
				this.renderer.renderShadow(this, sink);
			}
			this.draw(sink);
		}
		finally
		{
			sink.restore(state);
		}
	}

	/** Draws the shape in its own coordinates. */
	protected abstract void draw(TraceSink sink);
}
