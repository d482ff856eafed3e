/*
 * Wraps a native custom line cap. The public mInternalObject holds the native object, and each
 * accessor forwards to it, converting enums through their integer values and floats through
 * Single. Subclasses such as AdjustableArrowCap store their own native type in this same field and
 * cast it back. Resolver converts between wrapper and native object, and equals and toString defer
 * to the native side.
 */
package com.belnevo;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.NativeCustomLineCap;

import java.awt.Shape;

public class CustomLineCap
{
  /**
   * Set by the constructor that takes a native object. Every accessor dereferences it, so it must
   * not be null.
   */
  public NativeCustomLineCap mInternalObject = null;
  
  public CustomLineCap()
  {
    // The no-argument form creates a fresh native cap and reaches the field through the
    // one-argument constructor.
    this(new NativeCustomLineCap());
  }
  
  public Shape getTransformedShape()
  {
    return this.mInternalObject.getTransformedShape();
  }
  
  public void setTransformedShape(Shape value)
  {
    this.mInternalObject.setTransformedShape(value);
  }
  
  public Shape getCapShape()
  {
    return this.mInternalObject.getCapShape();
  }
  
  public LineJoin getStrokeJoin()
  {
    // The native mValue must equal a declared LineJoin value (0 or 2); otherwise getEnumValue
    // throws IllegalArgumentException.
    return LineJoin.getEnumValue(this.mInternalObject.getStrokeJoin().mValue);
  }
  
  public void setStrokeJoin(LineJoin value)
  {
    this.mInternalObject.setStrokeJoin(new com.belnevo.sfxnet.System.Drawing.Drawing2D.LineJoin.Underlying(LineJoin.getUnderlyingValue(value)));
  }
  
  public LineCap getBaseCap()
  {
    // Only 0, 3 and 16 map to a LineCap; any other native value throws.
    return LineCap.getEnumValue(this.mInternalObject.getBaseCap().mValue);
  }
  
  public void setBaseCap(LineCap value)
  {
    this.mInternalObject.setBaseCap(new com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap.Underlying(LineCap.getUnderlyingValue(value)));
  }
  
  public float getBaseInset()
  {
    return Single.toFloat(this.mInternalObject.getBaseInset());
  }
  
  public void setBaseInset(float value)
  {
    this.mInternalObject.setBaseInset(Single.wrap(Float.valueOf(value)));
  }
  
  public float getWidthScale()
  {
    return Single.toFloat(this.mInternalObject.getWidthScale());
  }
  
  public void setWidthScale(float value)
  {
    this.mInternalObject.setWidthScale(Single.wrap(Float.valueOf(value)));
  }
  
  public static class Resolver
  {
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof CustomLineCap)) {
        // AdjustableArrowCap extends this class, so it is accepted here too, and its native
        // subclass object is returned.
        return ((CustomLineCap)apiObject).mInternalObject;
      }
      throw new IllegalArgumentException();
    }
    
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      if ((netObject instanceof NativeCustomLineCap)) {
        // Always builds a CustomLineCap wrapper, even for a NativeAdjustableArrowCap, so the
        // subclass accessors are not available on the result.
        return new CustomLineCap((NativeCustomLineCap)netObject);
      }
      throw new IllegalArgumentException();
    }
  }
  
  public CustomLineCap(NativeCustomLineCap internalObject)
  {
    this.mInternalObject = internalObject;
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.mInternalObject.toNetString());
  }
  
  @Override
  public boolean equals(Object obj)
  {
    CustomLineCap curObj = null;
    // Any argument that is not a CustomLineCap, including null, ends as false. A subclass instance
    // is compared through netEquals.
    if ((obj instanceof CustomLineCap)) {
      curObj = (CustomLineCap)obj;
    }
    if (curObj == null) {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.mInternalObject.netEquals(curObj.mInternalObject));
  }
  
  @Override
  public int hashCode()
  {
    // Equality is decided by the native netEquals, so every instance shares one hash code.
    return 0;
  }
}
