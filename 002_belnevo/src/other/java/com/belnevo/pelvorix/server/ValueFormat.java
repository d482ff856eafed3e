package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.StringMethodCall;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Date;
import java.util.Locale;

/**
 * Allows you to customize how values are formatted for display.
 * 
 */
public final  class ValueFormat {
	
	static {
		// Registers the pairing with the internal ValueFormat when the class loads.
		Resolver.init();
	}
	
	/**Initializes a new instance of ValueFormat class using the default settings.
	 */
	public ValueFormat() {
		// Builds a fresh internal format; the wrapping constructor links it back to this object.
		this(new com.belnevo.pelvorix.server.internal.ValueFormat());
	}
	
	/** Return whether this ValueFormat is equal to the given one.
	 * 
	 * @param obj The object to be compared to this one. 
	 * @return <b>true</b>, if the given object is a ValueFormat type and has the same value; otherwise, <b>false</b>.
	 */
	@Override
	public boolean equals(Object obj)
	{
		ValueFormat o = obj instanceof ValueFormat ? (ValueFormat)obj : null;
		if (o == null)
			return false;
		// Equality is decided by the wrapped internal formats.
		return netFormat.Equals(o.netFormat);
	}
	
	
	
	
	
	/**Gets the current culture.
	@return The culture used for formatting. 
	*/
	public  Locale getCulture() {
		// The internal CultureInfo is converted to a Locale on every call.
		return CultureInfo.Resolver.getAPIObject(netFormat.getCulture());
	}
	
	
	
	
	
	/**Sets the current culture.
	@param value The culture used for formatting. 
	*/
	public  void setCulture(Locale value) {
		// The Locale is converted to the internal CultureInfo before it is stored.
		netFormat.setCulture(CultureInfo.Resolver.getNETObject(value));
	}
	
	
	
	
	
	/**Gets the custom delegate for formatting values.
	@return The delegate that is called to format values.
	*/
	public  FormatValueDelagateListener getCustomDelegate() {
		return (FormatValueDelagateListener)FormatValueDelagateListener.Resolver.getAPIObject(netFormat.getFormatter());
	}
	
	
	
	
	
	/**Sets the custom delegate for formatting values.
	@param value The delegate that is called to format values.
	*/
	public  void setCustomDelegate(FormatValueDelagateListener value) {
		// The listener is converted to the internal StringMethodCall that the format calls.
		netFormat.setFormatter((StringMethodCall)FormatValueDelagateListener.Resolver.getNETObject(value));
	}
	
	
	
	
	
	/**Gets the custom formatting string.
	@return The custom formatting string.
	*/
	public  String getCustomFormat() {
		return netFormat.getCustomFormat();
	}
	
	
	
	
	
	/**Sets the custom formatting string.
	@param value The custom formatting string.
	*/
	public  void setCustomFormat(String value) {
		netFormat.setCustomFormat(value);
	}
	
	
	
	
	
	/**Gets the number of decimals to display.
	@return The number of decimal places to display.
	*/
	public  int getDecimals() {
		return netFormat.getDecimals();
	}
	
	
	
	
	
	/**Sets the number of decimals to display.
	@param value The number of decimal places to display.
	*/
	public  void setDecimals(int value) {
		netFormat.setDecimals(value);
	}
	
	
	
	
	
	/**Gets the format of the values.
	@return The format of the values.
	*/
	public  AxisFormat getFormat() {
		// The internal format code is mapped back to its AxisFormat constant.
		return AxisFormat.Resolver.getEnumValue(netFormat.getFormatCode());
	}
	
	
	
	
	
	/**Sets the format of the values.
	@param value The format of the values.
	*/
	public  void setFormat(AxisFormat value) {
		// Null is rejected here because it has no underlying code; getUnderlyingValue would
		// otherwise fail with NullPointerException.
		if (value == null)
			throw new IllegalArgumentException();
		netFormat.setFormatCode(value.getUnderlyingValue());
	}
	
	
	
	
	
	/**Gets a value indicating whether the values are displayed as dates.
	@return TRUE if the values are displayed as dates; otherwise, FALSE.
	*/
	public  boolean isDate() {
		return netFormat.getIsDate();
	}
	
	
	
	
	
	/**Gets a value indicating whether the values are displayed as a date and time value.
	@return TRUE if the values are displayed as a date and time value; otherwise, FALSE.
	*/
	public  boolean isDateTime() {
		return netFormat.getIsDateTime();
	}
	
	
	
	
	
	/**Gets a value indicating whether the values are displayed as a numeric value.
	@return TRUE if the values are displayed as a numeric value; otherwise, FALSE.
	*/
	public  boolean isNumeric() {
		return netFormat.getIsNumeric();
	}
	
	
	
	
	
	/**Gets a value indicating whether the values are displayed as a percentage value.
	@return TRUE if the values are displayed as a percentage value; otherwise, FALSE.
	*/
	public  boolean isPercentage() {
		return netFormat.getIsPercentage();
	}
	
	
	
	
	
	/**Gets a value indicating whether the values are displayed as time value.
	@return TRUE if the values are displayed as time value; otherwise, FALSE.
	*/
	public  boolean isTime() {
		return netFormat.getIsTime();
	}
	
	
	
	
	
	/**Returns the date formatted according to this format.
	@param date The date to format.
	@return A string representation of the specified date.
	*/
	public  String formatDateTime(Date date) {
		// The java.util.Date is converted to the internal DateTime before formatting.
		return netFormat.FormatDate(DateTime.Resolver.getNETObject(date));
	}
	
	
	
	
	
	/**Returns the date formatted according to this format.
	@param date The DataUnit object to format.
	@return A string representation of the specified DataUnit object.
	*/
	public  String formatDateTime(DataUnit date) {
		// The DataUnit is resolved to its internal ChartDateValue and turned into a date-time
		// value, so it goes through the same FormatDate path as a Date.
		return netFormat.FormatDate(ChartDateValue.toDateTimeValue((ChartDateValue)DataUnit.Resolver.getNETObject(date)));
	}
	
	
	
	
	
	/**Returns the number formatted according to this format.
	@param value The double-precision floating point number to format.
	@return The formatted number string.
	*/
	public  String formatNumber(double value) {
		return netFormat.FormatNumber(value);
	}
	
	
	
	
	
	/**Parses a string and returns a double-precision floating point number.
	@param buffer The string to parse.
	@return The parsed number as a double-precision floating point value.
	*/
	public  double parse(String buffer) {
		return netFormat.Parse(buffer);
	}
	
	
	
	
	
	/**Resets the value of the Culture property to its default state.
	*/
	public  void resetCulture() {
		netFormat.ResetCulture();
	}
	
	
	
	
	
	/**Resets the value of the CustomFormat property to its default state.
	*/
	public  void resetCustomFormat() {
		netFormat.ResetCustomFormat();
	}
	
	
	
	
	
	/**Resets the value of the Decimals property to its default state.
	*/
	public  void resetDecimals() {
		netFormat.ResetDecimals();
	}
	
	
	
	
	
	/**Resets the value of the Format property to its default state.
	*/
	public  void resetFormat() {
		netFormat.ResetFormat();
	}
	
	
	
	
	
	@Override
	public String toString()
	{
		return netFormat.ToString();
	}
	
	
	

	protected com.belnevo.pelvorix.server.internal.ValueFormat netFormat = null;
	
	/**
	 * Wraps an existing internal format; null throws NullPointerException on the next line.
	 */
	public ValueFormat(com.belnevo.pelvorix.server.internal.ValueFormat net)
	{
		netFormat = net;
		// The back-link lets Resolver.getAPIObject return this same wrapper later.
		netFormat.mApiObject = this;
	}
	
	
	

	static public class Resolver implements ObjectResolver {
		
		public static void init()
		{
			TypeRegistry.register(ValueFormat.class, com.belnevo.pelvorix.server.internal.ValueFormat.class);
		}
		
		public static Object getNETObject(Object arg) 
		{ 
			if(arg == null)
				return null;
		
			// Null maps to null; any other type throws IllegalArgumentException.
			if(arg instanceof ValueFormat)
				return ((ValueFormat)arg).netFormat;
		
			throw new IllegalArgumentException();
		}  

		public static Object getAPIObject(Object arg) 
		{ 
			if(arg == null)
				return null;
		
			// Reuses the wrapper already linked to this internal format.
			if(arg instanceof com.belnevo.pelvorix.server.internal.ValueFormat && ((com.belnevo.pelvorix.server.internal.ValueFormat)arg).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.ValueFormat)arg).mApiObject;
		
			// A new wrapper links itself, so the next call takes the branch above.
			if(arg instanceof com.belnevo.pelvorix.server.internal.ValueFormat)
				return new ValueFormat((com.belnevo.pelvorix.server.internal.ValueFormat)arg);
		
			throw new IllegalArgumentException();
		}  
		
		public Object getNetObject(Object arg) 
		{
			return getNETObject(arg);
		}
		
		public Object getApiObject(Object arg) 
		{
			return getAPIObject(arg);
		}
		
		private static ObjectResolver instance = null;
		public static ObjectResolver getResolver()
		{
			if(instance == null)
				instance = new Resolver();
		
			return instance;
		}
	}
}
