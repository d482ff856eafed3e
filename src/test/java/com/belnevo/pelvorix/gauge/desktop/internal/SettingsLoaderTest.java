/*
 * Checks that AssemblySettings.saveOrLoad(null) takes a value from a system property for a setting
 * it names and leaves a setting that was set in code unchanged. The shared singleton's values are
 * kept first and put back in finally, so that later tests see the original settings.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Int32;
import org.junit.jupiter.api.Test;

/** The gauges' settings come from the application's configuration; what it does not name is kept. */
class SettingsLoaderTest
{
	@Test
	void configurationSetsNamedSettingsOnly()
	{
		AssemblySettings settings = AssemblySettings.getInstance();
		Int32 delay = settings.getToolTipAutomaticDelay().copy();
		Int32 critical = settings.getCriticalPixelSize().copy();
		System.setProperty("PelvoRix.Gauge.Core.ToolTipAutomaticDelay", "250");
		try
		{
			settings.setCriticalPixelSizeValue(new Int32(9));
			// This runs after the property is set and the critical pixel size has been changed in
			// code, so the asserts show the property applied and the other setting kept.
			AssemblySettings.saveOrLoad(null);
			assertEquals(250, settings.getToolTipAutomaticDelay().mValue);
			assertEquals(9, settings.getCriticalPixelSize().mValue);
		}
		finally
		{
			// The property is cleared before the values are restored, so a later saveOrLoad cannot
			// apply 250 again.
			System.clearProperty("PelvoRix.Gauge.Core.ToolTipAutomaticDelay");
			settings.setToolTipAutomaticDelayValue(delay);
			settings.setCriticalPixelSizeValue(critical);
		}
	}
}
