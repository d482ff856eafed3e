package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.RenderState;

/**
 * Draws the shadow a gauge's indicators cast: the shape's outline filled in translucent black,
 * moved down and to the right on the surface. Each layer is one fill of the outline, offset in
 * surface pixels.
 */
public abstract class ShadowRenderer extends com.belnevo.sfxnet.System.Object implements Disposable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Gauge gauge;

	protected ShadowRenderer(Gauge gauge)
	{
		this.gauge = gauge;
	}

	public Gauge getGauge()
	{
		return this.gauge;
	}

	/** The number of layers drawn. */
	protected abstract int getLayerCount();

	/** The offset of the layer, in surface pixels. */
	protected abstract float getOffset(int layer);

	/** The alpha of the layer's black, 0 to 255. */
	protected abstract int getAlpha(int layer);

	/** Draws the shape's shadow; the sink is set to the shape's own coordinates. */
	public void renderShadow(FillShape shape, TraceSink sink)
	{
		BoundsAccumulator outline = shape.createOutline();
		try
		{
			for (int layer = 0; layer < this.getLayerCount(); layer++)
			{
				RenderState state = sink.save();
				SolidBrush brush = new SolidBrush(Color.fromArgb(new Int32(this.getAlpha(layer)), Color.getBlack()));
				try
				{
					Matrix offset = new Matrix();
					offset.translate(this.getOffset(layer), this.getOffset(layer));
					sink.applyTransform(offset, MatrixOrder.Append.mUnderlyingValue);
					sink.fillPath(brush, outline);
				}
				finally
				{
					brush.dispose();
					sink.restore(state);
				}
			}
		}
		finally
		{
			outline.dispose();
		}
	}

	/** Called when the whole gauge is redrawn; the renderers keep nothing to drop. */
	public void invalidate()
	{
	}

	public void dispose()
	{
	}
}
