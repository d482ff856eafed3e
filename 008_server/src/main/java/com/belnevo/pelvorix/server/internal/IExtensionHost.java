package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.LicenseTypes;
import com.belnevo.sfxnet.System.String;

/**
 * What an extension (the maps) asks of the chart it attaches to: the licence check of the
 * extension. The chart answers with the core's validateLicense.
 */
public interface IExtensionHost
{
	/**
	 * Names the extension whose licence is checked. message is set by the check: the reason
	 * when the licence is missing or expired, null otherwise.
	 */
	public static class LicenseRequest
	{
		public String name = null;
		public String version = null;
		public String message = null;

		public LicenseRequest(String name, String version)
		{
			this.name = name;
			this.version = version;
		}
	}

	/**
	 * Checks the licence named by the request; the result carries the Invalid bit when the
	 * licence is missing, unknown or expired.
	 */
	LicenseTypes.Underlying validateLicense(LicenseRequest request);
}
