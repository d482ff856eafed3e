/*
 * Tests ImageTypeSerializer's parsing of SVG attribute text: a transform list becomes a
 * TransformState that moves points, and a style string yields one declaration's value, which
 * parseColor turns into a Color.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.TransformState;

import org.junit.jupiter.api.Test;

/** SVG attribute values of the vector images. */
class ImageTypeSerializerTest
{
	/** The transform written last applies first: (1,0) is scaled to (2,0), then moved to (12,5). */
	@Test
	void transformListAppliesRightToLeft()
	{
		TransformState t = ImageTypeSerializer.parseTransform(new String("translate(10,5) scale(2)"));
		PointF[] p = { new PointF(1F, 0F) };
		t.transformPoints(p);
		// The tolerance of 1e-5 absorbs the rounding of float arithmetic in the transform.
		assertEquals(12F, p[0].getX().mValue, 1e-5);
		assertEquals(5F, p[0].getY().mValue, 1e-5);
	}

	@Test
	void styleDeclarationsGiveColourAndMissingValue()
	{
		String style = new String("stop-color:#0f8; fill:none");
		// The property is looked up with its colon included; the short hex "#0f8" doubles each
		// digit to 00, ff, 88, which gives red 0, green 255, blue 136.
		Color c = ImageTypeSerializer.parseColor(ImageTypeSerializer.getStyleValue(style, new String("stop-color:")));
		assertEquals(Color.fromRgb(new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(255), new com.belnevo.sfxnet.System.Int32(136)).toArgb().mValue, c.toArgb().mValue);
		// A property that does not appear in the style yields null.
		assertNull(ImageTypeSerializer.getStyleValue(style, new String("stop-opacity:")));
	}
}
