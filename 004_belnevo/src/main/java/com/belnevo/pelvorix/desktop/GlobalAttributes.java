/*
 * Exposes series-wide chart settings as a Java object by forwarding every property to an internal
 * attributes object. That object is held in the field inherited from SeriesAttributes, and each
 * accessor casts it to the internal GlobalAttributes type. Values are converted at this boundary:
 * booleans, colours and text go through the sfxnet converters, enums travel as integer codes in
 * Underlying holders, and axes and panes pass through their own Resolver classes. The nested
 * Resolver maps wrapper and internal objects in both directions, and serialization stores only the
 * internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.HatchStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class GlobalAttributes extends SeriesAttributes implements Serializable {
  /**
   * Converts the internal flag to a Java boolean; the cast throws ClassCastException if the
   * inherited field holds another internal type.
   */
  public boolean isHorizontal() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getHorizontal());
  }

  public void setHorizontal(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setHorizontal(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * The internal getter returns an Underlying holder, and its mValue integer code is mapped back
   * to the Java Stacked constant.
   */
  public Stacked getStacked() {
    return Stacked.getEnumValue(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getStacked().mValue);
  }

  /**
   * The constant's integer code is wrapped in a new internal Underlying holder before it is
   * stored.
   */
  public void setStacked(Stacked value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setStacked(new com.belnevo.pelvorix.desktop.internal.Stacked.Underlying(Stacked.getUnderlyingValue(value)));
  }

  @Override
  public Gallery getGallery() {
    return Gallery.getEnumValue(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getGallery().mValue);
  }

  @Override
  public void setGallery(Gallery value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setGallery(new com.belnevo.pelvorix.desktop.internal.Gallery.Underlying(Gallery.getUnderlyingValue(value)));
  }

  public boolean isMultipleColors() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getMultipleColors());
  }

  public void setMultipleColors(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setMultipleColors(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public PointLabelOrganizer getPointLabelOrganizer() {
    return (PointLabelOrganizer)PointLabelOrganizer.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getPointLabelOrganizer());
  }

  /**
   * Colours pass through the sfxnet Drawing.Color converters in each direction, the same path the
   * setter and both alternate-colour accessors use.
   */
  @Override
  public Color getColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getColor());
  }

  @Override
  public void setColor(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }

  @Override
  public Color getAlternateColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getAlternateColor());
  }

  @Override
  public void setAlternateColor(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }

  @Override
  public HatchStyle getPattern() {
    // Maps the integer code back to the com.belnevo HatchStyle enum; setPattern wraps the code in
    // the internal Drawing2D HatchStyle holder, a different class with the same simple name.
    return HatchStyle.getEnumValue(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getPattern().mValue);
  }

  @Override
  public void setPattern(HatchStyle value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
            .setPattern(new
            com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(HatchStyle.getUnderlyingValue(value)));
  }

  @Override
  public AxisX getAxisX() {
    // Axis and pane properties hand the internal object to the matching Resolver, and their
    // setters cast that resolver's result to the internal type before storing it.
    return (AxisX)AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getAxisX());
  }

  @Override
  public void setAxisX(AxisX value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setAxisX((com.belnevo.pelvorix.desktop.internal.AxisX) AxisX.Resolver.getNETObject(value));
  }

  @Override
  public AxisY getAxisY() {
    return (AxisY)AxisY.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getAxisY());
  }

  @Override
  public void setAxisY(AxisY value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setAxisY((com.belnevo.pelvorix.desktop.internal.AxisY) AxisY.Resolver.getNETObject(value));
  }

  @Override
  public Pane getPane() {
    return (Pane)Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getPane());
  }

  @Override
  public void setPane(Pane value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setPane((com.belnevo.pelvorix.desktop.internal.Pane) Pane.Resolver.getNETObject(value));
  }

  @Override
  public boolean isVisible() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .getVisible());
  }

  @Override
  public void setVisible(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) this.internalAttributes)
        .setVisible(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes)this.internalAttributes)
        .toNetString());
  }

  /**
   * The internal object is passed to the SeriesAttributes constructor; Resolver.getAPIObject
   * builds wrappers through this constructor.
   */
  public GlobalAttributes(com.belnevo.pelvorix.desktop.internal.GlobalAttributes internalAttributes) {
    super(internalAttributes);
  }

  @Override
  public boolean equals(Object value) {
    // Any argument that is not a GlobalAttributes, null included, gives false; otherwise this
    // object's internal value is compared with the other's through netEquals.
    GlobalAttributes internalType = (value instanceof GlobalAttributes) ? (GlobalAttributes)value : null;
    if (internalType == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }

    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.GlobalAttributes)this.internalAttributes)
        .netEquals(internalType.internalAttributes));
  }

  static
  {
    // Runs once, when GlobalAttributes itself is initialized, registering its pairing with the
    // internal type.
    GlobalAttributes.Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(GlobalAttributes.class, com.belnevo.pelvorix.desktop.internal.GlobalAttributes.class);
    }

    /**
     * Returns the internal object held by a GlobalAttributes wrapper and null for null; any other
     * type throws IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }

      if (apiObject instanceof GlobalAttributes) {
        return (com.belnevo.pelvorix.desktop.internal.GlobalAttributes)((GlobalAttributes)apiObject).internalAttributes;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Each call builds a new wrapper rather than reusing one, so two results are never the same
     * reference; compare them with equals.
     */
    public static Object getAPIObject(Object networkObject) {
      if (networkObject == null) {
        return null;
      }

      if (networkObject instanceof com.belnevo.pelvorix.desktop.internal.GlobalAttributes) {
        return new GlobalAttributes((com.belnevo.pelvorix.desktop.internal.GlobalAttributes)networkObject);
      }

      throw new IllegalArgumentException();
    }
  }

  /**
   * Fixed stream version; changing it makes previously written streams fail with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 1736616502L;

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // Only the internal object is written, so readObject must read back exactly one object of this
    // type.
    out.writeObject((com.belnevo.pelvorix.desktop.internal.GlobalAttributes)this.internalAttributes);
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // A stream holding another type fails here with ClassCastException.
    this.internalAttributes = ((com.belnevo.pelvorix.desktop.internal.GlobalAttributes)in.readObject());
  }
}
