package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.Internal.SfxLicense;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.LicenseException;
import com.belnevo.sfxnet.internal.LicenseUsageMode;
import com.belnevo.sfxnet.internal.ResourceSet;

/**
 * Finds the gauges' licence: at run time a key saved in the licence context is used as it is;
 * otherwise (and always at design time) the provider reads the key. A key found at design time is
 * saved in the context. Without a key, a run-time request gets a licence that is not in force
 * (status "not found"); at design time there is none: with throwExceptions a LicenseException says
 * so, else the result is null.
 */
public final class LicenseHelper
{
	private static ResourceSet resources = null;

	private LicenseHelper()
	{
	}

	/** The gauges' string table, which the licence messages are read from. */
	public static void setResources(ResourceSet value)
	{
		resources = value;
	}

	public static ResourceSet getResources()
	{
		return resources;
	}

	public static SfxLicense getLicense(LicenseContext context, Type type, java.lang.Object instance, Boolean throwExceptions, GaugeLicenseProvider provider)
	{
		boolean designTime = context != null && context.getUsageMode().mValue == LicenseUsageMode.Designtime.mUnderlyingValue.mValue;
		if (!designTime && context != null)
		{
			String saved = context.getSavedLicenseKey(type, null);
			if (saved != null)
			{
				// A saved key at run time is taken without resolving it again.
				return new SfxLicense(type, saved, new Boolean(false), new LicenseStatus.Value(0));
			}
		}
		String key = provider.readLicenseKey(type);
		if (key != null)
		{
			SfxLicense license = new SfxLicense(type, key, new Boolean(true), new LicenseStatus.Value(0));
			if (designTime)
			{
				context.setSavedLicenseKey(type, key);
			}
			return license;
		}
		if (!designTime)
		{
			// At run time a gauge without a key still gets a licence, one whose status is "not
			// found": it is not in force, so each paint stops and writes the licence error.
			return new SfxLicense(type, (String) null, new Boolean(false), new LicenseStatus.Value(0));
		}
		if (throwExceptions.mValue)
		{
			throw new LicenseException(type, instance, new String("Couldn't get " + (designTime ? "Design Time" : "Run Time") + " license for '" + type.getFullName().mValue + "'"));
		}
		return null;
	}
}
