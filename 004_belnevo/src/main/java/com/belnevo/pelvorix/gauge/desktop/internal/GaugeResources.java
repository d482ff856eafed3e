package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Res.GfxStrings;
import com.belnevo.sfxnet.System.String;

import java.util.ResourceBundle;

/**
 * The gauge's user-facing texts (the Res.GfxStrings table, or its localized variant for the
 * default locale), looked up by key.
 */
public final class GaugeResources extends com.belnevo.sfxnet.System.Object
{
	private static GaugeResources instance;

	private final ResourceBundle strings = ResourceBundle.getBundle(GfxStrings.class.getName());

	private GaugeResources()
	{
	}

	/** Loads the table on first use. */
	public static synchronized void initialize()
	{
		if (instance == null)
		{
			instance = new GaugeResources();
		}
	}

	public static GaugeResources getInstance()
	{
		initialize();
		return instance;
	}

	/** The text of the key; a key the table lacks throws MissingResourceException. */
	public String getString(String key)
	{
		return (String) strings.getObject(key.mValue);
	}

	/** The text of the key with its {0}, {1}... placeholders filled from args. */
	public String format(String key, com.belnevo.sfxnet.System.Object[] args)
	{
		return String.format(getString(key), args);
	}
}
