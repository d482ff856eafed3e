/*
 * Holds one signature-key provider per instance and uses it to sign byte data into Base64 text and
 * to check Base64 key and signature pairs. The provider comes from a key file, from key text, or
 * fresh from createStore, which every path goes through to choose the container setup and turn off
 * key persistence; loadStore then imports the key text. Signing and verifying each create a SHA
 * hash context and clear it before returning. After release the field is null, so verifyLicense
 * returns false.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Base64Converter;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FileHelper;
import com.belnevo.sfxnet.internal.FlashException;
import com.belnevo.sfxnet.internal.JsonWriter;
import com.belnevo.sfxnet.internal.KeyContainerFlags;
import com.belnevo.sfxnet.internal.KeyContainerParameters;
import com.belnevo.sfxnet.internal.ShaHash;
import com.belnevo.sfxnet.internal.SignatureKeyProvider;
import com.belnevo.sfxnet.internal.TextFileReader;
import com.belnevo.sfxnet.internal.TextFileWriter;

public final class LicenseValidator extends Object implements AdornmentBase
{
	/** Reads the key from the file at the given path. */
	public LicenseValidator(String key)
	{
		// If the file's key text cannot be imported, loadStore returns null and licenseStore stays
		// null.
		this.licenseStore = LicenseValidator.loadStoreFromKey(key);
	}
	
	/** Uses the given text as the key itself; the second argument only selects this overload. */
	public LicenseValidator(String key, Int32 tag)
	{
		this.licenseStore = LicenseValidator.loadStore(key);
	}
	
	public LicenseValidator()
	{
		this.licenseStore = LicenseValidator.createStore();
	}
	
	/**
	 * Null when creation or import failed, or after release; assign can make several validators
	 * share the same provider.
	 */
	private SignatureKeyProvider licenseStore = null;
	
	public void release()
	{
		if (SignatureKeyProvider.isNotEqual(this.licenseStore, null).mValue)
		{
			// Clears the provider object itself, so any validator sharing it through assign is
			// left holding a cleared provider.
			this.licenseStore.Clear();
			this.licenseStore = null;
		}
	}
	
	public void saveKeyPair(String publicPath, String privatePath)
	{
		LicenseValidator.writeKeyPair(this.licenseStore, publicPath, privatePath);
	}
	
	public String encodeSignedData(Byte[] data, Boolean includeHeader)
	{
		ShaHash cryptoContext = new ShaHash();
		Byte[] signature = this.licenseStore.signData(data, cryptoContext);
		JsonWriter output = new JsonWriter(CultureInfo.getCurrentCulture());
		String encodedSignature = Base64Converter.toBase64(signature);
		
		// With the header the text is Base64(data), then LicenseFile.Separator, then
		// Base64(signature); without it, only the signature. For example, three data bytes give a
		// four-character header part.
		if (includeHeader.mValue)
		{
			String encodedBase64 = Base64Converter.toBase64(data);
			output.write(encodedBase64);
			output.write(LicenseFile.Separator);
		}
		
		output.write(encodedSignature);
		output.close();
		cryptoContext.Clear();
		return output.getText();
	}
	
	public String encodeStream(DataStream stream, Boolean includeHeader)
	{
		Int32 contentSize = new Int32(0);
		Byte[] contentData = null;
		
		// Seeking to zero means the whole stream is read whatever its current position: a 10-byte
		// stream yields a 10-byte array, which is then signed.
		contentSize.setValue(Int32.fromValue(stream.getLength()));
		contentData = Byte.newArray(contentSize);
		stream.setPosition(new Int64(0L));
		stream.read(contentData, new Int32(0), contentSize.copy());
		return this.encodeSignedData(contentData, includeHeader.copy());
	}
	
	@Override
	public Object assign(Object source)
	{
		super.assign((LicenseValidator)source);
		// Copies the reference, not the provider, so release on either validator clears the store
		// for both.
		this.licenseStore = ((LicenseValidator)source).licenseStore;
		return this;
	}
	
	public static class LicenseInfo
	{
		public LicenseInfo(String key, String signature, LicFlag.Underlying status)
		{
			super();
			this.keyData = key;
			this.signatureData = signature;
			this.status = status;
		}
		
		public String keyData = null;
		public String signatureData = null;
		public LicFlag.Underlying status = new LicFlag.Underlying();
	}
	
	public Boolean verifyLicense(LicenseValidator.LicenseInfo license)
	{
		Byte[] keyData = null;
		Byte[] signatureData = null;
		ShaHash cryptoContext = null;
		
		try
		{
			keyData = Base64Converter.fromBase64(license.keyData);
			signatureData = Base64Converter.fromBase64(license.signatureData);
		}
		catch (com.belnevo.sfxnet.internal.FlashException exception)
		{
			// Either field failing to decode ends the method before any hash context exists, so
			// there is nothing to clear.
			license.status.setValue(LicFlag.InvalidBase64.mUnderlyingValue);
			return new Boolean(false);
		}
		
		try
		{
			cryptoContext = new ShaHash();
		}
		catch (com.belnevo.sfxnet.internal.FlashException exception)
		{
			license.status.setValue(LicFlag.InvalidSha.mUnderlyingValue);
			return new Boolean(false);
		}
		
		Boolean result = new Boolean(false);
		
		// A missing store returns false without writing any status flag, unlike the other failure
		// paths.
		if (SignatureKeyProvider.isEqual(this.licenseStore, null).mValue)
		{
			cryptoContext.Clear();
			return new Boolean(false);
		}
		else
		{
			try
			{
				Boolean verified = this.licenseStore.verifyData(keyData, cryptoContext, signatureData).copy();
				
				// On success the status is left as the caller set it; only the failure paths write
				// a flag.
				if (verified.mValue)
				{
					result = new Boolean(true);
				}
				else
				{
					license.status.setValue(LicFlag.InvalidSign.mUnderlyingValue);
				}
			}
			catch (com.belnevo.sfxnet.internal.FlashException exception)
			{
				// A provider exception gets its own flag, apart from a plain signature mismatch,
				// and control still reaches the hash-context clear below.
				license.status.setValue(LicFlag.InvalidXSign.mUnderlyingValue);
			}
		}
		
		cryptoContext.Clear();
		return result;
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
	
	private static String normalizeKey(String key)
	{
		// The argument is opened as a file path, and the file's whole text is returned as it is.
		TextFileReader input = FileHelper.openText(key);
		String output = input.readToEnd();
		input.close();
		return output;
	}
	
	private static SignatureKeyProvider createStore()
	{
		KeyContainerParameters options = new KeyContainerParameters();
		// The container is named after ProductName as it stands at this moment, so changing that
		// static before construction changes which container is used.
		options.containerName = LicenseValidator.ProductName;
		options.setFlags(KeyContainerFlags.Default.mUnderlyingValue);
		SignatureKeyProvider store = null;
		
		// Try the preferred construction first and fall back to the other one
		if (LicenseValidator.PreferProductKey.mValue)
		{
			// With PreferProductKey true, the named container is tried before the parameterless
			// provider; the else branch reverses this order. Null comes back only if both attempts
			// fail.
			try
			{
				store = new SignatureKeyProvider(options);
			}
			catch (com.belnevo.sfxnet.internal.FlashException exception)
			{
				try
				{
					store = new SignatureKeyProvider();
				}
				catch (com.belnevo.sfxnet.internal.FlashException exception2)
				{
					return null;
				}
			}
		}
		else
		{
			try
			{
				store = new SignatureKeyProvider();
			}
			catch (com.belnevo.sfxnet.internal.FlashException exception)
			{
				try
				{
					store = new SignatureKeyProvider(options);
				}
				catch (com.belnevo.sfxnet.internal.FlashException exception2)
				{
					return null;
				}
			}
		}
		
		try
		{
			// A failure to turn off key persistence is ignored, and the store is returned anyway.
			store.setPersistKey(new Boolean(false));
		}
		catch (com.belnevo.sfxnet.internal.FlashException exception)
		{
		}
		
		return store;
	}
	
	private static SignatureKeyProvider loadStore(String key)
	{
		SignatureKeyProvider store = LicenseValidator.createStore();
		
		try
		{
			store.importKey(key);
		}
		catch (com.belnevo.sfxnet.internal.FlashException exception)
		{
			// Import failure yields null rather than the empty store, so callers see a single
			// failure value.
			return null;
		}
		
		return store;
	}
	
	private static SignatureKeyProvider loadStoreFromKey(String key)
	{
		return LicenseValidator.loadStore(LicenseValidator.normalizeKey(key));
	}
	
	private static void writeKeyPair(SignatureKeyProvider store, String publicPath, String privatePath)
	{
		TextFileWriter writer = null;
		
		writer = FileHelper.createText(publicPath);
		// Export with false goes to publicPath and export with true goes to privatePath; each
		// writer is closed before the next file is opened.
		writer.write(store.exportKey(new Boolean(false)));
		writer.close();
		writer = FileHelper.createText(privatePath);
		writer.write(store.exportKey(new Boolean(true)));
		writer.close();
	}
	
	static
	{
		// Static initializers run in textual order, so the field initializer below overwrites this
		// null and ProductName starts as "BelneVo_PelvoRix".
		LicenseValidator.ProductName = null;
	}
	
	private static final String KeyPrefix = new String("__##cfx__");
	
	public static String ProductName = new String("BelneVo_PelvoRix");
	/**
	 * createStore reads this at every construction, so changing it leaves existing validators'
	 * stores untouched.
	 */
	public static Boolean PreferProductKey = new Boolean(true);
}
