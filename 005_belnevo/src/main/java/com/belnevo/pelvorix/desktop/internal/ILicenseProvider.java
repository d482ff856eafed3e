package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * What LicenseHelper asks of the chart's licence provider: the key stored for a licensed type
 * (under an optional sub folder), with the failure reported in the status of the arguments.
 */
public interface ILicenseProvider
{
	String resolveLicenseKey(ResolveArgs args);

	public static class ResolveArgs
	{
		public Type assemblyType = null;
		public String subFolder = null;
		public LicFlag.Underlying status = new LicFlag.Underlying();

		public ResolveArgs(Type assemblyType, String subFolder, LicFlag.Underlying status)
		{
			this.assemblyType = assemblyType;
			this.subFolder = subFolder;
			this.status = status;
		}
	}
}
