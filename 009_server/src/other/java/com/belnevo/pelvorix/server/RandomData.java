/*
 * Wraps an internal RandomData object whose settings control generated data, and forwards each
 * property to it under a different public name. Settings are written through setters, and update
 * then asks the internal object to refresh, while reset restores its defaults. The style flags
 * travel as one integer that RandomDataStyles converts to and from an EnumSet. As in the sibling
 * wrappers, Resolver is registered on class load and converts between wrapper and internal object.
 */
package com.belnevo.pelvorix.server;

public class RandomData
{
  public RandomData()
  {
    this(new com.belnevo.pelvorix.server.internal.RandomData());
  }
  
  /**
   * Public names differ from the internal ones throughout: file maps to data source name, series
   * to row count, points to column count, and compacted-by to seed.
   */
  public String getFile()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getDataSourceName());
  }
  
  public void setFile(String value)
  {
    this.underlying.setDataSourceName(com.belnevo.sfxnet.System.String.fromJavaString(value));
  }
  
  public int getSeries()
  {
    return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.getRowCount());
  }
  
  public void setSeries(int value)
  {
    this.underlying.setRowCount(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(value)));
  }
  
  public int getPoints()
  {
    return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.getColumnCount());
  }
  
  public void setPoints(int value)
  {
    this.underlying.setColumnCount(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(value)));
  }
  
  public java.util.EnumSet<RandomDataStyles> getStyle()
  {
    // Decodes the internal flag integer into an EnumSet through getEnumSetValue, so the returned
    // set always contains NONE; setStyle ORs the set back into one integer.
    return RandomDataStyles.getEnumSetValue(this.underlying.getStyles().mValue);
  }
  
  public void setStyle(java.util.EnumSet<RandomDataStyles> value)
  {
    this.underlying.setStyles(new com.belnevo.pelvorix.server.internal.RandomDataStyles.Underlying(RandomDataStyles.getUnderlyingValue(value)));
  }
  
  public double getCompactedBy()
  {
    return com.belnevo.sfxnet.System.Double.toDouble(this.underlying.getSeed());
  }
  
  public void setCompactedBy(double value)
  {
    this.underlying.setSeed(com.belnevo.sfxnet.System.Double.fromDouble(value));
  }
  
  public void update()
  {
    // This wrapper caches nothing, so getters called after update or reset read whatever the
    // internal object then holds.
    this.underlying.refreshAll();
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.toNetString());
  }
  
  public void reset()
  {
    this.underlying.resetDefaults();
  }
  
  @Override
  public boolean equals(Object obj)
  {
    // Returns false for null or other types; otherwise equality follows netEquals on the two
    // internal objects.
    RandomData value = (obj instanceof RandomData) ? (RandomData)obj : (RandomData)null;
    if (value == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    else
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.netEquals(value.underlying));
    }
  }
  
	protected com.belnevo.pelvorix.server.internal.RandomData underlying = (com.belnevo.pelvorix.server.internal.RandomData)null;
	
  static
  {
    Resolver.init();
  }
	
  public static class Resolver
  {
  	public static void init()
  	{
  		com.belnevo.sfxnet.internal.TypeRegistry.register(RandomData.class, com.belnevo.pelvorix.server.internal.RandomData.class);
  	}
  	
		public static Object getNETObject(Object value)
		{
			if(value == null)
			{
				return null;
			}
			if(value instanceof RandomData)
			{
				return ((RandomData)value).underlying;
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * Null maps to null, an internal RandomData gets a new wrapper on each call, and any other
		 * type throws IllegalArgumentException.
		 */
		public static Object getAPIObject(Object value)
		{
			if(value == null)
			{
				return null;
			}
			if(value instanceof com.belnevo.pelvorix.server.internal.RandomData)
			{
				return new RandomData((com.belnevo.pelvorix.server.internal.RandomData)value);
			}
			throw new IllegalArgumentException();
		}
  }
	
	/**
	 * Stores the reference as given; a null value makes every later forwarding call throw
	 * NullPointerException.
	 */
	public RandomData(com.belnevo.pelvorix.server.internal.RandomData value)
	{
		this.underlying = value;
	}
	
}
