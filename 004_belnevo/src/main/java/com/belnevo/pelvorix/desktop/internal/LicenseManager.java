/*
 * Supplies a license for a component type, and reads license text from the registry for lookup
 * entries. GetLicense keeps one static LicenseChecker for all instances: a usable cached checker
 * is reused, otherwise a new one is fetched through LicenseHelper under a static lock, and either
 * way getCaller is called on it before it is returned. getLabel builds a LicenseContext for an
 * entry, reads the registry value through readLicense and carries the status flag back to the
 * entry. Serialization writes only a marker byte.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.bg;
import com.belnevo.sfxnet.internal.co;
import com.belnevo.sfxnet.internal.FileHelper;
import com.belnevo.sfxnet.internal.StreamReader;
import com.belnevo.sfxnet.internal.mf;
import com.belnevo.sfxnet.internal.LicenseUsageMode;
import com.belnevo.sfxnet.internal.oa;
import com.belnevo.sfxnet.internal.RegistryKey;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.Registry;
import com.belnevo.sfxnet.internal.SecurityException;

final public class LicenseManager extends com.belnevo.sfxnet.internal.LicenseProvider implements LicenseLookup, java.io.Serializable
{
	/**
	 * Shared by every instance and thread; GetLicense replaces it with a newly fetched checker or
	 * with the result of applyNag.
	 */
	public static LicenseChecker license = (LicenseChecker)null;
	/**
	 * Guards the fetch in GetLicense; the static initializer creates it before any call can run.
	 */
	private static com.belnevo.sfxnet.System.Object lock = (com.belnevo.sfxnet.System.Object)null;
	private static final long serialVersionUID = -356903309L;

	public LicenseManager()
	{	
	}
	
	static
	{
		lock = new com.belnevo.sfxnet.System.Object();
	}

	public com.belnevo.sfxnet.internal.License GetLicense(com.belnevo.sfxnet.internal.LicenseContext context, Type type, java.lang.Object instance, com.belnevo.sfxnet.System.Boolean allowExceptions)
	{
		// The cached checker is used only when it is set and is not a run-time-only license
		// requested at design time; in that design-time case a new license is fetched even though
		// one is cached.
		if(!LicenseChecker.isEqual(license, (LicenseChecker)null).mValue && !new com.belnevo.sfxnet.System.Boolean(LicFlag.Underlying.isNotEqual(LicFlag.Underlying.intersect(license.getLicFlags(), LicFlag.RunTimeOnly.mUnderlyingValue), new LicFlag.Underlying(0)).mValue && LicenseUsageMode.Underlying.isEqual(context.getUsageMode(), LicenseUsageMode.DesignTime.mUnderlyingValue).mValue).mValue)
		{
			// At design time, when the b check on context passes, the checker's data is stored as
			// the saved key for type. In every other case a LocalFailed bit adds NagLocal, and the
			// checker is replaced by applyNag's result.
			if(!com.belnevo.sfxnet.internal.LicenseContext.b(context, (com.belnevo.sfxnet.internal.LicenseContext)null).mValue || !LicenseUsageMode.Underlying.isEqual(context.getUsageMode(), LicenseUsageMode.DesignTime.mUnderlyingValue).mValue)
			{
				if(LicFlag.Underlying.isNotEqual(LicFlag.Underlying.intersect(license.getLicFlags(), LicFlag.LocalFailed.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
				{
					license.setLicFlags(LicFlag.Underlying.union(license.getLicFlags(), LicFlag.NagLocal.mUnderlyingValue));
					license = license.applyNag(new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(false));
				}
			}
			else
				context.setSavedLicenseKey(type, license.getLicenseData());
		}
		else
			try
			{
				// The same condition is tested again inside the lock, so a thread that waited does
				// not fetch again once a usable checker has been stored.
				Monitor.enter(lock);
				try
				{
					if(LicenseChecker.isEqual(license, (LicenseChecker)null).mValue || new com.belnevo.sfxnet.System.Boolean(LicFlag.Underlying.isNotEqual(LicFlag.Underlying.intersect(license.getLicFlags(), LicFlag.RunTimeOnly.mUnderlyingValue), new LicFlag.Underlying(0)).mValue && LicenseUsageMode.Underlying.isEqual(context.getUsageMode(), LicenseUsageMode.DesignTime.mUnderlyingValue).mValue).mValue)
						license = LicenseHelper.getLicense(context, type, instance, allowExceptions.ld(), new LicenseProvider());
				}
				finally
				{
					Monitor.exit(lock);
				}
			}
			catch(Throwable e)
			{
				throw e;
			}
		// Called on both paths, for a reused checker as well as a newly fetched one.
		license.getCaller(type);
		return license;
	}

	private static com.belnevo.sfxnet.System.String readLicenseText(com.belnevo.sfxnet.System.String file)
	{
		if (com.belnevo.sfxnet.System.Boolean.K(FileHelper.exists(file)).mValue) 
		{
			return (com.belnevo.sfxnet.System.String)null;
		}
		StreamReader reader = (StreamReader)null;
		com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String)null;
		try
		{
			reader = FileHelper.openText(file);
			// skip the header block up to the first empty line
			do
			{
				text = reader.readLine();
			} while (!Int32.B(text.bn(), new Int32(0)).mValue);
			bg builder = new bg();
			builder.v(reader.readLine());
			do
			{
				com.belnevo.sfxnet.System.String line = reader.readLine();
				boolean empty = com.belnevo.sfxnet.System.String.J (line, (com.belnevo.sfxnet.System.String)null).mValue || Int32.B(line.bn(), new Int32(0)).mValue;
				if (empty)
				{
					break;
				}
				builder.v(new com.belnevo.sfxnet.System.String("\r\n"));
				builder.v(line);
			} while (new com.belnevo.sfxnet.System.Boolean(true).mValue);
			text = builder.n();
		}
		catch (co ex)
		{
		}
		finally
		{
			if (StreamReader.b(reader, (StreamReader)null).mValue)
			{
				reader.close();
			}
		}
		if (com.belnevo.sfxnet.System.Boolean.K(AttributeUtils.isNullOrEmpty(text)).mValue)
		{
			return text;
		}
		return null;
	}

	@Override
	public com.belnevo.sfxnet.System.String getLabel(LicenseLookup.LicenseEntry entry)
	{
		// The key built from entry.type and License.txt becomes the context's folder, and
		// entry.name becomes its file name.
		com.belnevo.sfxnet.System.String file = LicenseHelper.buildLicenseKey(entry.type, new com.belnevo.sfxnet.System.String("License.txt"));
		LicenseContext context = new LicenseContext(file, entry.name, entry.type, entry.flag);
		com.belnevo.sfxnet.System.String licenseText = LicenseManager.readLicense(context);
		// readLicense reports failures only through context.status, so this line carries that flag
		// back to entry, while the text, or null, is returned.
		entry.flag.assign(context.status);
		return licenseText;
	}

	public static com.belnevo.sfxnet.System.String readLicense(LicenseContext context)
	{
		// The registry path is built from the Licenses\\ literal and folder, with a backslash and
		// fileName added when the A check on fileName holds.
		com.belnevo.sfxnet.System.String licenseFolder = com.belnevo.sfxnet.System.String.h(new com.belnevo.sfxnet.System.String("Licenses\\"), context.folder);
		RegistryKey key = (RegistryKey)null;
		if(com.belnevo.sfxnet.System.String.A (context.fileName, (com.belnevo.sfxnet.System.String)null).mValue)
			licenseFolder = com.belnevo.sfxnet.System.String.q (licenseFolder, com.belnevo.sfxnet.System.String.h (new com.belnevo.sfxnet.System.String("\\"), context.fileName));
		try
		{
			// A co thrown while opening becomes a status flag, InvalidKeySec for a
			// SecurityException and InvalidKeyUnk otherwise, and null is returned.
			key = Registry.rootKey.openSubKey(licenseFolder);
		}
		catch(co e)
		{
			if(e instanceof SecurityException)
				context.status.assign(LicFlag.InvalidKeySec.mUnderlyingValue);
			else
				context.status.assign(LicFlag.InvalidKeyUnk.mUnderlyingValue);
			return (com.belnevo.sfxnet.System.String)null;
		}
		// InvalidNoKey and a null result come only when both the a check on key and the b check on
		// type hold.
		if (RegistryKey.a (key, (RegistryKey)null).mValue && Type.b (context.type, (Type)null).mValue) 
		{
			context.status.assign(LicFlag.InvalidNoKey.mUnderlyingValue);
			return (com.belnevo.sfxnet.System.String)null;
		}
		try
		{
			com.belnevo.sfxnet.System.String str = (com.belnevo.sfxnet.System.String)key.getValue((com.belnevo.sfxnet.System.String)null);
			// The key is closed before the value is examined. When the J check on str holds,
			// InvalidNoValue is set but str is still returned; a co from reading or closing sets
			// InvalidValueUnk and returns null.
			key.close();
			if (com.belnevo.sfxnet.System.String.J (str, (com.belnevo.sfxnet.System.String)null).mValue)
				context.status.assign(LicFlag.InvalidNoValue.mUnderlyingValue);
			return str;
		}
		catch (co ex)
		{
			context.status.assign(LicFlag.InvalidValueUnk.mUnderlyingValue);
			return (com.belnevo.sfxnet.System.String)null;
		}
	}

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

	/**
	 * Carries the lookup inputs into readLicense and its status flag back out; the constructor
	 * stores lStatus itself, so status refers to the caller's object.
	 */
	public static class LicenseContext
	{
		public com.belnevo.sfxnet.System.String folder = (com.belnevo.sfxnet.System.String)null;
		public com.belnevo.sfxnet.System.String fileName = (com.belnevo.sfxnet.System.String)null;
		public Type type = (Type)null;
		public LicFlag.Underlying status = new LicFlag.Underlying();

		public LicenseContext(com.belnevo.sfxnet.System.String lfolder, com.belnevo.sfxnet.System.String lFileName, Type lType, LicFlag.Underlying lStatus)
		{
			folder = lfolder;
			fileName = lFileName;
			type = lType;
			status = lStatus;
		}
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		// Only a marker byte is written, matched by the readByte in readObject; the static checker
		// and lock are not part of the stream.
		out.write(0);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		int lDesignerVer = 0;
		lDesignerVer = in.readByte();
	}
}
