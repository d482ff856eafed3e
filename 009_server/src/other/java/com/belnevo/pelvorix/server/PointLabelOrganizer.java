/*
 * Exposes an internal PointLabelOrganizer through Java types, with each accessor forwarding to the
 * underlying instance. Int values convert through sfxnet Int32, doubles through Double and
 * booleans through Boolean. The only state is the underlying reference set by the constructor, and
 * the default constructor supplies a fresh internal object. A static block registers the class
 * pair on first load, and the nested Resolver unwraps wrappers to internal objects and wraps
 * internal objects in new wrappers.
 */
package com.belnevo.pelvorix.server;

public class PointLabelOrganizer
{
  public PointLabelOrganizer()
  {
    this(new com.belnevo.pelvorix.server.internal.PointLabelOrganizer());
  }
  
  public int getMaximumTime()
  {
    return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.getMaximumTime());
  }
  
  public void setMaximumTime(int value)
  {
    // The int is boxed with Integer.valueOf before it goes to Int32.fromInteger, and no range
    // check is done at this level.
    this.underlying.setMaximumTime(com.belnevo.sfxnet.System.Int32.fromInteger(Integer.valueOf(value)));
  }
  
  public double getMaximumCollisions()
  {
    return com.belnevo.sfxnet.System.Double.toDouble(this.underlying.getMaximumCollisions());
  }
  
  public void setMaximumCollisions(double value)
  {
    // The double passes through unchanged, so fractional values reach the internal object as
    // given.
    this.underlying.setMaximumCollisions(com.belnevo.sfxnet.System.Double.fromDouble(value));
  }
  
  public boolean isEnabled()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.getEnabled());
  }
  
  public void setEnabled(boolean value)
  {
    this.underlying.setEnabled(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  public boolean isAutoArrange()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.getAutoArrange());
  }
  
  public void setAutoArrange(boolean value)
  {
    this.underlying.setAutoArrange(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  public boolean isCache()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.getCache());
  }
  
  public void setCache(boolean value)
  {
    this.underlying.setCache(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.toNetString());
  }
  
  @Override
  public boolean equals(Object obj)
  {
    // Non-matching types and null give false; two wrappers count as equal when their internal
    // objects are equal by netEquals.
    PointLabelOrganizer value = (obj instanceof PointLabelOrganizer) ? (PointLabelOrganizer)obj : (PointLabelOrganizer)null;
    if (value == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    else
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.netEquals(value.underlying));
    }
  }
  
	protected com.belnevo.pelvorix.server.internal.PointLabelOrganizer underlying = (com.belnevo.pelvorix.server.internal.PointLabelOrganizer)null;
	
  static
  {
    Resolver.init();
  }
	
  public static class Resolver
  {
  	public static void init()
  	{
  		com.belnevo.sfxnet.internal.TypeRegistry.register(PointLabelOrganizer.class, com.belnevo.pelvorix.server.internal.PointLabelOrganizer.class);
  	}
  	
		/**
		 * Null maps to null, a PointLabelOrganizer to its underlying reference, and any other type
		 * throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object value)
		{
			if(value == null)
			{
				return null;
			}
			if(value instanceof PointLabelOrganizer)
			{
				return ((PointLabelOrganizer)value).underlying;
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * Each call wraps the internal object in a new PointLabelOrganizer, and other types are
		 * rejected with IllegalArgumentException.
		 */
		public static Object getAPIObject(Object value)
		{
			if(value == null)
			{
				return null;
			}
			if(value instanceof com.belnevo.pelvorix.server.internal.PointLabelOrganizer)
			{
				return new PointLabelOrganizer((com.belnevo.pelvorix.server.internal.PointLabelOrganizer)value);
			}
			throw new IllegalArgumentException();
		}
  }
	
	/**
	 * Keeps the given reference without copying it, so changes made through this wrapper show up
	 * in the internal object that the caller passed in.
	 */
	public PointLabelOrganizer(com.belnevo.pelvorix.server.internal.PointLabelOrganizer value)
	{
		this.underlying = value;
	}
	
}
