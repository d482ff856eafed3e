package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * The gauges' user settings: the folder the export and import dialogs open in, the user's home
 * folder.
 */
public class GaugeSettings extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1L;

	private static final GaugeSettings instance = new GaugeSettings();

	private final Paths paths = new Paths();

	public static GaugeSettings getInstance()
	{
		return instance;
	}

	public Paths getPaths()
	{
		return paths;
	}

	/** The folders the dialogs use. */
	public static class Paths extends com.belnevo.sfxnet.System.Object
	{
		private static final long serialVersionUID = 1L;

		private final String directory = new String(System.getProperty("user.home"));

		public String getDirectory()
		{
			return directory;
		}
	}
}
