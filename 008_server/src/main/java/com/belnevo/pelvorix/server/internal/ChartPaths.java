package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FileUtil;
import com.belnevo.sfxnet.internal.PathUtil;

/**
 * Where the product is installed: the folder that holds the server chart's classes (its jar, or
 * the class folder it was loaded from). The installed configuration file
 * (PelvoRix.WebForms.config) and the download folder live there.
 */
public final class ChartPaths extends com.belnevo.sfxnet.System.Object
{
	private ChartPaths()
	{
	}

	/** The install folder joined with relativePath, or null when the classes were not loaded from a file. */
	public static String getInstallPath(String relativePath)
	{
		try
		{
			java.io.File location = new java.io.File(ChartPaths.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			java.io.File folder = location.isDirectory() ? location : location.getParentFile();
			return PathUtil.combine(folder.getPath(), relativePath);
		}
		catch (java.net.URISyntaxException | SecurityException | NullPointerException e)
		{
			return null;
		}
	}

	/**
	 * The installed configuration file read as a property bag, or null when it is missing or
	 * unreadable. A non-null overrideLock also requires that property to be locked, as
	 * ServerConfig.loadConfig does for the application's file.
	 */
	public static ChartPropertyBag loadConfig(String overrideLock)
	{
		String configPath = getInstallPath("PelvoRix.WebForms.config");
		if (configPath == null || !FileUtil.exists(configPath))
			return null;
		DataStream stream = FileUtil.open(configPath, 3, 1);
		try
		{
			AttributeLookup props = new AttributeLookup(stream, InternalFlag.Underlying.fromValue(0), CultureInfo.getCurrentCulture());
			return overrideLock == null || props.isPropertyLocked(overrideLock) ? props : null;
		}
		finally
		{
			stream.close();
		}
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
