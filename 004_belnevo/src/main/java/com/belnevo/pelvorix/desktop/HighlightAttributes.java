/*
 * Exposes highlight settings and highlight actions by forwarding them to an internal
 * HighlightAttributes object kept in internalAttributes. Booleans go through the sfxnet Boolean
 * converters, speed travels as an integer code in an Underlying holder, and point attributes are
 * wrapped through the PointAttributes resolver. highlightItem and clearHighlight pass any Java
 * object to the internal object as a highlight source. The Resolver and serialization exchange
 * only the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class HighlightAttributes implements Serializable {
  public HighlightAttributes() {
    this(new com.belnevo.pelvorix.desktop.internal.HighlightAttributes());
  }

  /**
   * Backed by the internal user-enabled flag, which setEnabled writes.
   */
  public boolean isEnabled() {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalAttributes.isUserEnabled());
  }

  public void setEnabled(boolean value) {
    this.internalAttributes.setUserEnabled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public boolean isDimmed() {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalAttributes.isDimmed());
  }

  public void setDimmed(boolean value) {
    this.internalAttributes.setDimmed(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public boolean isIgnorePointAttributes() {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalAttributes.isIgnorePointAttributes());
  }

  public void setIgnorePointAttributes(boolean value) {
    this.internalAttributes.setIgnorePointAttributes(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public HighlightSpeed getSpeed() {
    // The internal speed's integer code is converted back to the Java HighlightSpeed constant.
    return HighlightSpeed.getEnumValue(this.internalAttributes.getSpeed().mValue);
  }

  public void setSpeed(HighlightSpeed value) {
    this.internalAttributes.setSpeed(new com.belnevo.pelvorix.desktop.internal.HighlightSpeed.Underlying(HighlightSpeed.getUnderlyingValue(value)));
  }

  public PointAttributes getPointAttributes() {
    return (PointAttributes)PointAttributes.Resolver.getAPIObject(this.internalAttributes.getPointAttributes());
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJava(this.internalAttributes.toNetString());
  }

  public void highlightItem(Object highlightSource) {
    // The source is converted with sfxnet Object.fromJava and then passed to the internal
    // highlightSource call; clearHighlight takes the same route to clearHighlightSource.
    this.internalAttributes.highlightSource(com.belnevo.sfxnet.System.Object.fromJava(highlightSource));
  }

  public void clearHighlight(Object highlightSource) {
    this.internalAttributes.clearHighlightSource(com.belnevo.sfxnet.System.Object.fromJava(highlightSource));
  }

  /**
   * Assigned only by the constructors and readObject; every accessor goes through it.
   */
  protected com.belnevo.pelvorix.desktop.internal.HighlightAttributes internalAttributes = null;

  public HighlightAttributes(com.belnevo.pelvorix.desktop.internal.HighlightAttributes internalAttributes) {
    this.internalAttributes = internalAttributes;
  }

  @Override
  public boolean equals(Object value) {
    // Null or any argument that is not a HighlightAttributes gives false; otherwise the netEquals
    // of the internal objects decides.
    HighlightAttributes internalType = (value instanceof HighlightAttributes) ? (HighlightAttributes)value : null;
    if (internalType == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }

    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalAttributes.netEquals(internalType.internalAttributes));
  }

  static
  {
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(HighlightAttributes.class, com.belnevo.pelvorix.desktop.internal.HighlightAttributes.class);
    }

    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }

      if (apiObject instanceof HighlightAttributes) {
        return (com.belnevo.pelvorix.desktop.internal.HighlightAttributes)((HighlightAttributes)apiObject).internalAttributes;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Builds a new wrapper around the given internal object on each call; null gives null, and any
     * other type throws IllegalArgumentException.
     */
    public static Object getAPIObject(Object networkObject) {
      if (networkObject == null) {
        return null;
      }

      if (networkObject instanceof com.belnevo.pelvorix.desktop.internal.HighlightAttributes) {
        return new HighlightAttributes((com.belnevo.pelvorix.desktop.internal.HighlightAttributes)networkObject);
      }

      throw new IllegalArgumentException();
    }
  }

  /**
   * Changing this value makes streams written earlier fail to deserialize.
   */
  private static final long serialVersionUID = -2016636157L;

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // Just the internal object is written; readObject reads it back into internalAttributes.
    out.writeObject((com.belnevo.pelvorix.desktop.internal.HighlightAttributes)this.internalAttributes);
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    this.internalAttributes = ((com.belnevo.pelvorix.desktop.internal.HighlightAttributes)in.readObject());
  }
}
