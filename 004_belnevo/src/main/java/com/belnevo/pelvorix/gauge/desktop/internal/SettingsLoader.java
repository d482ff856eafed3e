package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.String;

import java.util.Map;
import java.util.Properties;

/**
 * Reads the gauges' settings from the application's configuration, which for a Java application
 * is its system properties: the property "PelvoRix.Gauge.Core.UsePerformanceCounter" gives the
 * setting UsePerformanceCounter of the section Core. Settings the configuration does not name keep
 * their values.
 */
public class SettingsLoader extends ObjectSerializer
{
	private static final java.lang.String PREFIX = "PelvoRix.Gauge.";

	public SettingsLoader()
	{
		super(false);
		setFlags(new PersFlags.Underlying(PersFlags.Underlying.KeepOldValues));
	}

	/** Gives the settings the values the configuration holds for the section. */
	public void load(AssemblySettings settings, String section)
	{
		java.lang.String prefix = PREFIX + section.mValue + ".";
		Map<java.lang.String, java.lang.Object> root = getRoot();
		Properties properties = System.getProperties();
		for (java.lang.String name : properties.stringPropertyNames())
		{
			if (name.startsWith(prefix) && name.length() > prefix.length())
			{
				root.put(name.substring(prefix.length()), properties.getProperty(name));
			}
		}
		settings.syncWith(new com.belnevo.sfxnet.System.Boolean(false), this);
	}
}
