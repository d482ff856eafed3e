package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * Finds the licence key text of a licensed type; LicenseProvider is the one source, and
 * LicenseValidator.validate asks it. A lookup that finds nothing returns null and leaves its
 * status code in the entry's flags.
 */
public interface LicenseSource
{
	/**
	 * The type looked up, the name under it (null for the type itself), and the status code the
	 * lookup writes back.
	 */
	public static class TypeEntry
	{
		public Type type = null;
		public String name = null;
		public int flags = 0;

		public TypeEntry(final Type type, final String name, final int flags)
		{
			this.type = type;
			this.name = name;
			this.flags = flags;
		}
	}

	String lookup(TypeEntry entryInfo);
}
