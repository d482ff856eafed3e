package com.belnevo.pelvorix.server;

/**
 * Settings related to the data source.
 */
public enum DataSourceStyles
{

	/**
	 * Keeps the scale.
	 */
	KEEP_SCALE(8),

	/**
	 * The input data are interpreted as transposed data.
	 */
	TRANSPOSE(16),

	/**
	 * The data source contents are treated as text.
	 */
	USE_BLOB_TEXT(32),

	/**
	 * Keeps the series legends from the data source.
	 */
	KEEP_SERIES_LEGEND(64),

	/**
	 * Keeps the labels from the data source.
	 */
	KEEP_LABELS(128),

	/**
	 * Reads X values from the data source.
	 */
	READ_XVALUES(512),

	/**
	 * Reads Y values from the data source values.
	 */
	READ_YFROM_VALUES(1024),

	/**
	 * Dates are used as labels.
	 */
	DATES_AS_LABELS(2048),

	/**
	 * No special style.
	 */
	NONE(0),

	/**
	 * Default style; has the same value as NONE.
	 */
	DEFAULT(0);

	private final int underlyingValue;

	public int getUnderlyingValue() 
	{
		return underlyingValue;
	} 

	/**
	 * ORs the flags into one int, and an empty set gives 0. Example: {TRANSPOSE, KEEP_LABELS}
	 * gives 16 | 128 = 144.
	 */
	public static int combineFlags(java.util.EnumSet<DataSourceStyles> value)
	{
		int combinedValue = 0;
		for (DataSourceStyles flag : value) 
		{
			// NONE and DEFAULT contribute 0, so adding them never changes the result.
			combinedValue |= flag.getUnderlyingValue();
		}
		return combinedValue;
	}

	private DataSourceStyles(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.DataSourceStyles.class, com.belnevo.pelvorix.server.internal.DataSourceStyles.Underlying.class);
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
			return getEnumSetValue((Integer)value);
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

		public static java.util.EnumSet<DataSourceStyles> getEnumSetValue(int underlyingValue)
		{
			final DataSourceStyles[] values = DataSourceStyles.values();
			// Sorts by natural order, which is declaration order, so the single-bit flags are
			// visited before the zero-valued ones.
			java.util.Arrays.sort(values);
			final java.util.EnumSet<DataSourceStyles> result = java.util.EnumSet.noneOf(DataSourceStyles.class);
			for (DataSourceStyles flag : values)
			{
				final int flagValue = flag.getUnderlyingValue(); 
				// A flag matches when all its bits are set. Example: 24 yields KEEP_SCALE (8) and
				// TRANSPOSE (16). Bits that belong to no flag, such as 256, are not reported.
				if ((flagValue & underlyingValue) == flagValue)  
				{
					// Clears the matched bits. The non-zero flags are distinct single bits, so
					// this does not change which of them match later.
					underlyingValue -= flagValue;
					result.add(flag);
				}
			}
			return result;
		}

		@SuppressWarnings("unchecked")
		public static int toUnderlyingInt(Object value)
		{
			// The cast is unchecked, so a set of another element type fails only when combineFlags
			// reads its elements.
			return DataSourceStyles.combineFlags((java.util.EnumSet<DataSourceStyles>)value);
		}
	}
};
