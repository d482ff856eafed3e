package com.belnevo.sfxnet.internal;

/**
 * The argument of a dictionary look-up that reports whether the key was found and hands the value
 * back (.NET TryGetValue(key, out value)): the dictionary reads key and fills value, which stays as
 * given when the key is absent.
 */
public final class KeyLookup
{
	private KeyLookup()
	{
	}

	public static class Entry
	{
		public java.lang.Object key;
		public java.lang.Object value;

		public Entry(java.lang.Object key, java.lang.Object value)
		{
			this.key = key;
			this.value = value;
		}
	}

	public static class KeyLookupEntry extends Entry
	{
		public KeyLookupEntry(java.lang.Object key, java.lang.Object value)
		{
			super(key, value);
		}
	}
}
