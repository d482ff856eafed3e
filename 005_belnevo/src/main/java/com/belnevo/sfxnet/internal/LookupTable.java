package com.belnevo.sfxnet.internal;

/**
 * The 009 server's name of a Dictionary whose TryGetValue(key, out value) takes an Entry holder
 * and answers a .NET Boolean.
 */
public class LookupTable<K, V> extends com.belnevo.sfxnet.System.Collections.Generic.Dictionary<K, V>
{
	/** The look-up argument: the table reads key and fills value when the key is present. */
	public static class Entry extends KeyLookup.Entry
	{
		public Entry(java.lang.Object key, java.lang.Object value) { super(key, value); }
	}

	public com.belnevo.sfxnet.System.Boolean tryGetValue(Entry entry) { return new com.belnevo.sfxnet.System.Boolean(tryGetValue((KeyLookup.Entry) entry)); }
}
