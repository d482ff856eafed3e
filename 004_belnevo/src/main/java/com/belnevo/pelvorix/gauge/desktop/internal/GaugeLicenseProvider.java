package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.Internal.SfxLicense;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.License;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.LicenseProvider;
import com.belnevo.sfxnet.internal.LicenseUsageMode;
import com.belnevo.sfxnet.internal.Registry;
import com.belnevo.sfxnet.internal.RegistryKey;

/**
 * Grants the gauges their licence. A licence key set in code (BaseGauge.setLicenseKey) is the
 * runtime licence and is used first; otherwise the licence is loaded once through LicenseHelper and
 * shared by every gauge, and loaded again when a run-time-only licence is asked for at design
 * time. Every licence handed out is checked against the type's caller. The key is read from the
 * registry value "Licenses\&lt;full type name&gt;" (on this platform the runtime's registry holds
 * only what was written to it in this run), so without a key no licence is granted.
 */
public class GaugeLicenseProvider extends LicenseProvider
{
	/** The licence set in code; null until a key is set. */
	public static SfxLicense runtimeLicense = null;

	private static SfxLicense instance = null;
	private static final Object lock = new Object();

	@Override
	public License GetLicense(LicenseContext context, Type type, java.lang.Object instance, Boolean allowExceptions)
	{
		if (runtimeLicense != null)
		{
			runtimeLicense.checkCaller(type);
			return runtimeLicense;
		}
		boolean designTime = context != null && context.getUsageMode().mValue == LicenseUsageMode.Designtime.mUnderlyingValue.mValue;
		SfxLicense shared = GaugeLicenseProvider.instance;
		if (shared != null && !(designTime && isRunTimeOnly(shared)))
		{
			if (designTime)
			{
				// At design time the key is saved in the context for the type.
				context.setSavedLicenseKey(type, shared.getLicenseText());
			}
			else if ((shared.getLicenseFlags().mValue & LicenseFlags.Value.LocalFailed) != 0)
			{
				shared.setLicenseFlags(LicenseFlags.Value.or(shared.getLicenseFlags(), LicenseFlags.NagLocal.mUnderlyingValue));
				GaugeLicenseProvider.instance = shared.applyNagState(new Boolean(true), new Boolean(false));
			}
		}
		else
		{
			synchronized (lock)
			{
				shared = GaugeLicenseProvider.instance;
				if (shared == null || (designTime && isRunTimeOnly(shared)))
				{
					GaugeLicenseProvider.instance = LicenseHelper.getLicense(context, type, instance, allowExceptions, this);
				}
			}
		}
		shared = GaugeLicenseProvider.instance;
		if (shared != null)
		{
			shared.checkCaller(type);
		}
		return shared;
	}

	private static boolean isRunTimeOnly(SfxLicense license)
	{
		return (license.getLicenseFlags().mValue & LicenseFlags.Value.RunTimeOnly) != 0;
	}

	/** The licence key stored for the type, or null when there is none. */
	public String readLicenseKey(Type type)
	{
		RegistryKey key = Registry.rootKey.openSubKey(new String("Licenses\\" + type.getFullName().mValue));
		if (key == null)
		{
			return null;
		}
		try
		{
			com.belnevo.sfxnet.System.Object value = key.getValue((String) null);
			return value instanceof String ? (String) value : null;
		}
		finally
		{
			key.close();
		}
	}
}
