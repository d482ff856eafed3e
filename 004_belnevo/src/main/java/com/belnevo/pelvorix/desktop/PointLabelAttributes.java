/*
 * Exposes label appearance settings as Java properties over a wrapped PointLabelsOptions. Each get
 * and set converts the value between an internal sfxnet type and a standard Java type: boolean,
 * short, Color, Font, Point, String or StringAlignment. The wrapper keeps no copy of any setting,
 * so every read shows the internal object's current state. The nested Resolver is registered with
 * TypeRegistry from the static block and converts between wrapper and internal object. Custom
 * serialization stores only the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.StringAlignment;
import com.belnevo.pelvorix.desktop.internal.PointLabelsOptions;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PointLabelAttributes implements Serializable {
  public boolean isVisible() {
    return com.belnevo.sfxnet.System.Boolean.toJava(underlying.getVisible());
  }

  public void setVisible(boolean value) {
    underlying.setVisible(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * The internal alignment wrapper's integer mValue is mapped back to the public StringAlignment
   * constant. setAlignment and setLineAlignment go the other way, building a new internal wrapper
   * from the constant's integer, so both directions rely on the same integer codes.
   */
  public StringAlignment getAlignment() {
    return StringAlignment.getEnumValue(underlying.getAlignment().mValue);
  }

  public void setAlignment(StringAlignment value) {
    underlying.setAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(
        StringAlignment.getUnderlyingValue(value)));
  }

  public StringAlignment getLineAlignment() {
    return StringAlignment.getEnumValue(underlying.getLineAlignment().mValue);
  }

  public void setLineAlignment(StringAlignment value) {
    underlying.setLineAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(
        StringAlignment.getUnderlyingValue(value)));
  }

  /**
   * Int16 converts the internal value to and from a Java short, so the setter accepts only -32768
   * to 32767.
   */
  public short getAngle() {
    return (Int16.toJava(underlying.getAngle()));
  }

  public void setAngle(short value) {
    underlying.setAngle(Int16.fromJava(value));
  }

  public java.awt.Color getTextColor() {
    return (com.belnevo.sfxnet.System.Drawing.Color.toJava(underlying.getTextColor()));
  }

  public void setTextColor(java.awt.Color value) {
    underlying.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }

  public java.awt.Color getBackColor() {
    return (com.belnevo.sfxnet.System.Drawing.Color.toJava(underlying.getBackColor()));
  }

  public void setBackColor(java.awt.Color value) {
    underlying.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }

  public java.awt.Color getBorderColor() {
    return (com.belnevo.sfxnet.System.Drawing.Color.toJava(underlying.getBorderColor()));
  }

  public void setBorderColor(java.awt.Color value) {
    underlying.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }

  public short getBorderWidth() {
    return (Int16.toJava(underlying.getBorderWidth()));
  }

  public void setBorderWidth(short value) {
    underlying.setBorderWidth(Int16.fromJava(value));
  }

  public java.awt.Font getFont() {
    return (com.belnevo.sfxnet.System.Drawing.Font.toJava(underlying.getFont()));
  }

  public void setFont(java.awt.Font value) {
    underlying.setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
  }

  public java.awt.Point getOffset() {
    return (PointD.toJava(underlying.getOffset()));
  }

  public void setOffset(java.awt.Point value) {
    underlying.setOffset(PointD.fromJava(value));
  }

  public java.lang.String getFormat() {
    return (com.belnevo.sfxnet.System.String.toJava(underlying.getFormat()));
  }

  public void setFormat(java.lang.String value) {
    underlying.setFormat(com.belnevo.sfxnet.System.String.fromJava(value));
  }

  public boolean isRichText() {
    return com.belnevo.sfxnet.System.Boolean.toJava(underlying.getRichText());
  }

  public void setRichText(boolean value) {
    underlying.setRichText(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  @Override
  public java.lang.String toString() {
    return (com.belnevo.sfxnet.System.String.toJava(underlying.toNetString()));
  }

  /**
   * The only instance field. Every accessor, equals, hashCode and toString dereference it, so a
   * null here makes them throw NullPointerException. It is set by the constructor, or after
   * deserialization by readObject.
   */
  protected PointLabelsOptions underlying = ((PointLabelsOptions) null);

  private static final long serialVersionUID = 752908757L;

  public PointLabelAttributes(PointLabelsOptions wrappedObject) {
    this.underlying = wrappedObject;
  }

  @Override
  public boolean equals(Object obj) {
    // Any argument that is not a PointLabelAttributes, including null, becomes null and gives
    // false. Otherwise the result is netEquals on the two internal objects, so two distinct
    // wrappers are equal whenever their internal objects are.
    PointLabelAttributes typedObj = obj instanceof PointLabelAttributes ? ((PointLabelAttributes) obj)
        : ((PointLabelAttributes) null);
    if (((PointLabelAttributes) typedObj) == null) {
      return (com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)));
    }
    return (com.belnevo.sfxnet.System.Boolean.toJava(this.underlying.netEquals(typedObj.underlying)));
  }

  @Override
  public int hashCode() {
    return underlying.hashCode();
  }

  // Maps between this API wrapper and its internal counterpart
  public static class Resolver {
    public static void init() {
      TypeRegistry.register(PointLabelAttributes.class, PointLabelsOptions.class);
    }

    public static Object getNETObject(Object obj) {
      if (obj == null) {
        return (null);
      }
      if (obj instanceof PointLabelAttributes) {
        return (((PointLabelAttributes) obj).underlying);
      }

      throw new java.lang.IllegalArgumentException();
    }

    /**
     * Builds a new wrapper on each call, so repeated calls for one internal object give distinct
     * Java objects that are related only through equals.
     */
    public static Object getAPIObject(Object obj) {
      if (obj == null) {
        return ((PointLabelAttributes) null);
      }
      if (obj instanceof PointLabelsOptions) {
        return (new PointLabelAttributes((PointLabelsOptions) obj));
      }

      throw new java.lang.IllegalArgumentException();
    }
  }

  static {
    Resolver.init();
  }

  /**
   * Writes only the internal object. Its class must itself be serializable, or ObjectOutputStream
   * fails with NotSerializableException.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    oos.writeObject(underlying);
  }

  /**
   * Deserialization runs neither this class's constructor nor its field initializer, so this
   * assignment is the only thing that sets underlying on that path. The stream must hold a
   * PointLabelsOptions, or the cast throws ClassCastException.
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    underlying = ((PointLabelsOptions) ois.readObject());
  }
}
