package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.LicenseException;
import com.belnevo.sfxnet.internal.ResourceSet;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The checks behind the server chart's licence (License, LicenseProvider): the key a licensed type
 * is granted, the public key token of an assembly, the assembly that called into a licensed type,
 * and the signature of a key. A key is "data*&signature" (both base64); the signature is verified
 * (SHA-1 with RSA) against the product's public key, an RSA key in .NET's XML form that the
 * chart's resource set holds under "type.LicenseJava.xml" ("type.License.xml" while useJavaLicense
 * is false); a signature that key rejects is tried against "BelneVo.AlternateLicense.xml". The
 * tree holds no such key, so no key verifies and every licence keeps its trial defaults.
 */
public final class LicenseValidator
{
	/** Whether the Java key name is used; License sets it when it is made. */
	public static boolean useJavaLicense = false;

	private static ResourceSet provider = null;
	private static final String delimiter = "*&";

	// Status codes, as LicFlag names them
	private static final int InvalidDelim = 0x600000;
	private static final int InvalidBase64 = 0x700000;
	private static final int InvalidSign = 0xD00000;
	private static final int InvalidXSign = 0xE00000;
	// Licence flags
	private static final int Local = 0x80000;
	private static final int RunTimeOnly = 0x8000000;

	private static final Pattern TOKEN = Pattern.compile("PublicKeyToken=([^,\\s]+)");

	private LicenseValidator()
	{
	}

	/**
	 * The resource set the key names of buildLicenseKey are read from.
	 */
	public static void setLicenseProvider(final ResourceSet value)
	{
		provider = value;
	}

	/**
	 * The public key token in the assembly's display name, or null without one.
	 */
	public static String getPublicKeyToken(final Assembly assembly)
	{
		if (assembly == null || assembly.getFullName() == null)
			return null;
		final Matcher m = TOKEN.matcher(assembly.getFullName().mValue);
		return m.find() && !"null".equals(m.group(1)) ? m.group(1) : null;
	}

	/**
	 * Walks the call stack past the constructor of the given type and the frames of its assembly,
	 * and gives the public key token of the first calling assembly that has keyToken (any token
	 * when keyToken is null); null when none has.
	 */
	public static String findCallerKey(final Type type, final String keyToken)
	{
		final List<StackWalker.StackFrame> frames = StackWalker
				.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(s -> s.collect(Collectors.toList()));
		int k = 0;
		while (k < frames.size())
		{
			final StackWalker.StackFrame frame = frames.get(k);
			if (frame.getDeclaringClass() == type.getRuntimeClass()
					&& "<init>".equals(frame.getMethodName()))
			{
				final String own = assemblyName(type.getAssembly());
				k++;
				while (k < frames.size()
						&& Objects.equals(assemblyName(Type.fromClass(frames.get(k).getDeclaringClass()).getAssembly()), own))
					k++;
				while (k < frames.size())
				{
					final String token = getPublicKeyToken(Type.fromClass(frames.get(k).getDeclaringClass()).getAssembly());
					if (token == null)
					{
						if (keyToken == null)
							return null;
					}
					else if (keyToken == null || keyToken.equals(token))
						return token;
					k++;
				}
			}
			k++;
		}
		return null;
	}

	private static String assemblyName(final Assembly assembly)
	{
		return assembly == null || assembly.getFullName() == null ? null : assembly.getFullName().mValue;
	}

	/**
	 * The licence of the type: at design time, or at run time with no key saved in the context,
	 * the key the source finds for the type (or, at run time, under the token of the calling
	 * assembly); otherwise the saved key. Null, or LicenseException with throwExceptions, when no
	 * key is found or the key is not for this caller.
	 */
	public static License validate(final LicenseContext context, final Type type, final java.lang.Object instance,
			final com.belnevo.sfxnet.System.Boolean throwExceptions, final LicenseSource source)
	{
		// With no context the mode stays run time (0); design time (1) always resolves afresh.
		int mode = 0;
		if (context != null)
			mode = context.getUsageMode().mValue;
		boolean resolve = mode == 1;
		boolean allowLookup = false;
		String key = null;
		if (!resolve)
		{
			if (context != null && Assembly.getEntryAssembly() != null)
				key = com.belnevo.sfxnet.System.String.unbox(context.getSavedLicenseKey(type, null));
			if (key == null)
			{
				// Only a run-time request with no saved key may look up the calling assembly.
				allowLookup = mode == 0;
				resolve = true;
			}
		}
		if (!resolve)
			// A saved key skips the lookup; License still verifies it.
			return new License(type, key, false, 0);
		String otherLookup = null;
		LicenseSource.TypeEntry entry = new LicenseSource.TypeEntry(type, null, 0);
		String rawKey = source.lookup(entry);
		if (rawKey == null && allowLookup)
		{
			otherLookup = findCallerKey(type, null);
			if (otherLookup != null)
			{
				entry = new LicenseSource.TypeEntry(type, otherLookup, entry.flags);
				rawKey = source.lookup(entry);
			}
		}
		if (rawKey != null)
		{
			License license = new License(type, rawKey, resolve, 0);
			final String extra = license.getCaption();
			if (otherLookup != null)
			{
				// A key found under the caller's token counts only if its extra data names that
				// caller as "caller=<token>"; it is then limited to run time.
				if (extra != null && extra.indexOf("caller=" + otherLookup) != -1)
				{
					license.setFlags(license.getFlags() | RunTimeOnly);
					license.clearLicenseData();
					return license;
				}
				return null;
			}
			else if (extra != null && extra.indexOf("caller=") != -1)
				return null;
			// At run time a Local key also needs a calling assembly with the product's token.
			if (mode == 0 && (license.getFlags() & Local) != 0
					&& findCallerKey(type, License.PUBLIC_KEY_TOKEN) == null)
				license = null;
			if (context != null && mode == 1)
				context.setSavedLicenseKey(type, new com.belnevo.sfxnet.System.String(rawKey));
			if (license != null)
				return license;
		}
		if (throwExceptions.mValue)
			throw new LicenseException(type, instance, new com.belnevo.sfxnet.System.String("Couldn't get "
					+ (mode == 1 ? "Design Time" : "Run Time") + " license for '" + type.getFullName().mValue + "'"));
		return null;
	}

	/**
	 * validate for 009's licence (LicenseChecker, its key found by a NameResolver, LicenseManager):
	 * the same steps, the same refusals.
	 */
	public static LicenseChecker create(final LicenseContext context, final Type type, final java.lang.Object instance,
			final com.belnevo.sfxnet.System.Boolean throwExceptions, final NameResolver source)
	{
		int mode = 0;
		if (context != null)
			mode = context.getUsageMode().mValue;
		boolean resolve = mode == 1;
		boolean allowLookup = false;
		com.belnevo.sfxnet.System.String key = null;
		if (!resolve)
		{
			if (context != null && Assembly.getEntryAssembly() != null)
				key = context.getSavedLicenseKey(type, null);
			if (key == null)
			{
				allowLookup = mode == 0;
				resolve = true;
			}
		}
		final com.belnevo.pelvorix.server.internal.Internal.LicFlag.Underlying none = new com.belnevo.pelvorix.server.internal.Internal.LicFlag.Underlying(0);
		if (!resolve)
			return new LicenseChecker(type, key, new com.belnevo.sfxnet.System.Boolean(false), none);
		String otherLookup = null;
		NameResolver.NameRequest entry = new NameResolver.NameRequest(type, null, new com.belnevo.pelvorix.server.internal.Internal.LicFlag.Underlying(0));
		com.belnevo.sfxnet.System.String rawKey = source.resolveName(entry);
		if (rawKey == null && allowLookup)
		{
			otherLookup = findCallerKey(type, null);
			if (otherLookup != null)
			{
				entry = new NameResolver.NameRequest(type, new com.belnevo.sfxnet.System.String(otherLookup), entry.licenseFlag);
				rawKey = source.resolveName(entry);
			}
		}
		if (rawKey != null)
		{
			LicenseChecker license = new LicenseChecker(type, rawKey, new com.belnevo.sfxnet.System.Boolean(resolve), none);
			final String extra = com.belnevo.sfxnet.System.String.unbox(license.getExtraInfo());
			if (otherLookup != null)
			{
				if (extra != null && extra.indexOf("caller=" + otherLookup) != -1)
				{
					license.setFlags(new com.belnevo.pelvorix.server.internal.Internal.LicFlag.Underlying(license.getFlags().mValue | RunTimeOnly));
					license.clearLicenseKey();
					return license;
				}
				return null;
			}
			else if (extra != null && extra.indexOf("caller=") != -1)
				return null;
			if (mode == 0 && (license.getFlags().mValue & Local) != 0
					&& findCallerKey(type, LicenseChecker.HEX_KEY.mValue) == null)
				license = null;
			if (context != null && mode == 1)
				context.setSavedLicenseKey(type, rawKey);
			if (license != null)
				return license;
		}
		if (throwExceptions.mValue)
			throw new LicenseException(type, instance, new com.belnevo.sfxnet.System.String("Couldn't get "
					+ (mode == 1 ? "Design Time" : "Run Time") + " license for '" + type.getFullName().mValue + "'"));
		return null;
	}

	/**
	 * The resource of the set named "type.srcKey" (srcKey alone without a type), or null when no
	 * resource set is given.
	 */
	public static String buildLicenseKey(final Type type, final String srcKey)
	{
		final String key = type != null ? type.getFullName().mValue + "." + srcKey : srcKey;
		return provider == null ? null : provider.getString(key);
	}

	/**
	 * Verifies the key in info.source against the public key info.name holds; info.key gets the
	 * data part of the key and info.status the failure code.
	 */
	public static boolean validateKey(final LicenseKeyInfo info)
	{
		final String tail = split(info.source, info);
		return verify(info, tail);
	}

	/**
	 * Verifies request.source against the product's public key for request.type, then against the
	 * alternate key when the signature does not match. request.key gets the data part of the key,
	 * request.fallbackUsed tells whether the alternate key was tried and request.status holds the
	 * failure code.
	 */
	public static boolean checkLicense(final LicenseRequest request)
	{
		request.fallbackUsed = false;
		final LicenseKeyInfo query = new LicenseKeyInfo(
				buildLicenseKey(request.type, useJavaLicense ? "LicenseJava.xml" : "License.xml"),
				request.source, request.key, request.status);
		final String tail = split(request.source, query);
		request.key = query.key;
		// No delimiter means no signature, so the check fails before any key is read.
		if (tail == null)
		{
			request.status = InvalidDelim;
			return false;
		}
		boolean result = verify(query, tail);
		request.status = query.status;
		if (!result && request.status == InvalidSign)
		{
			// The status is reset so the first attempt's InvalidSign does not carry over.
			request.status = 0;
			request.fallbackUsed = true;
			final LicenseKeyInfo alternate = new LicenseKeyInfo(
					buildLicenseKey(null, "BelneVo.AlternateLicense.xml"), request.source, request.key,
					request.status);
			result = verify(alternate, tail);
			request.status = alternate.status;
		}
		return result;
	}

	/**
	 * Puts the part of source before the delimiter into info.key and gives the part after it, or
	 * null without a delimiter (info.key is then the whole source).
	 */
	private static String split(final String source, final LicenseKeyInfo info)
	{
		final int pos = source.indexOf(delimiter);
		info.key = pos >= 0 ? source.substring(0, pos) : source;
		return pos >= 0 ? source.substring(pos + delimiter.length()) : null;
	}

	/**
	 * Whether the signature (base64) is the public key's signature of the data in info.key
	 * (base64). Unreadable base64 sets InvalidBase64, a signature that does not match InvalidSign,
	 * a failing check InvalidXSign; without a readable public key the answer is false.
	 */
	private static boolean verify(final LicenseKeyInfo info, final String signature)
	{
		final byte[] data;
		final byte[] sign;
		try
		{
			if (info.key == null || signature == null)
				throw new IllegalArgumentException();
			data = Base64.getMimeDecoder().decode(info.key);
			sign = Base64.getMimeDecoder().decode(signature);
		}
		catch (IllegalArgumentException e)
		{
			info.status = InvalidBase64;
			return false;
		}
		final PublicKey key = readKey(info.name);
		if (key == null)
			return false;
		try
		{
			final Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(data);
			if (verifier.verify(sign))
				return true;
			info.status = InvalidSign;
		}
		catch (GeneralSecurityException e)
		{
			info.status = InvalidXSign;
		}
		return false;
	}

	/**
	 * The RSA public key of an XML key text ("<RSAKeyValue><Modulus>…</Modulus><Exponent>…
	 * </Exponent></RSAKeyValue>"), or null.
	 */
	private static PublicKey readKey(final String xml)
	{
		if (xml == null)
			return null;
		try
		{
			final BigInteger modulus = new BigInteger(1, Base64.getMimeDecoder().decode(element(xml, "Modulus")));
			final BigInteger exponent = new BigInteger(1, Base64.getMimeDecoder().decode(element(xml, "Exponent")));
			return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
		}
		catch (GeneralSecurityException | IllegalArgumentException e)
		{
			return null;
		}
	}

	private static String element(final String xml, final String name)
	{
		final Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
		if (!m.find())
			throw new IllegalArgumentException(name);
		return m.group(1).trim();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * A key and the public key text it is verified with, and what the check gives back.
	 */
	public static class LicenseKeyInfo
	{
		public String name = null;
		public String source = null;
		public String key = null;
		public int status = 0;

		public LicenseKeyInfo(final String name, final String source, final String key, final int status)
		{
			this.name = name;
			this.source = source;
			this.key = key;
			this.status = status;
		}
	}

	/**
	 * A key and the licensed type whose public key verifies it, and what the check gives back.
	 */
	public static class LicenseRequest
	{
		public Type type = null;
		public String source = null;
		public String key = null;
		public boolean fallbackUsed = false;
		public int status = 0;

		public LicenseRequest(final Type type, final String source, final String key, final boolean fallbackUsed,
				final int status)
		{
			this.type = type;
			this.source = source;
			this.key = key;
			this.fallbackUsed = fallbackUsed;
			this.status = status;
		}
	}
}
