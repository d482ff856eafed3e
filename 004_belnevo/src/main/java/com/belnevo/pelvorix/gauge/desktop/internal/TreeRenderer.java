package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.internal.Graphics2;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

/**
 * Draws a built tree: every shown shape, in tree order, with its item's transform, inside the
 * clipping areas of the groups around it that clip drawing. Only the shapes of the chosen layers
 * are drawn (a shape belongs to the layer of the nearest group registered with the gauge's layers;
 * shapes in none belong to the background). When invalidated areas are given, drawing stays
 * inside them.
 */
public class TreeRenderer extends TreeProcessor<TreeRenderer>
{
	private final GraphicsContext graphics;
	private final FillShape[] invalidatedAreas;
	private TraceSink sink;
	private GaugeLayers layers;
	private int layerTypes;

	public TreeRenderer(GraphicsContext graphics, FillShape[] invalidatedAreas)
	{
		this.graphics = graphics;
		this.invalidatedAreas = invalidatedAreas;
	}

	/**
	 * Draws the chosen layers into the bitmap, then the bitmap on the target at its origin; with
	 * no bitmap the layers are drawn on the target itself.
	 */
	public void render(GaugeLayers layers, GaugeLayerType.Underlying layerTypes, GraphicsContext target, Bitmap bitmap)
	{
		this.layers = layers;
		this.layerTypes = layerTypes.mValue;
		if (bitmap == null)
		{
			this.draw(target);
			return;
		}
		Graphics2 bitmapGraphics = Graphics2.fromImage(bitmap);
		try
		{
			this.draw(new GraphicsContext(bitmapGraphics));
		}
		finally
		{
			bitmapGraphics.dispose();
		}
		Graphics2D g = target.getGraphics().getGraphics2D();
		AffineTransform transform = g.getTransform();
		g.setTransform(new AffineTransform());
		target.getGraphics().drawImage(bitmap, 0f, 0f);
		g.setTransform(transform);
	}

	private void draw(TraceSink target)
	{
		Graphics2D g = target.getGraphics().getGraphics2D();
		Shape clip = g.getClip();
		AffineTransform transform = g.getTransform();
		try
		{
			if (this.invalidatedAreas.length > 0)
			{
				Area area = new Area();
				for (FillShape shape : this.invalidatedAreas)
				{
					area.add(new Area(this.getContext().getItemState(shape).getTransform().getAffineTransform().createTransformedShape(shape.getOutline().getPath().getShape())));
				}
				g.setTransform(new AffineTransform());
				g.clip(area);
				g.setTransform(transform);
			}
			this.sink = target;
			this.process(this.getContext().getTree().getRoot());
		}
		finally
		{
			this.sink = null;
			g.setTransform(transform);
			g.setClip(clip);
		}
	}

	@Override
	public void process(GraphicalTreeItem item)
	{
		ClippingRegion clipping = item instanceof DigitGroup ? ((DigitGroup) item).getClipping() : null;
		if (clipping == null || !clipping.clipsDrawing().mValue || !item.isVisible().mValue)
		{
			super.process(item);
			return;
		}
		Graphics2D g = this.sink.getGraphics().getGraphics2D();
		Shape clip = g.getClip();
		AffineTransform transform = g.getTransform();
		g.setTransform(new AffineTransform());
		g.clip(this.getContext().getItemState(item).getTransform().getAffineTransform().createTransformedShape(clipping.getArea().getPath().getShape()));
		g.setTransform(transform);
		try
		{
			super.process(item);
		}
		finally
		{
			g.setClip(clip);
		}
	}

	@Override
	protected void visit(GraphicalTreeItem item, TreeContext.ItemState state)
	{
		if (!(item instanceof Renderable) || !this.isInLayers(item))
		{
			return;
		}
		Graphics2D g = this.sink.getGraphics().getGraphics2D();
		AffineTransform transform = g.getTransform();
		try
		{
			this.sink.setTransform(state.getTransform());
			((Renderable) item).render(this.sink);
		}
		finally
		{
			g.setTransform(transform);
		}
	}

	private boolean isInLayers(GraphicalTreeItem item)
	{
		GaugeLayer layer = this.layers == null ? null : this.layers.getLayer(item);
		int type = layer == null ? GaugeLayerType.Underlying.Background : layer.getLayerType().mValue;
		return (type & this.layerTypes) != 0;
	}
}
