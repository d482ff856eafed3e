/*
 * Exposes the 3D view settings of a native object as Java getters, setters and reset methods that
 * forward to the wrapped object: angles, box thickness, depth, perspective, cluster, rotation,
 * shadow and an enabled flag. Shadow is the one value converted on the way. It goes to the native
 * side as its underlying int and comes back through Shadow.Resolver.getEnumValue. The constructor
 * links the native object back to this wrapper, and the nested Resolver uses that link so a native
 * object maps to one wrapper. Loading the class registers the wrapper and native types with
 * TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Attributes3D
{
  public int getAngleX()
  {
    return this.nativeAttributes.getAngleX();
  }

  public void setAngleX(int value) {
    this.nativeAttributes.setAngleX(value);
  }

  public int getAngleY() {
    return this.nativeAttributes.getAngleY();
  }

  public void setAngleY(int value) {
    this.nativeAttributes.setAngleY(value);
  }

  public int getBoxThickness() {
    return this.nativeAttributes.getBoxThickness();
  }

  public void setBoxThickness(int value) {
    this.nativeAttributes.setBoxThickness(value);
  }

  public boolean isCluster() {
    return this.nativeAttributes.isCluster();
  }

  public void setCluster(boolean value) {
    this.nativeAttributes.setCluster(value);
  }

  public int getDepth() {
    return this.nativeAttributes.getDepth();
  }

  public void setDepth(int value) {
    this.nativeAttributes.setDepth(value);
  }

  public boolean isEnabled() {
    return this.nativeAttributes.isEnabled();
  }

  public void setEnabled(boolean value) {
    this.nativeAttributes.setEnabled(value);
  }

  public int getPerspective() {
    return this.nativeAttributes.getPerspective();
  }

  public void setPerspective(int value) {
    this.nativeAttributes.setPerspective(value);
  }

  public boolean isRotated() {
    return this.nativeAttributes.isRotated();
  }

  public void setRotated(boolean value) {
    this.nativeAttributes.setRotated(value);
  }

  public Shadow getShadow() {
    // The native side holds an int; Shadow.Resolver.getEnumValue turns it back into the constant.
    return com.belnevo.pelvorix.server.Shadow.Resolver.getEnumValue(this.nativeAttributes.getShadow());
  }

  public void setShadow(Shadow value) {
    // Rejected before reaching the native object, since null has no underlying value to pass.
    if (value == null) {
      throw new IllegalArgumentException();
    }
    this.nativeAttributes.setShadow(value.getUnderlyingValue());
  }

  /**
   * Each reset method calls the matching native reset; no value is cached here, so the next getter
   * reads whatever the native side then holds.
   */
  public void resetAngleX()
  {
    this.nativeAttributes.resetAngleX();
  }

  public void resetAngleY() {
    this.nativeAttributes.resetAngleY();
  }

  public void resetBoxThickness() {
    this.nativeAttributes.resetBoxThickness();
  }

  public void resetCluster() {
    this.nativeAttributes.resetCluster();
  }

  public void resetDepth() {
    this.nativeAttributes.resetDepth();
  }

  public void resetEnabled() {
    this.nativeAttributes.resetEnabled();
  }

  public void resetPerspective() {
    this.nativeAttributes.resetPerspective();
  }

  public void resetRotated() {
    this.nativeAttributes.resetRotated();
  }

  public void resetShadow() {
    this.nativeAttributes.resetShadow();
  }

  /**
   * Set once in the constructor; every accessor reads through it.
   */
  protected com.belnevo.pelvorix.server.internal.Attributes3D nativeAttributes = null;

  static
  {
    Resolver.init();
  }

  public Attributes3D(com.belnevo.pelvorix.server.internal.Attributes3D nativeAttributes)
  {
    this.nativeAttributes = nativeAttributes;
    // A null argument fails here with NullPointerException; the back-reference is what
    // Resolver.getAPIObject returns on later conversions.
    this.nativeAttributes.mApiObject = this;
  }

  public String toString()
  {
    return this.nativeAttributes.ToString();
  }

  public boolean equals(Object obj)
  {
    Attributes3D typedObj = (obj instanceof Attributes3D) ? 
      (Attributes3D)obj : (Attributes3D)null;
    if (typedObj == null) {
      return false;
    }
    // Equality comes from the native Equals; null and other types were answered false above.
    return this.nativeAttributes.Equals(typedObj.nativeAttributes);
  }

  @Override
  public int hashCode()
  {
    // Hashes the native object, so two wrappers around the same native object hash alike.
    return this.nativeAttributes.hashCode();
  }

  public static class Resolver implements ObjectResolver {
    private static ObjectResolver instance = null;

    public static void init()
    {
      TypeRegistry.register(Attributes3D.class, com.belnevo.pelvorix.server.internal.Attributes3D.class);
    }

    /**
     * Null maps to null; any type other than Attributes3D throws IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if ((apiObject instanceof Attributes3D)) {
        return ((Attributes3D)apiObject).nativeAttributes;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      // Reuses the existing wrapper when the native object already has one, so identity is kept
      // across conversions.
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.Attributes3D) && 
        (((com.belnevo.pelvorix.server.internal.Attributes3D)netObject).mApiObject != null))
        return ((com.belnevo.pelvorix.server.internal.Attributes3D)netObject).mApiObject;
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.Attributes3D)) {
        return new Attributes3D((com.belnevo.pelvorix.server.internal.Attributes3D)netObject);
      }
      throw new IllegalArgumentException();
    }

    public Object getNetObject(Object apiObject)
    {
      return Resolver.getNETObject(apiObject);
    }

    public Object getApiObject(Object netObject)
    {
      return Resolver.getAPIObject(netObject);
    }

    public static ObjectResolver getResolver()
    {
      // Lazily created and then shared.
      if (instance == null)
        instance = new Resolver();
      return instance;
    }
  }
}
