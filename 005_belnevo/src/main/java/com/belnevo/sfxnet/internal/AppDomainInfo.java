package com.belnevo.sfxnet.internal;

/**
 * The running application's setup: where its configuration lives and its base folder. A path the
 * host set through ConfigSettings.configPath is the configuration; without one it is empty, so it
 * resolves to the application base, the working folder of this process.
 */
public final class AppDomainInfo
{
	private static final AppDomainInfo current = new AppDomainInfo();

	public static AppDomainInfo getCurrent()
	{
		return current;
	}

	public java.lang.String getConfigurationFile()
	{
		return ConfigSettings.configPath != null ? ConfigSettings.configPath : "";
	}

	/** The working folder, ending in a separator. */
	public java.lang.String getApplicationBase()
	{
		return new java.io.File(System.getProperty("user.dir")).getAbsolutePath() + java.io.File.separator;
	}
}
