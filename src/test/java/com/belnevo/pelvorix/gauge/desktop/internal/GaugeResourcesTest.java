/*
 * Checks the GaugeResources singleton: format fills a key's text with the given arguments, and
 * getString on an unknown key throws MissingResourceException.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.sfxnet.System.String;

import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

class GaugeResourcesTest
{
	@Test
	void formatsTheTextOfAKey()
	{
		// The one argument, "C:", fills the key's single placeholder and gives the sentence
		// asserted below.
		String text = GaugeResources.getInstance().format(new String("CFX61B0"), new com.belnevo.sfxnet.System.Object[] { new String("C:") });
		assertEquals("A temporary file on C: could not be created", text.mValue);
	}

	@Test
	void unknownKeyThrows()
	{
		assertThrows(MissingResourceException.class, () -> GaugeResources.getInstance().getString(new String("NoSuchKey")));
	}
}
