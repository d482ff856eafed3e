/*
 * Wraps an internal margins object and exposes its left, right, top and bottom values as Java
 * ints, converting through Int32 on each read and write. There is no no-argument constructor, so a
 * Margins only exists around an internal object, usually one handed out by Resolver.getAPIObject.
 * reset, toString and equals defer to the wrapped object; the Resolver maps between the two types
 * and is registered with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Margins implements Serializable
{
  protected com.belnevo.pelvorix.desktop.internal.Margins internalMargins = (com.belnevo.pelvorix.desktop.internal.Margins)null;
  private static final long serialVersionUID = -1237234387L; 
  
  static
  {     
    Resolver.init();
  }
  
  public Margins(com.belnevo.pelvorix.desktop.internal.Margins margins)
  { internalMargins = margins; }
  
  public int getLeft()
  { return Int32.toInt(internalMargins.getLeft()); }

  /**
   * The int is boxed and converted to Int32 before it reaches the wrapped object; the other three
   * setters follow the same path.
   */
  public void setLeft(int value)
  { internalMargins.setLeft(Int32.fromInteger(Integer.valueOf(value))); }

  public int getRight()
  { return Int32.toInt(internalMargins.getRight()); }

  public void setRight(int value)
  { internalMargins.setRight(Int32.fromInteger(Integer.valueOf(value))); }

  public int getTop()
  { return Int32.toInt(internalMargins.getTop()); }

  public void setTop(int value)
  { internalMargins.setTop(Int32.fromInteger(Integer.valueOf(value))); }

  public int getBottom()
  { return Int32.toInt(internalMargins.getBottom()); }

  public void setBottom(int value)
  { internalMargins.setBottom(Int32.fromInteger(Integer.valueOf(value))); }

  public String toString()
  { return com.belnevo.sfxnet.System.String.toJavaString(internalMargins.toNetString()); }
  
  /**
   * Delegates entirely to the wrapped object, so the side values afterwards are whatever its reset
   * assigns.
   */
  public void reset()
  { internalMargins.reset(); }
  
  public boolean equals(Object obj)
  {
    Margins margins = obj instanceof Margins ? (Margins)obj : (Margins)null;

    if (margins == null)
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));

    return com.belnevo.sfxnet.System.Boolean.toBoolean(internalMargins.netEquals(margins.internalMargins));
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Margins.class, com.belnevo.pelvorix.desktop.internal.Margins.class);
    }
  
    public static Object getNETObject(Object value)
    {
      if (value == null) return null;
      if (value instanceof Margins) return ((Margins)value).internalMargins;
      throw new IllegalArgumentException();
    }
  
    public static Object getAPIObject(Object value)
    {
      if (value == null) return null;
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Margins) return new Margins((com.belnevo.pelvorix.desktop.internal.Margins)value);
      throw new IllegalArgumentException();
    }
  
  }
  
  /**
   * Writes just the wrapped margins in place of default field writing, and readObject reads that
   * same single object back.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  { out.writeObject(internalMargins); }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  { internalMargins = (com.belnevo.pelvorix.desktop.internal.Margins)in.readObject(); }
  
}
