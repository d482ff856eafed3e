package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The checks behind a gauge licence: the public key token of an assembly, the assembly that
 * called into a licensed type, and the signature of a licence text. The signature is verified
 * (SHA-1 with RSA, as .NET's RSACryptoServiceProvider.VerifyData) against the product's public
 * key, an RSA key in .NET's XML form read from the resource "LicenseJava.xml" ("License.xml" while
 * enabled is false) in the package of the licensed type; a signature the key does not verify is
 * tried against "BelneVo.AlternateLicense.xml" at the class-path root. The product ships neither
 * key, so no signature is verified and every licence takes its unlicensed (time-limited) path.
 */
public final class LicenseValidator
{
	/** Whether the Java key file is used; a licence sets it when it is made. */
	public static Boolean enabled = new Boolean(false);

	private static final Pattern TOKEN = Pattern.compile("PublicKeyToken=([^,\\s]+)");

	private LicenseValidator()
	{
	}

	/** The public key token in the assembly's display name, or null without one. */
	public static String getAssemblyName(Assembly assembly)
	{
		if (assembly == null || assembly.getFullName() == null)
		{
			return null;
		}
		Matcher m = TOKEN.matcher(assembly.getFullName().mValue);
		return m.find() && !"null".equals(m.group(1)) ? new String(m.group(1)) : null;
	}

	/**
	 * Whether the code that built the licensed type comes from the assembly whose token the
	 * licence names: the first class on the stack after the type's constructor and the rest of
	 * the type's assembly. Despite the name the answer is true for the named caller; SfxLicense
	 * marks the licence InvalidCaller when it is false.
	 */
	public static Boolean isWrongCaller(Type type, String callerName)
	{
		List<StackWalker.StackFrame> frames = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk(s -> s.collect(Collectors.toList()));
		Assembly own = type.getAssembly();
		boolean pastConstructor = false;
		for (StackWalker.StackFrame frame : frames)
		{
			Class<?> c = frame.getDeclaringClass();
			if (!pastConstructor)
			{
				pastConstructor = c == type.getRuntimeClass() && "<init>".equals(frame.getMethodName());
				continue;
			}
			Assembly assembly = Type.of(c).getAssembly();
			if (own != null && assembly != null && String.equal(assembly.getFullName(), own.getFullName()).mValue)
			{
				continue;
			}
			String token = getAssemblyName(assembly);
			return new Boolean(token != null && String.equal(token, callerName).mValue);
		}
		return new Boolean(false);
	}

	/**
	 * Verifies the signature (base64) of the licence body (base64). oldCompProd is set when the
	 * product key did not verify it and the alternate key was tried.
	 */
	public static Boolean checkSignature(SignatureRequest request)
	{
		request.oldCompProd = new Boolean(false);
		PublicKey key = readKey(request.hostType == null ? null : request.hostType.getRuntimeClass(), enabled.mValue ? "LicenseJava.xml" : "License.xml");
		if (verify(key, request.body, request.signature))
		{
			return new Boolean(true);
		}
		if (key == null)
		{
			return new Boolean(false);
		}
		request.oldCompProd = new Boolean(true);
		return new Boolean(verify(readKey(null, "BelneVo.AlternateLicense.xml"), request.body, request.signature));
	}

	private static boolean verify(PublicKey key, String body, String signature)
	{
		if (key == null || body == null || signature == null)
		{
			return false;
		}
		try
		{
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(Base64.getMimeDecoder().decode(body.mValue));
			return verifier.verify(Base64.getMimeDecoder().decode(signature.mValue));
		}
		catch (GeneralSecurityException | IllegalArgumentException e)
		{
			return false;
		}
	}

	/** The RSA public key of the XML resource beside the class (at the root without one), or null. */
	private static PublicKey readKey(Class<?> owner, java.lang.String name)
	{
		java.lang.String path = owner == null || owner.getPackage() == null ? name : owner.getPackage().getName().replace('.', '/') + "/" + name;
		ClassLoader loader = owner != null && owner.getClassLoader() != null ? owner.getClassLoader() : LicenseValidator.class.getClassLoader();
		try (InputStream in = loader.getResourceAsStream(path))
		{
			if (in == null)
			{
				return null;
			}
			java.lang.String xml = new java.lang.String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
			BigInteger modulus = new BigInteger(1, Base64.getMimeDecoder().decode(element(xml, "Modulus")));
			BigInteger exponent = new BigInteger(1, Base64.getMimeDecoder().decode(element(xml, "Exponent")));
			return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
		}
		catch (IOException | GeneralSecurityException | IllegalArgumentException e)
		{
			return null;
		}
	}

	private static java.lang.String element(java.lang.String xml, java.lang.String name)
	{
		Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
		if (!m.find())
		{
			throw new IllegalArgumentException(name);
		}
		return m.group(1).trim();
	}

	/** The licence text to verify and the results the check gives back. */
	public static class SignatureRequest
	{
		public Type hostType;
		public String body;
		public String signature;
		public Boolean oldCompProd;
		public LicenseStatus.Value status;

		public SignatureRequest(Type hostType, String body, String signature, Boolean oldCompProd, LicenseStatus.Value status)
		{
			this.hostType = hostType;
			this.body = body;
			this.signature = signature;
			this.oldCompProd = oldCompProd;
			this.status = status;
		}
	}
}
