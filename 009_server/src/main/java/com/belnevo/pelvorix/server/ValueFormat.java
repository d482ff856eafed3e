/*
 * Exposes a number and date format to Java callers by forwarding its properties and methods to a
 * wrapped internal format held in nativeFormat. Values are converted at the boundary: the format
 * kind goes through AxisFormat's code mapping, the culture between java.util.Locale and the
 * internal culture type, and dates through the internal DateTime conversion. The nested Resolver
 * registers the wrapper and internal types as a pair and converts between the two objects in both
 * directions.
 */
package com.belnevo.pelvorix.server;

public final class ValueFormat
{
	
	/**
	 * Builds a fresh internal format and hands it to the wrapping constructor, so both
	 * construction paths set nativeFormat in one place.
	 */
	public ValueFormat()
	{
		this(new com.belnevo.pelvorix.server.internal.ValueFormat());
	}
	
	public java.lang.String getCustomFormat()
	{
		return nativeFormat.getCustomFormat();
	}
	
	public void setCustomFormat(java.lang.String value)
	{
		nativeFormat.setCustomFormat(value);
	}
	
	public AxisFormat getFormat()
	{
		// Maps the stored numeric code back to an AxisFormat constant; setFormat does the reverse,
		// so the two round-trip through the internal code.
		return AxisFormat.getEnumValue(nativeFormat.getFormatCode());
	}
	
	public void setFormat(AxisFormat value)
	{
		nativeFormat.setFormatCode(AxisFormat.getUnderlyingValue(value));
	}
	
	public int getDecimals()
	{
		return nativeFormat.getDecimals();
	}
	
	public void setDecimals(int value)
	{
		nativeFormat.setDecimals(value);
	}
	
	public java.util.Locale getCulture()
	{
		return com.belnevo.sfxnet.System.Globalization.CultureInfo.toJava(nativeFormat.getCulture());
	}
	
	public void setCulture(java.util.Locale value)
	{
		nativeFormat.setCulture(com.belnevo.sfxnet.System.Globalization.CultureInfo.fromJava(value));
	}
	
	public boolean isDateTime()
	{
		return nativeFormat.isDateTimeFormat();
	}
	
	public boolean isDate()
	{
		return nativeFormat.isDateFormat();
	}
	
	public boolean isTime()
	{
		return nativeFormat.isTimeFormat();
	}
	
	public boolean isPercentage()
	{
		return nativeFormat.isPercentFormat();
	}
	
	@Override
	public java.lang.String toString()
	{
		return nativeFormat.ToString();
	}
	
	public java.lang.String formatNumber(double value)
	{
		return nativeFormat.formatNumber(value);
	}
	
	public java.lang.String formatDateTime(java.util.Date dt)
	{
		return nativeFormat.formatDate(com.belnevo.sfxnet.System.DateTime.fromJava(dt));
	}
	
	public double parse(java.lang.String value)
	{
		return nativeFormat.parseNumber(value);
	}
	
	public ValueFormat(com.belnevo.pelvorix.server.internal.ValueFormat nativeWrapper)
	{
		nativeFormat = nativeWrapper;
	}
	
	@Override
	public boolean equals(Object ob)
	{
		// Null and any object that is not a ValueFormat compare unequal; otherwise the wrapped
		// formats decide, not wrapper identity.
		ValueFormat obAsType = (ob instanceof ValueFormat) ? (ValueFormat) ob : (ValueFormat) null;
		if (obAsType == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return nativeFormat.isEqual(obAsType.nativeFormat);
	}
	
	static
	{
		// Runs once when the class is initialized, so the type pairing is registered before the
		// first instance is built.
		Resolver.init();
	}
	
	/**
	 * Every method goes through this reference; it stays null only until a constructor assigns it.
	 */
	protected com.belnevo.pelvorix.server.internal.ValueFormat nativeFormat = (com.belnevo.pelvorix.server.internal.ValueFormat) null;
	
	public static class Resolver
	{
		
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(ValueFormat.class, com.belnevo.pelvorix.server.internal.ValueFormat.class);
		}
		
		/**
		 * Returns the wrapped internal format for a ValueFormat and null for null, and throws
		 * IllegalArgumentException for any other type.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof ValueFormat)
				{
					return (com.belnevo.pelvorix.server.internal.ValueFormat) ((ValueFormat) obj).nativeFormat;
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
		
		/**
		 * Creates a new wrapper on each call, so two calls for the same internal format give
		 * distinct objects; compare them with equals rather than ==.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof com.belnevo.pelvorix.server.internal.ValueFormat)
				{
					return new ValueFormat((com.belnevo.pelvorix.server.internal.ValueFormat) obj);
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
	}
}
