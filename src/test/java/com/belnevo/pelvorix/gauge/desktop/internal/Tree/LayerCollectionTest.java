package com.belnevo.pelvorix.gauge.desktop.internal.Tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.pelvorix.gauge.desktop.internal.GaugeLayer;
import com.belnevo.sfxnet.System.Int32;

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
		layers.removeAt(new Int32(0));
		assertEquals(-1, a.getIndex().mValue);
		assertEquals(0, b.getIndex().mValue);
		assertEquals(1, c.getIndex().mValue);
	}
}
