/*
 * Adapts an internal HitEventArgs2 into a read-only java.util.EventObject. The getters pull the
 * link URL, link text, hit type, and point and series indices from the wrapped args and convert
 * them to Java types. The constructor's first argument becomes the EventObject source, and the
 * args are held separately in underlying. Resolver is registered on class load and builds events
 * from a source plus args.
 */
package com.belnevo.pelvorix.server;

public final class ProcessUrlEvent extends java.util.EventObject
{
  public String getUrl()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getLinkUrl());
  }
  
  public String getTarget()
  {
    // Returns the link text of the wrapped args under the name target.
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.getLinkText());
  }
  
  public HitType getHitType()
  {
    return HitType.getEnumValue(this.underlying.getHitType().mValue);
  }
  
  public int getPoint()
  {
    return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.getPointIndex());
  }
  
  public int getSeries()
  {
    return com.belnevo.sfxnet.System.Int32.toInt(this.underlying.getSeriesIndex());
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.toNetString());
  }
  
  @Override
  public boolean equals(Object obj)
  {
    ProcessUrlEvent value = (obj instanceof ProcessUrlEvent) ? (ProcessUrlEvent)obj : (ProcessUrlEvent)null;
    if (value == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    else
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.netEquals(value.underlying));
    }
  }
  
	protected com.belnevo.pelvorix.server.internal.HitEventArgs2 underlying = (com.belnevo.pelvorix.server.internal.HitEventArgs2)null;
	
  static
  {
    Resolver.init();
  }
	
  public static class Resolver
  {
  	public static void init()
  	{
  		com.belnevo.sfxnet.internal.TypeRegistry.register(ProcessUrlEvent.class, com.belnevo.pelvorix.server.internal.HitEventArgs2.class);
  	}
  	
		public static Object getNETObject(Object value)
		{
			if(value == null)
			{
				return null;
			}
			if(value instanceof ProcessUrlEvent)
			{
				return ((ProcessUrlEvent)value).underlying;
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * The null check applies to the args, not to value, because value becomes the EventObject
		 * source and EventObject rejects a null source with IllegalArgumentException.
		 */
		public static Object getAPIObject(Object value, Object source)
		{
			if(source == null)
			{
				return null;
			}
			if(source instanceof com.belnevo.pelvorix.server.internal.HitEventArgs2)
			{
				return new ProcessUrlEvent(value, (com.belnevo.pelvorix.server.internal.HitEventArgs2)source);
			}
			throw new IllegalArgumentException();
		}
  }
	
	public ProcessUrlEvent(Object value, com.belnevo.pelvorix.server.internal.HitEventArgs2 source)
	{
		// super must run first, so a null value fails before the args are stored.
		super(value);
		this.underlying = source;
	}
	
}
