/*
 * Wraps a native adjustable arrow cap as a Java line cap. The constructor builds the native object
 * and hands it to CustomLineCap. Each accessor then casts the inherited mInternalObject back to
 * NativeAdjustableArrowCap and converts between Java float or boolean values and the sfxnet Single
 * or Boolean wrappers. The nested Resolver converts between this wrapper and its native object in
 * both directions.
 */
package com.belnevo;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.NativeAdjustableArrowCap;

import java.awt.Shape;

public final class AdjustableArrowCap extends CustomLineCap
{
  public AdjustableArrowCap(float width, float height, boolean isFilled)
  {
    // Each primitive is boxed and then wrapped in its sfxnet counterpart before it reaches the
    // native constructor. The result goes through the one-argument constructor, so the base class
    // stores it in mInternalObject.
    this(new NativeAdjustableArrowCap(Single.wrap(Float.valueOf(width)), Single.wrap(Float.valueOf(height)), com.belnevo.sfxnet.System.Boolean.valueOf(isFilled)));
  }
  
  @Override
  public Shape getCapShape()
  {
    // Overrides the base version only to reach the native getCapShape through the narrower cast.
    return ((NativeAdjustableArrowCap)this.mInternalObject).getCapShape();
  }
  
  public float getHeight()
  {
    return Single.toFloat(((NativeAdjustableArrowCap)this.mInternalObject).getHeight());
  }
  
  public void setHeight(float value)
  {
    ((NativeAdjustableArrowCap)this.mInternalObject).setHeight(Single.wrap(Float.valueOf(value)));
  }
  
  public float getWidth()
  {
    return Single.toFloat(((NativeAdjustableArrowCap)this.mInternalObject).getWidth());
  }
  
  public void setWidth(float value)
  {
    ((NativeAdjustableArrowCap)this.mInternalObject).setWidth(Single.wrap(Float.valueOf(value)));
  }
  
  public float getMiddleInset()
  {
    return Single.toFloat(((NativeAdjustableArrowCap)this.mInternalObject).getMiddleInset());
  }
  
  public void setMiddleInset(float value)
  {
    ((NativeAdjustableArrowCap)this.mInternalObject).setMiddleInset(Single.wrap(Float.valueOf(value)));
  }
  
  public boolean getFilled()
  {
    // Delegates to isFilled, so both accessors return the same native flag.
    return isFilled();
  }
  
  public boolean isFilled()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(((NativeAdjustableArrowCap)this.mInternalObject).isFilled());
  }
  
  public void setFilled(boolean value)
  {
    ((NativeAdjustableArrowCap)this.mInternalObject).setFilled(com.belnevo.sfxnet.System.Boolean.valueOf(value));
  }
  
  public static class Resolver
  {
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof AdjustableArrowCap)) {
        // Returns the object stored in the base field. A plain CustomLineCap is not an instance of
        // this class, so it falls through to the exception.
        return (NativeAdjustableArrowCap)((AdjustableArrowCap)apiObject).mInternalObject;
      }
      throw new IllegalArgumentException();
    }
    
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      if ((netObject instanceof NativeAdjustableArrowCap)) {
        // Builds a new wrapper on every call, so two calls for one native object give distinct
        // Java objects. equals still reports them equal whenever netEquals does.
        return new AdjustableArrowCap((NativeAdjustableArrowCap)netObject);
      }
      throw new IllegalArgumentException();
    }
  }
  
  public AdjustableArrowCap(NativeAdjustableArrowCap internalObject)
  {
    super(internalObject);
  }
  
  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(((NativeAdjustableArrowCap)this.mInternalObject).toNetString());
  }
  
  @Override
  public boolean equals(Object obj)
  {
    AdjustableArrowCap curObj = null;
    // Anything that is not an AdjustableArrowCap, including null and a plain CustomLineCap, leaves
    // curObj null and yields false.
    if ((obj instanceof AdjustableArrowCap)) {
      curObj = (AdjustableArrowCap)obj;
    }
    if (curObj == null) {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toBoolean(((NativeAdjustableArrowCap)this.mInternalObject).netEquals(curObj.mInternalObject));
  }
}
