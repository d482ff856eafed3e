/*
 * Wraps an internal Printer object behind a Java API, where every getter and setter forwards to
 * the held underlying instance. Booleans convert through the sfxnet Boolean type, orientation
 * through its integer value, and margins through InsetsConverter. Apart from that reference the
 * class keeps no state, so two wrappers over one internal object see each other's changes. Loading
 * the class runs Resolver.init, which registers the pairing of this class with the internal one,
 * and Resolver converts between wrapper and internal object in both directions.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.InsetsConverter;

public class Printer
{
  /**
   * Creates a fresh internal Printer and passes it to the wrapping constructor, so a wrapper built
   * this way never starts with a null underlying.
   */
  public Printer()
  {
    this(new com.belnevo.pelvorix.server.internal.Printer());
  }
  
  public boolean isForceColors()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.getForceColors());
  }
  
  public void setForceColors(boolean value)
  {
    this.underlying.setForceColors(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  public boolean isCompress()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.getCompress());
  }
  
  public void setCompress(boolean value)
  {
    this.underlying.setCompress(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  public boolean isUsePrinterResolution()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.getUsePrinterResolution());
  }
  
  public void setUsePrinterResolution(boolean value)
  {
    this.underlying.setUsePrinterResolution(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  public PageOrientation getOrientation()
  {
    // Reads the raw integer mValue from the internal orientation and maps it back to a public
    // PageOrientation constant; setOrientation goes the other way by building a new Underlying
    // from that integer.
    return PageOrientation.getEnumValue(this.underlying.getOrientation().mValue);
  }
  
  public void setOrientation(PageOrientation value)
  {
    this.underlying.setOrientation(new com.belnevo.pelvorix.server.internal.PageOrientation.Underlying(PageOrientation.getUnderlyingValue(value)));
  }
  
  public java.awt.Insets getMargins()
  {
    return InsetsConverter.toAwtInsets(this.underlying.getMargins());
  }
  
  public void setMargins(java.awt.Insets value)
  {
    this.underlying.setMargins(InsetsConverter.fromAwtInsets(value));
  }
  
  public boolean isDrawBackground()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.getDrawBackground());
  }
  
  public void setDrawBackground(boolean value)
  {
    this.underlying.setDrawBackground(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.underlying.toNetString());
  }
  
  @Override
  public boolean equals(Object obj)
  {
    // Anything that is not a Printer, including null, gives false; otherwise the internal objects'
    // netEquals decides, not wrapper identity.
    Printer value = (obj instanceof Printer) ? (Printer)obj : (Printer)null;
    if (value == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    else
    {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(this.underlying.netEquals(value.underlying));
    }
  }
  
	protected com.belnevo.pelvorix.server.internal.Printer underlying = (com.belnevo.pelvorix.server.internal.Printer)null;
	
  static
  {
    Resolver.init();
  }
	
  public static class Resolver
  {
  	public static void init()
  	{
  		com.belnevo.sfxnet.internal.TypeRegistry.register(Printer.class, com.belnevo.pelvorix.server.internal.Printer.class);
  	}
  	
		/**
		 * Unwraps: null stays null, a Printer yields its underlying reference, and any other type
		 * throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object value)
		{
			if(value == null)
			{
				return null;
			}
			if(value instanceof Printer)
			{
				return ((Printer)value).underlying;
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * Builds a new wrapper on each call, so repeated conversions of one internal object give
		 * distinct wrappers that share one underlying reference.
		 */
		public static Object getAPIObject(Object value)
		{
			if(value == null)
			{
				return null;
			}
			if(value instanceof com.belnevo.pelvorix.server.internal.Printer)
			{
				return new Printer((com.belnevo.pelvorix.server.internal.Printer)value);
			}
			throw new IllegalArgumentException();
		}
  }
	
	/**
	 * Stores the reference as given; with null, the first forwarding call fails with
	 * NullPointerException.
	 */
	public Printer(com.belnevo.pelvorix.server.internal.Printer value)
	{
		this.underlying = value;
	}
	
}
