/*
 * Wraps an internal RealTimeSettings object that governs adding data in real time. Properties such
 * as buffer size, mode and fast scroll forward directly, and the mode and add action travel as
 * integer codes through their enums. Data additions are bracketed by beginAddData and endAddData,
 * which this wrapper forwards without tracking anything between them. Resolver registers the class
 * pair on load and converts between wrapper and internal object.
 */
package com.belnevo.pelvorix.server;

public class RealTimeSettings
{
  public RealTimeSettings()
  {
    this(new com.belnevo.pelvorix.server.internal.RealTimeSettings());
  }
  
  public int getBufferSize()
  {
    return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.getBufferSize());
  }
  
  public void setBufferSize(int value)
  {
    this.underlying.setBufferSize(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(value)));
  }
  
  public RealTimeMode getMode()
  {
    // Maps the internal mode's integer mValue back to a RealTimeMode, so an unknown code throws
    // IllegalArgumentException from getEnumValue.
    return RealTimeMode.getEnumValue(this.underlying.getMode().mValue);
  }
  
  public void setMode(RealTimeMode value)
  {
    this.underlying.setMode(new com.belnevo.pelvorix.server.internal.RealTimeMode.Underlying(RealTimeMode.getUnderlyingValue(value)));
  }
  
  public Line getLoopMarker()
  {
  	// Converts the internal loop marker through Line's resolver on each call and casts the result
  	// to Line.
  	return (Line)Line.Resolver.getAPIObject(this.underlying.getLoopMarker());
  }
  
  /**
   * This flag has only a getter here, so callers can read it but not set it through this class.
   */
  public boolean isBufferFull()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.getBufferFull());
  }
  
  public boolean isFastScroll()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.getFastScroll());
  }
  
  public void setFastScroll(boolean value)
  {
    this.underlying.setFastScroll(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  public void beginAddData(int count, RealTimeAction action)
  {
    // Count is boxed, and action is encoded to its integer code before forwarding, so a null
    // action throws NullPointerException inside getUnderlyingValue.
    this.underlying.beginAddData(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(count)), new com.belnevo.pelvorix.server.internal.RealTimeAction.Underlying(RealTimeAction.getUnderlyingValue(action)));
  }
  
  public void endAddData(boolean collapseXItems, boolean useVisibleRange)
  {
    // Both flags pass straight to the internal endAddData; the wrapper keeps no state linking this
    // call to beginAddData.
    this.underlying.endAddData(com.belnevo.sfxnet.System.Boolean.fromBoolean(collapseXItems), com.belnevo.sfxnet.System.Boolean.fromBoolean(useVisibleRange));
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.toNetString());
  }
  
  @Override
  public boolean equals(Object obj)
  {
    // Null or another type gives false; otherwise the result is netEquals on the internal objects.
    RealTimeSettings value = (obj instanceof RealTimeSettings) ? (RealTimeSettings)obj : (RealTimeSettings)null;
    if (value == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    else
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.netEquals(value.underlying));
    }
  }
  
	protected com.belnevo.pelvorix.server.internal.RealTimeSettings underlying = (com.belnevo.pelvorix.server.internal.RealTimeSettings)null;
	
  static
  {
    Resolver.init();
  }
	
  public static class Resolver
  {
  	public static void init()
  	{
  		com.belnevo.sfxnet.internal.TypeRegistry.register(RealTimeSettings.class, com.belnevo.pelvorix.server.internal.RealTimeSettings.class);
  	}
  	
		public static Object getNETObject(Object value)
		{
			if(value == null)
			{
				return null;
			}
			if(value instanceof RealTimeSettings)
			{
				return ((RealTimeSettings)value).underlying;
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * Null maps to null, an internal RealTimeSettings gets a new wrapper on each call, and
		 * other types throw IllegalArgumentException.
		 */
		public static Object getAPIObject(Object value)
		{
			if(value == null)
			{
				return null;
			}
			if(value instanceof com.belnevo.pelvorix.server.internal.RealTimeSettings)
			{
				return new RealTimeSettings((com.belnevo.pelvorix.server.internal.RealTimeSettings)value);
			}
			throw new IllegalArgumentException();
		}
  }
	
	/**
	 * Holds the passed reference directly, so this wrapper and any other holder of that internal
	 * object share its settings.
	 */
	public RealTimeSettings(com.belnevo.pelvorix.server.internal.RealTimeSettings value)
	{
		this.underlying = value;
	}
	
}
