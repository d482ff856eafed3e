/*
 * Wraps one RSA-style CryptoProvider so the application can sign byte data with SHA hashing and
 * check Base64-encoded data/signature pairs against the loaded key. Each constructor fills
 * licenseStore: with a freshly created provider, with one whose keys come from XML text, or with
 * one whose keys come from XML read from a file. A failed load leaves the field null.
 * encodeSignature and signStream produce signature text, and verifyLicense decodes a
 * LicenseRequest and adds failure flags to its result. dispose clears the provider, after which
 * verifyLicense returns false.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Base64Codec;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FileHelper;
import com.belnevo.sfxnet.internal.KeyContainerParameters;
import com.belnevo.sfxnet.internal.NetException;
import com.belnevo.sfxnet.internal.CryptoProvider;
import com.belnevo.sfxnet.internal.ShaHash;
import com.belnevo.sfxnet.internal.StringWriter;
import com.belnevo.sfxnet.internal.TextFileReader;
import com.belnevo.sfxnet.internal.TextFileWriter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LicenseValidator extends Object implements com.belnevo.sfxnet.internal.Disposable, Serializable
{
	// Key container name used for the RSA provider.
	public static String productName;
	private static final String keyPrefix;
	// When set, the provider with the key container parameters is tried first.
	private static Boolean useAltOrder;
	/**
	 * The provider shared by signing, verification and key export. It is null when creation or the
	 * XML import failed, or after dispose, and only verifyLicense checks for that.
	 */
	private CryptoProvider licenseStore = (CryptoProvider)null;

	public LicenseValidator()
	{
		licenseStore = createLicenseStore();
	}

	public LicenseValidator(String path)
	{
		licenseStore = loadStoreFromEncoded(path);
	}

	/**
	 * Loads the key pair from XML text given directly; the second argument is not read.
	 */
	public LicenseValidator(String xml, Int32 mode)
	{
		licenseStore = loadStore(xml);
	}

	private static CryptoProvider createLicenseStore()
	{
		KeyContainerParameters parameters = new KeyContainerParameters();
		parameters.containerName = productName;
		parameters.setProviderFlags(1); // CspProviderFlags.UseMachineKeyStore
		CryptoProvider provider = (CryptoProvider)null;
		// Either branch tries one constructor and falls back to the other, so null comes back only
		// when both throw.
		if(useAltOrder.mValue)
		{
			try
			{
				provider = new CryptoProvider(parameters);
			}
			catch(NetException e)
			{
				try
				{
					provider = new CryptoProvider();
				}
				catch(NetException e2)
				{
					return (CryptoProvider)null;
				}
			}
		}
		else
		{
			try
			{
				provider = new CryptoProvider();
			}
			catch(NetException e)
			{
				try
				{
					provider = new CryptoProvider(parameters);
				}
				catch(NetException e2)
				{
					return (CryptoProvider)null;
				}
			}
		}
		try
		{
			// Asks the provider not to keep the key in the named container.
			provider.setPersistKeyInCsp(new Boolean(false));
		}
		catch(NetException e)
		{
			// The key stays unpersisted; a failure here is ignored.
		}
		return provider;
	}

	// Reads the whole text file at the given path.
	private static String unwrapString(String path)
	{
		TextFileReader reader = FileHelper.openText(path);
		String text = reader.readToEnd();
		reader.close();
		return text;
	}

	private static CryptoProvider loadStore(String xml)
	{
		CryptoProvider provider = createLicenseStore();
		try
		{
			// On success the imported XML key replaces the generated one. A NetException returns
			// null rather than a provider holding a generated key.
			provider.fromXmlString(xml);
			return provider;
		}
		catch(com.belnevo.sfxnet.internal.NetException e)
		{
			return (CryptoProvider)null;
		}
	}

	private static CryptoProvider loadStoreFromEncoded(String path)
	{
		return loadStore(unwrapString(path));
	}

	// Writes the public key XML to the first path and the private key XML to the second.
	private static void importKeys(CryptoProvider provider, String publicKeyPath, String privateKeyPath)
	{
		// The public key XML is written first and the private XML second, with the Boolean
		// choosing whether private parameters are included; each writer is closed before the next
		// file is opened.
		TextFileWriter writer = (TextFileWriter)null;
		writer = FileHelper.createText(publicKeyPath);
		writer.write(provider.toXmlString(new Boolean(false)));
		writer.close();
		writer = FileHelper.createText(privateKeyPath);
		writer.write(provider.toXmlString(new Boolean(true)));
		writer.close();
	}

	public void dispose()
	{
		if(CryptoProvider.opInequality(this.licenseStore, (CryptoProvider)null).mValue)
		{
			this.licenseStore.Clear();
			this.licenseStore = (CryptoProvider)null;
		}
	}

	public void addKeys(String publicKeyPath, String privateKeyPath)
	{
		importKeys(this.licenseStore, publicKeyPath, privateKeyPath);
	}

	// Returns the Base64 signature, optionally preceded by the Base64 data and a separator.
	public String encodeSignature(com.belnevo.sfxnet.System.Byte[] data, Boolean includeData)
	{
		ShaHash hash = new ShaHash();
		// Hashes the data with SHA and signs the digest with the stored key; licenseStore must be
		// non-null here.
		com.belnevo.sfxnet.System.Byte[] signature = this.licenseStore.signData(data, hash);
		StringWriter writer = new StringWriter(CultureInfo.getInvariantCulture());
		String encoded = Base64Codec.toBase64String(signature);
		// With includeData true the result reads data-Base64, then LicenseHelper.delimiter, then
		// signature-Base64; otherwise it is the signature alone.
		if(includeData.mValue)
		{
			writer.write(Base64Codec.toBase64String(data));
			writer.write(LicenseHelper.delimiter);
		}
		writer.write(encoded);
		writer.close();
		hash.Clear();
		return writer.getText();
	}

	public String signStream(DataStream stream, Boolean includeData)
	{
		Int32 length = new Int32(0);
		com.belnevo.sfxnet.System.Byte[] buffer = (com.belnevo.sfxnet.System.Byte[])null;
		length.set(Int32.fromInt64(new Int64(stream.getLength())));
		buffer = com.belnevo.sfxnet.System.Byte.newArray(length);
		// Rewinds first so the whole stream is signed whatever its current position, reading the
		// full length in a single read call.
		stream.setPosition(0L);
		stream.read(buffer, new Int32(0), length.copy());
		return this.encodeSignature(buffer, includeData.copy());
	}

	public Boolean verifyLicense(LicenseRequest request)
	{
		com.belnevo.sfxnet.System.Byte[] data = (com.belnevo.sfxnet.System.Byte[])null;
		com.belnevo.sfxnet.System.Byte[] signature = (com.belnevo.sfxnet.System.Byte[])null;
		ShaHash hash = (ShaHash)null;
		try
		{
			// A decode failure in either field sets InvalidBase64 and stops before any hashing.
			data = Base64Codec.fromBase64String(request.data);
			signature = Base64Codec.fromBase64String(request.signature);
		}
		catch(com.belnevo.sfxnet.internal.NetException e)
		{
			request.result.add(LicFlag.InvalidBase64.mUnderlyingValue);
			return new Boolean(false);
		}

		try
		{
			hash = new ShaHash();
		}
		catch(com.belnevo.sfxnet.internal.NetException e)
		{
			request.result.add(LicFlag.InvalidSha.mUnderlyingValue);
			return new Boolean(false);
		}

		Boolean valid = new Boolean(false);
		// A missing provider returns false without adding any flag, unlike the other failure
		// paths.
		if(CryptoProvider.opEquality(this.licenseStore, (CryptoProvider)null).mValue)
		{
			hash.Clear();
			return new Boolean(false);
		}
		else
		{
			try
			{
				// A false result flags InvalidSign, while an exception from verifyData flags
				// InvalidXSign instead. In both cases the hash is cleared and false is returned.
				if(this.licenseStore.verifyData(data, hash, signature).copy().mValue)
				{
					valid = new Boolean(true);
				}
				else
				{
					request.result.add(LicFlag.InvalidSign.mUnderlyingValue);
				}
			}
			catch(com.belnevo.sfxnet.internal.NetException e)
			{
				request.result.add(LicFlag.InvalidXSign.mUnderlyingValue);
			}

			hash.Clear();
			return valid;
		}
	}

	/**
	 * Carries the Base64 inputs plus the flag set that verifyLicense adds to. Because the
	 * constructor stores the caller's result object, the caller sees the added flags through its
	 * own instance.
	 */
	public static class LicenseRequest
	{
		public String data = (String)null;
		public String signature = (String)null;
		public LicFlag.Underlying result = new LicFlag.Underlying();

		public LicenseRequest(String data, String signature, LicFlag.Underlying result)
		{
			this.data = data;
			this.signature = signature;
			this.result = result;
		}
	}

	@Override
	public Object assignFrom(Object source)
	{
		super.assignFrom((LicenseValidator)source);
		// Shares the same provider instance, so dispose on either object clears the key for both.
		this.licenseStore = ((LicenseValidator)source).licenseStore;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	static
	{
		productName = (String)null;
		keyPrefix = new String("__##cfx__");
		useAltOrder = new Boolean(false);
		productName = new String("BelneVo_PelvoRix");
		useAltOrder = new Boolean(false);
	}

	private static final long serialVersionUID = 279589581L;

	private void writeObject(ObjectOutputStream stream)
			throws IOException {
		// Writes a zero marker byte before the provider. readObject must read that byte first to
		// stay aligned.
		stream.write(0);
		stream.writeObject(licenseStore);
	}

	private void readObject(ObjectInputStream ois)
			throws IOException, ClassNotFoundException {
		byte x = 0;
		x = ois.readByte();
		licenseStore = (CryptoProvider) ois.readObject();
	}
}
