package com.belnevo.sfxnet.internal;

/**
 * Settings the host gives the runtime before the first chart loads. configPath is the folder that
 * holds the configuration files (Chart.setConfigPath); AppDomainInfo reports it as the application's
 * configuration file, and the server reads its config from there.
 */
public final class ConfigSettings
{
	public static java.lang.String configPath = null;
}
