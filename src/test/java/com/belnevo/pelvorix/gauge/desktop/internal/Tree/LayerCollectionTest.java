/*
 * Checks that LayerCollection keeps each GaugeLayer's index equal to its position: Add appends,
 * and removeAt renumbers the layers that follow and sets the removed layer to -1. It also renders
 * a GraphicalTree on a surface of zero area and checks that a hit test afterwards finds no bounds.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.pelvorix.gauge.desktop.internal.ContextBase;
import com.belnevo.pelvorix.gauge.desktop.internal.ContextRenderingSystem;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeLayer;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeRenderingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.ResizeHandler;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Dimensions;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.Point;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class LayerCollectionTest
{
	private static GaugeLayer layer()
	{
		return new GaugeLayer(GaugeLayerType.All.mUnderlyingValue.copy());
	}

	@Test
	void addedLayersTakeTheirPositionAsIndex()
	{
		LayerCollection layers = new LayerCollection();
		GaugeLayer a = layer();
		GaugeLayer b = layer();
		layers.Add(a);
		layers.Add(b);
		assertEquals(0, a.getIndex().mValue);
		assertEquals(1, b.getIndex().mValue);
	}

	@Test
	void removingRenumbersTheRestAndUnplacesTheRemoved()
	{
		LayerCollection layers = new LayerCollection();
		GaugeLayer a = layer();
		GaugeLayer b = layer();
		GaugeLayer c = layer();
		layers.Add(a);
		layers.Add(b);
		layers.Add(c);
		// Removing index 0 gives a an index of -1, and b and c move down from 1 and 2 to 0 and 1.
		layers.removeAt(new Int32(0));
		assertEquals(-1, a.getIndex().mValue);
		assertEquals(0, b.getIndex().mValue);
		assertEquals(1, c.getIndex().mValue);
	}

	@Test
	void renderOnASurfaceWithNoAreaLeavesTheTreeToBeBuilt()
	{
		// Every member of the surface is stubbed. Its 0 by 0 dimensions are what drive this case,
		// and its graphics context is null.
		ContextBase surface = new ContextBase()
		{
			public Dimensions getDimensions() { return new Dimensions(new Int32(0), new Int32(0)); }
			public void addSizeChanged(ResizeHandler handler) { }
			public void removeSizeChanged(ResizeHandler handler) { }
			public TraceSink createGraphicsContext() { return null; }
			public void invalidate() { }
			public void applyState(Bounds area) { }
			public Boolean supportsClipping() { return new Boolean(true); }
		};
		// The rendering system wraps each context in a GaugeRenderingTarget, and the tree is built
		// over a DigitGroup.
		GraphicalTree tree = new GraphicalTree(new ContextRenderingSystem(context -> new GaugeRenderingTarget(context, null), surface), new DigitGroup());
		// The tree is rendered into a 1 by 1 bitmap; because the surface has no area, the tree is
		// left to be built.
		tree.renderToContext(new GraphicsContext(new Graphics2(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics())));
		// No tree was built, so a hit test finds nothing rather than walking a missing context.
		assertEquals(0, tree.findTargetBounds(new Point(0, 0)).getCount().mValue);
	}
}
