/*
 * Builds the per-user registry path from the product name and version and opens a persistence
 * store there. When the key cannot be loaded, an in-memory store is used instead. Install paths
 * are resolved through a chain: resolveFileUrl calls resolveBinPath, which uses baseDirectory when
 * set. Otherwise it reads the stored PathName value through resolvePathName, which calls
 * openRegistryKey. The class only has static members.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ad;
import com.belnevo.sfxnet.internal.Registry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class RegistrySettings extends Object implements Serializable
{
	private RegistrySettings()
	{
		super();
	}
	public static String baseDirectory = (String)null;
	public static final String version = new String("7.0");
	public static final String productKey = new String("pelvorix70");
	public static final String productName = new String("PelvoRix for .NET");
	public static String getRegistryPath()
	{
		// Fills {0} with productName and {1} with version using the default culture.
		return String.b(CultureInfo.getDefault(), new String("Software\\Example Vendor Corp\\{0}\\{1}"), new Object[]{(Object)RegistrySettings.productName, (Object)RegistrySettings.version});
	}
	public static String resolvePathName(String itemName)
	{
		String str = (String)null;
		// A null key opens the product's root registry path.
		PersistenceContext key = RegistrySettings.openRegistryKey((String)null);
		PersistenceContext.StringProperty e = new PersistenceContext.StringProperty(new String("PathName"), str);
		// The store fills e.value when PathName exists and the returned flag is ignored. A missing
		// value stays null and becomes an empty string below, and the store is disposed before
		// returning.
		key.serialize(e).copyBoolean();
		String value = e.value;
		((com.belnevo.sfxnet.internal.Disposable)key).dispose();
		if (String.equal(value, (String)null).mValue)
		{
			value = String.Empty;
		}
		if (String.notEqual(itemName, (String)null).mValue)
		{
			value = ad.a(value, itemName);
		}
		return value;
	}
	public static PersistenceContext openRegistryKey(String key)
	{
		String name = RegistrySettings.getRegistryPath();
		if (String.notEqual(key, (String)null).mValue)
		{
			// Adds a backslash separator unless the key already starts with one. For example,
			// "Layout" becomes root plus "\Layout", while "\Layout" is appended as is.
			if (Char.opInequality(key.getChar(new Int32(0)), new Char('\\')).mValue)
			{
				name = String.concatValues(name, new String("\\"));
			}
			name = String.concatValues(name, key);
		}
		PersistenceContext persistenceKey = new PersistentStore(Registry.currentUser, name);
		// Falls back to an in-memory store when the registry key cannot be opened.
		if (Object.equal((Object)persistenceKey, (Object)(PersistenceContext)null).mValue || Boolean.negate(((PersistentStore)persistenceKey).load((Object)null, (String)null, PersFlags.User.mUnderlyingValue.copy())).mValue)
		{
			persistenceKey = new PersistenceState(PersFlags.KeepOldValues.mUnderlyingValue.copy());
		}
		return persistenceKey;
	}
	public static String resolveBinPath(String fileName)
	{
		// A set baseDirectory takes precedence over the registry's "bin" location.
		String str = RegistrySettings.baseDirectory;
		if (String.equal(str, (String)null).mValue)
		{
			str = RegistrySettings.resolvePathName(new String("bin"));
		}
		return ad.a(str, fileName);
	}
	public static String resolveFileUrl(String fileName, Boolean translateSeparators)
	{
		String basePath = RegistrySettings.resolveBinPath(fileName);
		if (translateSeparators.mValue)
		{
			return String.concatValues(new String("file:///"), basePath.replace2(new String("\\"), new String("/")));
		}
		return basePath;
	}
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	private static final long serialVersionUID = 160740517;
	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		// Writes a single zero byte, which readObject consumes, because the class holds no
		// instance state.
		stream.write(0);
	}
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		stream.readByte();
	}
}
