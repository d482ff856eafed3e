package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * The version-8 licence's (SfxLicense's) names of the server's licence checks, which
 * LicenseValidator does: the public key token of an assembly, whether the assembly that called
 * into a licensed type is the one a licence names, and the signature of a licence key. The tree
 * holds no public key, so no signature verifies: validateLicense then answers false and marks the
 * status unlicensed (bit 2, as a licence is before its key is read).
 */
public final class LicenseHelper
{
	private LicenseHelper()
	{
	}

	public static String getPublicKeyToken(Assembly assembly)
	{
		return LicenseValidator.getPublicKeyToken(assembly);
	}

	/** Whether the first assembly calling into the type (past its constructor) has the token callerName. */
	public static boolean isTrustedCaller(Type type, String callerName)
	{
		return callerName != null && callerName.equals(LicenseValidator.findCallerKey(type, null));
	}

	/**
	 * Verifies the signature of the key against the product's public key for the licensed type,
	 * then the alternate key (args.useAlternateLicense tells it was that one).
	 */
	public static boolean validateLicense(LicenseCheckArgs args)
	{
		LicenseValidator.LicenseRequest request = new LicenseValidator.LicenseRequest(args.targetType, args.key + "*&" + args.signature, null, false, args.status);
		boolean valid = LicenseValidator.checkLicense(request);
		args.useAlternateLicense = request.fallbackUsed;
		if (!valid)
			args.status |= 2;
		return valid;
	}

	/** A licence key (its data and signature, both base64) and what the check gives back. */
	public static class LicenseCheckArgs
	{
		public Type targetType;
		public String key;
		public String signature;
		public boolean useAlternateLicense;
		public int status;

		public LicenseCheckArgs(Type targetType, String key, String signature, boolean useAlternateLicense, int status)
		{
			this.targetType = targetType;
			this.key = key;
			this.signature = signature;
			this.useAlternateLicense = useAlternateLicense;
			this.status = status;
		}
	}
}
