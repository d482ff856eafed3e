/*
 * Wraps an internal label-attributes object, kept in the inherited underlying field, and exposes
 * its settings as Java types. Enums cross over as integer codes, the float and boolean values
 * through the sfxnet wrapper types, and the font through GaugeFont's resolver. The nested Resolver
 * converts between this wrapper and the internal object in both directions, and the static block
 * registers that pair with TypeRegistry when the class loads. Serialization writes and reads only
 * the internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.AttributesBase;
import com.belnevo.pelvorix.gauge.desktop.internal.IAttributeHost;
import com.belnevo.pelvorix.gauge.desktop.internal.IAttributeOwner;
import com.belnevo.pelvorix.gauge.desktop.internal.IAttributes;
import com.belnevo.pelvorix.gauge.desktop.internal.ILabelHost;
import com.belnevo.pelvorix.gauge.desktop.internal.LabelHost;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LabelAttributes
  extends AttributesBase
  implements IAttributes, IAttributeHost, IAttributeOwner, Serializable
{
  /**
   * Resolves the API-level host to its internal LabelHost and wraps show as an sfxnet Boolean,
   * then builds a new internal object and hands it to the wrapping constructor below.
   */
  public LabelAttributes(ILabelHost parent, boolean show)
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes((LabelHost)ILabelHost.resolver.getNETObject(parent), com.belnevo.sfxnet.System.Boolean.fromPrimitive(show)));
  }
  
  public LabelOrientation getOrientation() {
    // The internal orientation carries its integer code in mValue; for example a code of 1 maps
    // back to TANGENT, and a code with no matching constant throws IllegalArgumentException.
    return LabelOrientation.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).getOrientation().mValue);
  }
  
  /**
   * The enum is turned into its code before being wrapped, so PERPENDICULAR is stored as 2; a null
   * value fails with NullPointerException when its code is read.
   */
  public void setOrientation(LabelOrientation value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).setOrientation(new com.belnevo.pelvorix.gauge.desktop.internal.LabelOrientation.Underlying(LabelOrientation.getUnderlyingValue(value)));
  }
  
  public Position getPosition() {
    return Position.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).getPosition().mValue);
  }
  
  public void setPosition(Position value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).setPosition(new com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying(Position.getUnderlyingValue(value)));
  }
  
  public float getPositionCustom() {
    return Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).getPositionCustom());
  }
  
  /**
   * The primitive is boxed first because Single.fromFloat takes a Float.
   */
  public void setPositionCustom(float value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).setPositionCustom(Single.fromFloat(Float.valueOf(value)));
  }
  
  public GaugeFont getGaugeFont() {
    return (GaugeFont)GaugeFont.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).getFont());
  }
  
  public void setGaugeFont(GaugeFont value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).setFont((com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)GaugeFont.Resolver.getNETObject(value));
  }
  
  /**
   * Passes the internal object to the superclass; every getter and setter here later casts
   * underlying back to the internal label-attributes type.
   */
  public LabelAttributes(com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes attributes)
  {
    super(attributes);
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).toNetString());
  }
  
  public boolean equals(Object other)
  {
    // A null or any other type becomes null here, so equals returns false for it; otherwise
    // equality is decided by netEquals on the two internal objects.
    LabelAttributes otherObj = other instanceof LabelAttributes ? (LabelAttributes)other : (LabelAttributes)null;
    if (otherObj == null)
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying).netEquals(otherObj.underlying));
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(LabelAttributes.class, com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes.class);
    }
    
    public static Object getNETObject(Object object)
    {
      if (object == null)
        return null;
      if ((object instanceof LabelAttributes)) {
        return (com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)((LabelAttributes)object).underlying;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Builds a new wrapper on every call, so two calls give distinct objects that equals still
     * treats as equal when netEquals holds.
     */
    public static Object getAPIObject(Object object)
    {
      if (object == null)
        return null;
      if ((object instanceof com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)) {
        return new LabelAttributes((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)object);
      }
      throw new IllegalArgumentException();
    }
  }
  
  private static final long serialVersionUID = -590186890L;
  
  /**
   * Only the internal object is written, and readObject puts it straight back into underlying.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    out.writeObject(((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)this.underlying));
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    this.underlying = ((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)in.readObject());
  }
  
  static {
    Resolver.init();
  }
}
