package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * The codes a gauge licence reports for why it is not in force (SfxLicense.getStatusCode).
 */
public final class LicenseMessages
{
	public static final Int32 LicenseNotFound = new Int32(1);
	public static final Int32 LicenseExpired = new Int32(2);
	public static final Int32 LicenseInvalid = new Int32(3);

	private LicenseMessages()
	{
	}
}
