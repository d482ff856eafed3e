/*
 * Holds a color choice for one chart element: an explicit Color, which may be empty, plus an
 * element key used to fetch a default from a ChartOwner when it is empty. getColor resolves the
 * two, loadColor exchanges the explicit color with a PersistenceHost, and copyFrom, isEqual and
 * computeHash cover both fields. Serialization writes a version byte followed by both fields.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ColorStyle extends CloneableBase
  implements Serializable
{
  private Color color = new Color();
  private ElementColor.Underlying elementColor = new ElementColor.Underlying();
  private static final long serialVersionUID = -1249784407L;

  /**
   * Starts from an element key with an empty explicit color; unlike the no-argument constructor it
   * does not call init.
   */
  public ColorStyle(ElementColor.Underlying element)
  {
    setFromElement(element.copy());
  }

  public ColorStyle()
  {
    init();
  }

  public ElementColor.Underlying getElementColor()
  {
    return this.elementColor;
  }

  public void setElementColor(ElementColor.Underlying element)
  {
    this.elementColor.assign(element);
  }

  public Boolean hasNoColor()
  {
    return this.color.isEmpty();
  }

  /**
   * Falls back to the owner's color for elementColor when no explicit color is set, and to
   * Color.Empty when there is no owner; an explicit color is returned as the live field.
   */
  public Color getColor(ChartOwner defaults)
  {
    if (Boolean.not(this.color.isEmpty()).mValue)
      return this.color;
    return (Object.referenceNotEquals(defaults, (ChartOwner)null).mValue) ? defaults.getColor(this.elementColor.copy()) : Color.Empty;
  }

  public void setColor(Color newColor)
  {
    this.color.assign(newColor);
  }

  /**
   * Gives the store an entry holding the name and current color, then takes whatever color the
   * entry holds afterwards; the store's return value is discarded, so the color changes only
   * through the entry.
   */
  public void loadColor(String name, PersistenceHost store)
  {
    PersistenceHost.ColorEntry entry = new PersistenceHost.ColorEntry(name, this.color);
    store.tryWriteColor(entry).copy();
    this.color.assign(entry.color);
  }

  @Override
  public Object copyFrom(Object other)
  {
    super.copyFrom((ColorStyle)other);
    this.color.assign(((ColorStyle)other).color);
    this.elementColor.assign(((ColorStyle)other).elementColor);
    return this;
  }

  @Override
  public void clear()
  {
    super.clear();
    resetColor();
  }

  /**
   * Replaces both fields with new objects instead of assigning into them, so objects earlier
   * returned by getElementColor or getColor no longer track this instance.
   */
  public void resetColor()
  {
    this.color = new Color();
    this.elementColor = new ElementColor.Underlying();
  }

  public ColorStyle assignFrom(ColorStyle other)
  {
    return (ColorStyle)copyFrom((Object)other);
  }

  public ColorStyle copy()
  {
    return (ColorStyle)memberwiseClone();
  }

  /**
   * Fills every slot with a default instance; a negative count makes array creation throw
   * NegativeArraySizeException.
   */
  public static ColorStyle[] createArray(Int32 count)
  {
    ColorStyle[] styles = new ColorStyle[count.mValue];
    for (Int32 index = new Int32(0); Int32.lessThan(index, count).mValue; Int32.increment(index))
      styles[index.mValue] = new ColorStyle();
    return styles;
  }

  /**
   * Equal only to another ColorStyle whose color and element key both compare equal by value.
   */
  protected Boolean isEqual(Object other)
  {
    if (Object.referenceEquals(other, (Object)null).mValue)
      return new Boolean(false);
    if (Boolean.not(new Boolean(other instanceof ColorStyle)).mValue)
      return new Boolean(false);
    if (Boolean.not(this.color.valueEquals((Object)((ColorStyle)other).color.copy())).mValue)
      return new Boolean(false);
    if (Boolean.not(this.elementColor.netEquals((Object)((ColorStyle)other).elementColor.copy())).mValue)
      return new Boolean(false);
    return new Boolean(true);
  }

  protected Int32 computeHash()
  {
    Int32 hash = new Int32(0);
    Int32.accumulate(hash, this.color.getHashCode());
    Int32.accumulate(hash, this.elementColor.getHashCodeValue());
    return hash;
  }

  public void setFromElement(ElementColor.Underlying element)
  {
    this.elementColor.assign(element);
    this.color.assign(Color.Empty);
  }

  public void init()
  {
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    byte version = 0;
    stream.write(version);
    stream.writeObject(this.color);
    stream.writeObject(this.elementColor);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    // The version byte is read but not checked; fields must be read in the order writeObject wrote
    // them: color, then element key.
    byte version = stream.readByte();
    resetColor();
    this.color = ((Color)stream.readObject());
    this.elementColor = ((ElementColor.Underlying)stream.readObject());
  }

  public CloneableBase duplicate()
  {
    return copy();
  }
}
