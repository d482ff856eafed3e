/*
 * Lists the cell highlight modes as constants with int codes 0 to 3 and converts between constants
 * and codes for the internal grid. The nested Resolver registers the pairing with TypeRegistry and
 * maps both ways: constants to their codes, and codes back to the constant with that code.
 */
package com.belnevo.pelvorix.server;

/**
 * Defines the cell highlight behavior.
 */
public enum DataGridHighlightStyle
{

	/**
	 * No cell is highlighted.
	 */
	NONE(0),

	/**
	 * The highlighting is chosen automatically.
	 */
	AUTO(1),

	/**
	 * Marker highlighting.
	 */
	MARKER(2),

	/**
	 * Series highlighting.
	 */
	SERIES(3);

	/**
	 * The int code exchanged with the internal grid. Codes are sequential rather than bit flags,
	 * so each code names exactly one style.
	 */
	private final int underlyingValue;

	public int getUnderlyingValue() 
	{
		return underlyingValue;
	} 

	private DataGridHighlightStyle(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.DataGridHighlightStyle.class, com.belnevo.pelvorix.server.internal.DataGridHighlightStyle.Underlying.class);
		}

		public static Object getNETObject(Object value)
		{
			if (value == null)
			{
				return null;
			}
			return toUnderlyingInt(value);
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null)
			{
				return null;
			}
			// The value must be an Integer; any other type fails the cast with ClassCastException.
			return getEnumValue((Integer)value);
		}

		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}

		public static DataGridHighlightStyle getEnumValue(int underlyingValue)
		{
			// Linear search over all constants. For example, 2 returns MARKER, while 4 matches
			// none and throws IllegalArgumentException.
			for (DataGridHighlightStyle flag : DataGridHighlightStyle.values())
			{
				if (flag.getUnderlyingValue() == underlyingValue) 
				{
					return flag;
				}
			}
			throw new IllegalArgumentException();
		}

		public static int toUnderlyingInt(Object value)
		{
			// The cast is unchecked, so any argument that is not a DataGridHighlightStyle throws
			// ClassCastException.
			return ((DataGridHighlightStyle)value).getUnderlyingValue();
		}
	}
};
