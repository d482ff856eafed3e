/*
 * Holds an optional culture override; when it is unset, resolution falls back to a host's culture
 * and then to the current culture. resolveCulture is the read path. loadCulture offers the
 * culture's name to a persistence host and, when not saving, rebuilds the culture from the text
 * that comes back. Assignment, duplicate-based cloning, value equality, hashing and Java
 * serialization all work on the single culture field.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CultureSetting extends com.belnevo.sfxnet.internal.CloneableBase
  implements Serializable
{
  private CultureInfo culture = (CultureInfo) null;
  private static final long serialVersionUID = 155033536L;

  public CultureSetting()
  {
    initialize();
  }

  /**
   * Returns true when no culture is set, because it tests the field for equality with null.
   */
  public com.belnevo.sfxnet.System.Boolean hasCulture()
  {
    return CultureInfo.isEqual(this.culture, null);
  }

  /**
   * Priority order is the own culture, then the host's culture when a host is passed, then the
   * current culture; a null host is allowed.
   */
  public CultureInfo resolveCulture(ChartHost2 paramChartHost2)
  {
    if (CultureInfo.isNotEqual(this.culture, null).mValue) {
      return this.culture;
    }
    if (com.belnevo.sfxnet.System.Object.isNotEqual(paramChartHost2, null).mValue) {
      return paramChartHost2.getCulture();
    }
    return CultureInfo.getCurrentCulture();
  }

  public void setCulture(CultureInfo paramCultureInfo)
  {
    this.culture = paramCultureInfo;
  }

  /** loadCulture on a PersistenceContext store (the chart's), under the name the chart calls it by. */
  public void persist(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Boolean saving, PersistenceContext store) { PersistenceContext.StringProperty p = new PersistenceContext.StringProperty(name, CultureInfo.isNotEqual(this.culture, null).mValue ? this.culture.getName() : null); store.exchange(p).copy(); if (com.belnevo.sfxnet.System.Boolean.not(saving).mValue) this.culture = com.belnevo.sfxnet.System.String.isNotEqual(p.value, null).mValue ? new CultureInfo(p.value) : (CultureInfo) null; }

  /**
   * The boolean is a saving flag. The current culture name, or null, is offered to the host. Only
   * when the flag is false is the field replaced from the entry's text, and a null text clears it.
   */
  public void loadCulture(com.belnevo.sfxnet.System.String paramString, com.belnevo.sfxnet.System.Boolean paramBoolean, PersistenceHost paramPersistenceHost)
  {
    com.belnevo.sfxnet.System.String localString = (CultureInfo.isNotEqual(this.culture, null).mValue) ? this.culture
            .getName() : null;
    PersistenceHost.TextEntry localTextEntry = new PersistenceHost.TextEntry(paramString, localString);
    paramPersistenceHost.tryWriteText(localTextEntry).copy();
    // Reuses the name parameter to hold whatever text the host left in the entry.
    paramString = localTextEntry.text;
    if (com.belnevo.sfxnet.System.Boolean.not(paramBoolean).mValue)
    {
      if (com.belnevo.sfxnet.System.String.isNotEqual(paramString, null).mValue)
        this.culture = new CultureInfo(paramString);
      else
        this.culture = ((CultureInfo) null);
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object paramObject)
  {
    super.assign((CultureSetting)paramObject);
    // Shares the CultureInfo reference with the source rather than creating a new culture.
    this.culture = ((CultureSetting)paramObject).culture;
    return this;
  }

  public CultureSetting assignFrom(CultureSetting paramCultureSetting)
  {
    return (CultureSetting)assign(paramCultureSetting);
  }

  public CultureSetting copyCulture()
  {
    return (CultureSetting)duplicate();
  }

  public static CultureSetting[] createArray(Int32 paramInt32)
  {
    // A negative count fails at Java array creation, and zero returns an empty array; every slot
    // gets its own new instance.
    CultureSetting[] arrayOfCultureSetting = new CultureSetting[paramInt32.mValue];
    Int32 localInt32 = new Int32(0);
    while (Int32.lessThan(localInt32, paramInt32).mValue) {
      arrayOfCultureSetting[localInt32.mValue] = new CultureSetting();
      Int32.increment(localInt32);
    }
    return arrayOfCultureSetting;
  }

  protected com.belnevo.sfxnet.System.Boolean equalsCulture(com.belnevo.sfxnet.System.Object paramObject)
  {
    if (com.belnevo.sfxnet.System.Object.isEqual(paramObject, null).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(paramObject instanceof CultureSetting)).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    // Two unset cultures count as equal. An unset culture against a set one counts as different,
    // and so do two cultures that netEquals rejects.
    if (CultureInfo.isEqual(this.culture, null).mValue ? CultureInfo.isNotEqual(((CultureSetting)paramObject).culture, null).mValue : com.belnevo.sfxnet.System.Boolean.not(this.culture.netEquals(((CultureSetting)paramObject).culture)).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  protected Int32 computeHashCode()
  {
    // Starts at 0, so every setting without a culture hashes to 0, which matches equalsCulture
    // treating all such settings as equal.
    Int32 localInt32 = new Int32(0);
    if (CultureInfo.isNotEqual(this.culture, null).mValue)
      Int32.combine(localInt32, this.culture.getHashCodeValue());
    return localInt32;
  }

  public void initialize()
  {
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // A leading 0 byte precedes the culture. readObject reads and discards that byte first, so
    // both methods must keep the same order.
    int i = 0;
    paramObjectOutputStream.write(i);
    paramObjectOutputStream.writeObject(this.culture);
  }

  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    paramObjectInputStream.readByte();
    this.culture = ((CultureInfo)paramObjectInputStream.readObject());
  }

  /**
   * Routes through copyCulture, which relies on the base class's duplicate.
   */
  public com.belnevo.sfxnet.internal.CloneableBase clone()
  {
    return copyCulture();
  }
}
