/*
 * Wraps one CryptoProvider and turns data into text. serialize passes the data and a fresh ShaHash
 * to the provider's signData and encodes what comes back, while validateRequest decodes two
 * strings, hands them to verifyData and records a code in the request when a step fails. The
 * provider is the only state; a constructor creates it and may load it from a string, and release
 * clears it and sets it to null, after which validateRequest returns false.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BaseException;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.CryptoProvider;
import com.belnevo.sfxnet.internal.FileUtil;
import com.belnevo.sfxnet.internal.ShaHash;
import com.belnevo.sfxnet.internal.ProviderParameters;
import com.belnevo.sfxnet.internal.StringWriter;
import com.belnevo.sfxnet.internal.TextFileReader;
import com.belnevo.sfxnet.internal.TextFileWriter;

public final class ChartStateStore extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Layoutable
{
	/**
	 * In-out argument of validateRequest: the two encoded strings go in, and errorCode is set on
	 * most failures but keeps the caller's value on success.
	 */
	public static class ValidationRequest
	{
		public String sourceData;
		public String targetData;
		public int errorCode;

		public ValidationRequest(String sourceData, String targetData, int errorCode)
		{
			this.sourceData = null;
			this.targetData = null;
			this.errorCode = 0;
			this.sourceData = sourceData;
			this.targetData = targetData;
			this.errorCode = errorCode;
		}
	}

	private CryptoProvider store;
	public static String productName;
	private static final String keyPrefix = "__##cfx__";
	public static boolean preferConfigStore;

	/**
	 * Sets productName, which createStore uses as the container name, and makes the settings-based
	 * constructor the first one tried.
	 */
	static
	{
		productName = null;
		preferConfigStore = false;
		productName = "BelneVo_PelvoRix";
		preferConfigStore = true;
	}

	public ChartStateStore()
	{
		this.store = null;
		this.store = createStore();
	}

	/**
	 * Runs data through unwrapText before loading it, whereas the two-argument constructor loads
	 * data as given.
	 */
	public ChartStateStore(String data)
	{
		this.store = null;
		this.store = openEncodedStore(data);
	}

	public ChartStateStore(String data, int formatHint)
	{
		this.store = null;
		this.store = openStore(data);
	}

	private static CryptoProvider createStore()
	{
		ProviderParameters storeSettings = new ProviderParameters();
		storeSettings.containerName = com.belnevo.sfxnet.System.String.wrap(productName);
		storeSettings.setProviderFlags(1);
		
		// try the preferred constructor first and fall back to the other one
		CryptoProvider store;
		// With preferConfigStore true the settings-based constructor is tried first and the
		// no-argument one only if it throws; with it false the order is reversed. Null is returned
		// only when both throw.
		if (ChartStateStore.preferConfigStore)
		{
			try
			{
				store = new CryptoProvider(storeSettings);
			}
			catch (BaseException e)
			{
				try
				{
					store = new CryptoProvider();
				}
				catch (BaseException fallbackError)
				{
					return null;
				}
			}
		}
		else
		{
			try
			{
				store = new CryptoProvider();
			}
			catch (BaseException e)
			{
				try
				{
					store = new CryptoProvider(storeSettings);
				}
				catch (BaseException fallbackError)
				{
					return null;
				}
			}
		}

		// A failure of setPersistent is ignored, so the provider is returned anyway.
		try
		{
			store.setPersistent(false);
		}
		catch (BaseException e)
		{
			;
		}

		return store;
	}

	/**
	 * Reads everything FileUtil.openText yields for the given string and closes the reader before
	 * returning the text.
	 */
	private static String unwrapText(String wrapped)
	{
		TextFileReader wrapper = FileUtil.openText(wrapped);
		String unwrapped = wrapper.readToEnd().mValue;
		wrapper.close();
		return unwrapped;
	}

	private static CryptoProvider openStore(String data)
	{
		CryptoProvider store = createStore();
		try
		{
			store.loadFromString(data);
		}
		catch (BaseException e)
		{
			return null;
		}

		return store;
	}

	private static CryptoProvider openEncodedStore(String data)
	{
		String unwrapped = unwrapText(data);
		return openStore(unwrapped);
	}

	private static void saveStoreParts(CryptoProvider store, String fileA, String fileB)
	{
		TextFileWriter storeOutputA = null;
		storeOutputA = FileUtil.createText(fileA);
		storeOutputA.write(store.exportToString(false));
		storeOutputA.close();
		TextFileWriter storeOutputB = null;
		storeOutputB = FileUtil.createText(fileB);
		storeOutputB.write(store.exportToString(true));
		storeOutputB.close();
	}

	public void dispose() { release(); }

	public void release()
	{
		if(this.store != null)
		{
			this.store.Clear();
			this.store = null;
		}
	}

	public void save(String fileA, String fileB) 
	{
		saveStoreParts(this.store, fileA, fileB);
	}

	/**
	 * The output is the encoded result alone, or, with includeSource, the encoded source, then
	 * "*&", then the encoded result. A source encoding to AB and a result encoding to XY give
	 * AB*&XY. The ShaHash is cleared before returning.
	 */
	public String serialize(short[] sourceData, boolean includeSource)
	{
		ShaHash scratch = new ShaHash();
		short[] result = this.store.signData(sourceData, scratch);
		StringWriter output = new StringWriter(CultureInfo.getCurrentCulture());
		String encoded = TextEncoding.encode(result, 0, result.length);
		if (includeSource)
		{
			output.write(TextEncoding.encode(sourceData, 0, sourceData.length));
			output.write("*&");
		}

		output.write(encoded);
		output.close();
		scratch.Clear();
		return output.getContent();
	}

	/**
	 * Rewinds to position 0 and reads the full length, so the stream's earlier position does not
	 * matter; the length is cast to int.
	 */
	public String serializeStream(DataStream sink, boolean includeSource) 
	{
		short[] data = null;
		int length = 0;
		length = (int)sink.getLength();
		data = new short[length];
		sink.setPosition(0L);
		sink.read(data, 0, length);
		return serialize(data, includeSource);
	}

	public boolean validateRequest(ChartStateStore.ValidationRequest request) 
	{
		short[] sourceData = null;
		short[] targetData = null;
		ShaHash scratch = null;

		try
		{
			sourceData = TextEncoding.decode(request.sourceData);
			targetData = TextEncoding.decode(request.targetData);
		}
		catch(BaseException e)
		{
			request.errorCode = 4194304;
			return false;
		}

		try
		{
			scratch = new ShaHash();
		}
		catch(BaseException e)
		{
			request.errorCode = 5242880;
			return false;
		}
		

		// With no provider the method returns false but leaves errorCode as the caller set it,
		// unlike the other failures.
		if(this.store == null)
		{
			scratch.Clear();
			return false;
		}
		
		boolean result = false;
		try
		{
			// A false verification sets 8388608 and an exception sets 7340032; with 4194304 for
			// decoding and 5242880 for ShaHash creation above, the code shows which step failed.
			if(this.store.verifyData(sourceData, scratch, targetData))
			{
				result = true;
			}
			else
			{
				request.errorCode = 8388608;
			}
		}
		catch(BaseException e)
		{
			request.errorCode = 7340032;
		}
		
		scratch.Clear();
		return result;
	}

	/**
	 * Takes the source's provider object itself, so release on either store calls Clear on the
	 * provider both hold.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src)
	{
		super.copyFrom((ChartStateStore) src);
		this.store = ((ChartStateStore) src).store;
		return this;
	}
	
	public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
