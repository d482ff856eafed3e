/*
 * Reads persisted settings from a registry key by supplying the navigation steps that
 * NavigatorBase calls while it walks an object. The store field points at the key being read:
 * openNode swaps in a child key and hands back the parent, and closeNode closes the child and
 * restores that parent, so each open must be matched by a close in reverse order. Values are read
 * as text by name, and a missing value gives null.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.RegistryKey;

public final class PersistedStore extends NavigatorBase
{
	private RegistryKey store = (RegistryKey)null;
	
	public PersistedStore(RegistryKey parent, String name)
	{
		// If openSubKey yields null, store stays null and readObject returns false without
		// navigating.
		store = parent.openSubKey(name);
	}

	protected Enumerator getNameEnumerator()
	{
		// Enumerates the value names held by the current key.
		return Array.wrap(store.getValueNames()).getEnumerator();
	}

	protected Object getKeyObject(String name)
	{
		return name;
	}

	/**
	 * A missing value gives null; any other value is turned into text through toStringValue.
	 */
	protected String readValue(String name)
	{
		Object obj = store.getValue(name);
		if(Object.opEquality(obj, (Object)null).mValue)
			return (String)null;
		else
			return obj.toStringValue();
	}

	// Opens the named subkey and returns the previous key so it can be restored later
	protected Object openNode(Object obj)
	{
		RegistryKey child = store.openSubKey((String)obj);
		// When the child key cannot be opened, store stays on the current key and null is
		// returned.
		if(RegistryKey.opEquality(child, (RegistryKey)null).mValue)
			return (Object)null;
		RegistryKey previous = store;
		store = child;
		return previous;
	}
	
	protected void closeNode(Object obj)
	{
		// Closes the current child key first, then makes obj, the parent key that openNode
		// returned, current again.
		store.close();
		store = (RegistryKey)obj;
	}

	@Override
	protected java.lang.String getNodeName(Object obj)
	{
		return String.toJava((String)obj);
	}

	protected String readAttribute(String name)
	{
		return readValue(name);
	}

	@Override
	protected void releaseNode(Object obj)
	{
		// Anything that is not a RegistryKey, including null, is ignored.
		RegistryKey key = obj instanceof RegistryKey ? (RegistryKey)obj : (RegistryKey)null;
		if(RegistryKey.opInequality(key, (RegistryKey)null).mValue)
			key.close();
	}
	
	@Override
	public void close()
	{
		super.close();
		if(RegistryKey.opInequality(store, (RegistryKey)null).mValue)
			store.close();
	}

	public Boolean readObject(Object obj, String name, PersFlags.Underlying flags)
	{
		// With no key open, returns false and never starts navigation.
		if(RegistryKey.opEquality(store, (RegistryKey)null).mValue)
			return new Boolean(false);
		else
			return new Boolean(super.navigate(obj, String.toJava(name), flags.mValue));
	}
	
	@Override
	public Object copyFrom(Object obj)
	{
		super.copyFrom((PersistedStore)obj);
		// The copy shares the same key object, so closing either instance closes the key for both.
		store = ((PersistedStore)obj).store;
		return this;
	}
	
	// The reader base's steps, under the names this store gives them.
	@Override protected Enumerator getChildren() { return getNameEnumerator(); }
	@Override protected Object toObjectKey(java.lang.String key) { return getKeyObject(String.wrap(key)); }
	@Override protected java.lang.String getValueText(java.lang.String key) { return String.toJava(readValue(String.wrap(key))); }
	@Override protected Object enterChild(Object child) { return openNode(child); }
	@Override protected void restoreChild(Object state) { closeNode(state); }
	@Override protected java.lang.String toKeyString(Object key) { return getNodeName(key); }
	@Override protected java.lang.String getText(java.lang.String key) { return String.toJava(readAttribute(String.wrap(key))); }
	@Override protected void releaseObject(Object obj) { releaseNode(obj); }
	/**
	 * navigate goes through readObject, whose call to super.navigate reaches the base walk instead
	 * of coming back into this override.
	 */
	@Override public boolean navigate(Object key, java.lang.String name, int flags) { return readObject(key, String.wrap(name), new PersFlags.Underlying(flags)).mValue; }

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
