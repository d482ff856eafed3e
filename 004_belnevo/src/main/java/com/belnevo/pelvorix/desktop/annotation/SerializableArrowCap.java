/*
 * Wraps an internal SerializableArrowCap so arrow-cap settings can be held, compared and
 * serialized from Java. The no-argument constructor creates a fresh internal cap. The
 * AdjustableArrowCap constructor first converts the cap with ArrowCapConverter.toInternal. Both
 * delegate to the constructor that stores netCap. Resolver, registered with TypeRegistry when the
 * class loads, maps between the wrapper and the internal object.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.AdjustableArrowCap;
import com.belnevo.sfxnet.internal.ArrowCapConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializableArrowCap implements Serializable
{
	
	static { Resolver.init(); /* Register the API class with its internal counterpart. */ }
	public static class Resolver
	{
		public static void init() // Register the API class with its internal counterpart.
		{
			TypeRegistry.register(SerializableArrowCap.class, com.belnevo.pelvorix.desktop.internal.Annotation.SerializableArrowCap.class);
		}
	
		public static Object getNETObject(Object apiObject) {
			if (apiObject == null) return null;
			// Returns the stored netCap reference itself. Null maps to null, and other types throw
			// IllegalArgumentException.
			if (apiObject instanceof SerializableArrowCap) return ((SerializableArrowCap) apiObject).netCap;
	
			throw new IllegalArgumentException();
		}
	
		public static Object getAPIObject(Object dotNetObject) {
			if (dotNetObject == null) return null;
			if (dotNetObject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.SerializableArrowCap) return new SerializableArrowCap((com.belnevo.pelvorix.desktop.internal.Annotation.SerializableArrowCap) dotNetObject);
	
			throw new IllegalArgumentException();
		}
	}
		
  public SerializableArrowCap()
  {
    this(new com.belnevo.pelvorix.desktop.internal.Annotation.SerializableArrowCap());
  }
  
  public SerializableArrowCap(AdjustableArrowCap cap)
  {
    this(new com.belnevo.pelvorix.desktop.internal.Annotation.SerializableArrowCap(ArrowCapConverter.toInternal(cap)));
  }
  
  protected com.belnevo.pelvorix.desktop.internal.Annotation.SerializableArrowCap netCap = (com.belnevo.pelvorix.desktop.internal.Annotation.SerializableArrowCap)null;
  
	private static final long serialVersionUID = -440307145L;
  public SerializableArrowCap(com.belnevo.pelvorix.desktop.internal.Annotation.SerializableArrowCap cap)
  {
		this.netCap = cap;
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.netCap.netToString());
  }
  

  
  @Override
  public boolean equals(Object obj)
  {
		// Arguments that are not a SerializableArrowCap, null included, are unequal. Otherwise
		// netEquals on the two internal caps decides.
		SerializableArrowCap cap = (obj instanceof SerializableArrowCap ? (SerializableArrowCap)obj : null);
		if (cap == null) 
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.netCap.netEquals(cap.netCap));
  }
  

  /**
   * Only netCap is written, as a single object. readObject restores the field by reading that
   * object back, so both methods must change together.
   */
  private void writeObject(ObjectOutputStream out) throws IOException{
  	out.writeObject(this.netCap);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		this.netCap = (com.belnevo.pelvorix.desktop.internal.Annotation.SerializableArrowCap)in.readObject();
	}
  
  
  
}
