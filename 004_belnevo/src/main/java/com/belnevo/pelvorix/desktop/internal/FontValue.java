/*
 * Holds an optional explicit Font for a chart element, falling back to the owner's font, or to
 * AttributeUtils.defaultFont when there is no owner. Replacing or detaching the font passes the
 * old one through AttributeUtils.release in a FontHandle, and dispose does the same. Copies,
 * equality and hashing treat a null font as a valid state, and serialization writes a version byte
 * and then the font.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.Disposable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class FontValue extends CloneableBase
  implements Disposable, Serializable
{
  private Font font = (Font)null;
  private static final long serialVersionUID = 1208987963L;

  public FontValue()
  {
    init();
  }

  public Boolean hasNoFont()
  {
    return Font.referenceEquals(this.font, (Font)null);
  }

  public Font getFont(ChartOwner defaults)
  {
    if (Font.referenceNotEquals(this.font, (Font)null).mValue)
      return this.font;
    return (Object.referenceNotEquals(defaults, (ChartOwner)null).mValue) ? defaults.getFont() : AttributeUtils.defaultFont();
  }

  /**
   * Releases the old font only when the new one is a different reference; setting the same font
   * again skips release, and the field ends as newFont either way.
   */
  public void setFont(Font newFont)
  {
    if (Font.referenceNotEquals(this.font, newFont).mValue)
    {
      AttributeUtils.FontHandle handle = new AttributeUtils.FontHandle(this.font, new Boolean(false));
      AttributeUtils.release(handle);
      this.font = handle.font;
    }
    this.font = newFont;
  }

  /**
   * The store gets the name and current font through an entry, its result is ignored, and the
   * field takes the entry's font afterwards.
   */
  public void loadFont(String name, PersistenceHost store)
  {
    PersistenceHost.FontEntry entry = new PersistenceHost.FontEntry(name, this.font);
    store.tryWriteFont(entry).copy();
    this.font = entry.font;
  }

  public void dispose() { detachFont(); }

  /**
   * The field is set from the handle after release instead of being cleared directly, so release
   * decides what remains.
   */
  public void detachFont()
  {
    AttributeUtils.FontHandle handle = new AttributeUtils.FontHandle(this.font, new Boolean(false));
    AttributeUtils.release(handle);
    this.font = handle.font;
  }

  /**
   * Shares other's Font reference instead of copying it, so both instances hold one Font and
   * release calls from either act on that shared object.
   */
  @Override
  public Object copyFrom(Object other)
  {
    super.copyFrom((FontValue)other);
    this.font = ((FontValue)other).font;
    return this;
  }

  public FontValue assignFrom(FontValue other)
  {
    return (FontValue)copyFrom((Object)other);
  }

  public FontValue copy()
  {
    return (FontValue)memberwiseClone();
  }

  public static FontValue[] createArray(Int32 count)
  {
    FontValue[] values = new FontValue[count.mValue];
    for (Int32 index = new Int32(0); Int32.lessThan(index, count).mValue; Int32.increment(index))
      values[index.mValue] = new FontValue();
    return values;
  }

  protected Boolean isEqual(Object other)
  {
    if (Object.referenceEquals(other, (Object)null).mValue)
      return new Boolean(false);
    if (Boolean.not(new Boolean(other instanceof FontValue)).mValue)
      return new Boolean(false);
    Font otherFont = ((FontValue)other).font;
    // Two null fonts are equal; a null against a non-null font is not.
    if (this.font == null ? otherFont != null : Boolean.not(this.font.valueEquals(otherFont)).mValue)
      return new Boolean(false);
    return new Boolean(true);
  }

  protected Int32 computeHash()
  {
    Int32 hash = new Int32(0);
    // A null font contributes nothing, leaving the hash at 0.
    if (this.font != null)
      Int32.accumulate(hash, this.font.getHashCode());
    return hash;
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
    stream.writeObject(this.font);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    byte version = stream.readByte();
    this.font = ((Font)stream.readObject());
  }

  public CloneableBase duplicate()
  {
    return copy();
  }
}
