package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.MemoryStream;

import org.junit.jupiter.api.Test;

/** A style property is stored as the style's name and loads as the built-in style of that name. */
class ColorNamesTest
{
	private static GaugeStyle roundTrip(NeedleStyle saved, NeedleStyle before)
	{
		MemoryStream stream = new MemoryStream();
		BinarySerializer writer = new BinarySerializer(stream);
		ColorNames.persistStyle(new Boolean(false), writer, saved, NeedleStyle.needle01());
		writer.dispose();
		stream.setPosition(0);
		return ColorNames.persistStyle(new Boolean(false), new BinaryDeserializer(stream), before, NeedleStyle.needle01());
	}

	@Test
	void savedStyleLoadsByName()
	{
		GaugeStyle loaded = roundTrip(NeedleStyle.thickNeedle05(), NeedleStyle.needle02());
		assertEquals("ThickNeedle05", loaded.getName().mValue);
		assertEquals(NeedleStyle.class, loaded.getClass());
	}

	/** The default style is not written, so loading it replaces whatever style the needle had. */
	@Test
	void defaultStyleLoadsAsDefault()
	{
		assertEquals("Needle01", roundTrip(NeedleStyle.needle01(), NeedleStyle.needle02()).getName().mValue);
	}

	/** An angle past the end of an arc from 0 to 270 snaps to whichever end is nearer round the circle. */
	@Test
	void clampPicksTheNearerEndAcrossZero()
	{
		assertEquals(270F, ColorNames.clamp(new Single(0F), new Single(270F), new Single(300F)).mValue);
		assertEquals(0F, ColorNames.clamp(new Single(0F), new Single(270F), new Single(350F)).mValue);
	}

	@Test
	void neutralCultureIsRefused()
	{
		assertThrows(ArgumentException.class, () -> ColorNames.validateCulture(new CultureInfo("de")));
		ColorNames.validateCulture(new CultureInfo("de-DE"));
	}
}
