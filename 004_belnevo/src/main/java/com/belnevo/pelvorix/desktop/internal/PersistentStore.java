/*
 * Serves the reading hooks of ChartTextBase from a RegistryKey tree. The constructor opens the
 * named sub key of base as the current key. getKeys and readValue then work on the value names of
 * that key. enterSection moves into a sub key and hands back the parent as a token, and
 * leaveSection closes the sub key and restores the parent, so section calls must nest. load
 * returns false without reading when currentKey is null, and close releases the base state before
 * the current key.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.RegistryKey;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Reads settings from a RegistryKey tree, where sections are sub keys and entries are value names
 * of the current key.
 */
public final class PersistentStore extends ChartTextBase implements Serializable
{
	/**
	 * The key every read works on; enterSection replaces it and leaveSection restores it.
	 */
	private RegistryKey currentKey;
	private static final long serialVersionUID = -468403996;

	public PersistentStore(RegistryKey base, com.belnevo.sfxnet.System.String key)
	{
		this.currentKey = (RegistryKey)null;
		// If openSubKey yields null, load returns false later instead of reading anything.
		this.currentKey = base.openSubKey(key);
	}

	@Override
	protected Enumerable getKeys()
	{
		// Only value names of the current key are listed; sub keys are reached through
		// enterSection and are not included here.
		return Array.wrap((Object)this.currentKey.getValueNames());
	}

	@Override
	protected com.belnevo.sfxnet.System.Object toKey(com.belnevo.sfxnet.System.String key)
	{
		// Keys are the name strings themselves, and keyToString casts them straight back.
		return (com.belnevo.sfxnet.System.Object)key;
	}

	@Override
	protected com.belnevo.sfxnet.System.String readValue(com.belnevo.sfxnet.System.String key)
	{
		com.belnevo.sfxnet.System.Object store = this.currentKey.getValue(key);
		// A missing value gives null rather than an empty string; any other value is turned into
		// text by toStringValue.
		return com.belnevo.sfxnet.System.Object.areEqual(store, (com.belnevo.sfxnet.System.Object)null).mValue ? (com.belnevo.sfxnet.System.String)null : store.toStringValue();
	}

	// Opens the named sub key and returns the previous one, or null if it does not exist.
	@Override
	protected com.belnevo.sfxnet.System.Object enterSection(com.belnevo.sfxnet.System.Object newDestination)
	{
		RegistryKey value = this.currentKey.openSubKey((com.belnevo.sfxnet.System.String)newDestination);
		// When the sub key is missing, currentKey is left unchanged; passing the null result on to
		// leaveSection would close the current key and set currentKey to null.
		if (RegistryKey.areEqual(value, (RegistryKey)null).mValue == true)
		{
			return (com.belnevo.sfxnet.System.Object)null;
		}
		else
		{
			// The parent key becomes the token that leaveSection receives, so each enterSection
			// that succeeds must be paired with exactly one leaveSection, innermost first.
			RegistryKey overload = this.currentKey;
			this.currentKey = value;
			return (com.belnevo.sfxnet.System.Object)overload;
		}
	}

	@Override
	protected void leaveSection(com.belnevo.sfxnet.System.Object param)
	{
		// The sub key opened by enterSection is closed before the parent comes back.
		this.currentKey.close();
		this.currentKey = (RegistryKey)param;
	}

	@Override
	protected com.belnevo.sfxnet.System.String keyToString(com.belnevo.sfxnet.System.Object value)
	{
		return (com.belnevo.sfxnet.System.String)value;
	}

	@Override
	protected com.belnevo.sfxnet.System.String readText(com.belnevo.sfxnet.System.String source)
	{
		// Text entries and plain values are read the same way.
		return this.readValue(source);
	}

	@Override
	protected void releaseSection(com.belnevo.sfxnet.System.Object value)
	{
		// Only a RegistryKey is closed, and null or other objects are ignored.
		RegistryKey fragment = value instanceof RegistryKey ? (RegistryKey)value : (RegistryKey)null;
		if (RegistryKey.notEqual(fragment, (RegistryKey)null).mValue == true)
		{
			fragment.close();
		}

	}

	@Override
	public void close()
	{
		// The base state is closed first; the null check covers a key that could not be opened.
		super.close();
		if (RegistryKey.notEqual(this.currentKey, (RegistryKey)null).mValue == true)
		{
			this.currentKey.close();
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean load(com.belnevo.sfxnet.System.Object obj, com.belnevo.sfxnet.System.String source, PersFlags.Underlying flagBits)
	{
		// The flags are handed on as a copy, so the base load works on its own instance.
		return RegistryKey.areEqual(this.currentKey, (RegistryKey)null).mValue ? new com.belnevo.sfxnet.System.Boolean(false) : super.load(obj, source, flagBits.copy());
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object orig)
	{
		super.copyFrom((PersistentStore)orig);
		// Both stores now hold the same RegistryKey object, and close on either one calls close on
		// it.
		this.currentKey = ((PersistentStore)orig).currentKey;
		return (com.belnevo.sfxnet.System.Object)this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream os) throws IOException
	{
		// format version
		os.write(0);
		// Only currentKey follows the version byte; readObject reads that byte back and discards
		// it, so both methods must keep this order.
		os.writeObject(this.currentKey);
	}

	private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
	{
		// format version
		is.readByte();
		this.currentKey = (RegistryKey)is.readObject();
	}
}
