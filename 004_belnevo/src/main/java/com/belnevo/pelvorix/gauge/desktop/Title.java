/*
 * Exposes a native title object through a Java API. The inherited nativeObject holds an internal
 * Title, and each accessor casts it to that type and converts values across the boundary with the
 * sfxnet fromJava and toJava helpers for strings, colors and bytes. Each public constructor builds
 * the native object first and hands it to the wrapping constructor. The nested Resolver maps
 * between wrapper and native form in both directions and registers that type pair when the class
 * is initialized. Serialization stores only the native object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ColorTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.NativeWrapper;
import com.belnevo.pelvorix.gauge.desktop.internal.TextTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.TipTarget;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Title extends NativeWrapper implements TipTarget, TextTarget, ColorTarget, Serializable
{
  private static final long serialVersionUID = 784087327L;

  public Title()
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.Title());
  }

  public Title(String text)
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.Title(com.belnevo.sfxnet.System.String.fromJava(text)));
  }

  public Title(String text, Color color)
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.Title(com.belnevo.sfxnet.System.String.fromJava(text),
                                                                 com.belnevo.sfxnet.System.Drawing.Color.fromJava(color)));
  }

  public String getToolTip()
  {
    // The tool tip maps to the native raw text; getDisplayedToolTip reads the native formatted
    // text instead.
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).getRawText());
  }

  public void setToolTip(String value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).setRawText(com.belnevo.sfxnet.System.String.fromJava(value));
  }

  public String getDisplayedToolTip()
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).getFormattedText());
  }

  public String getText()
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).getText());
  }

  public void setText(String value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).setText(com.belnevo.sfxnet.System.String.fromJava(value));
  }

  public String getDisplayedText()
  {
    // Reads the native label text, which is a separate native property from the text used by
    // getText and setText.
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).getLabelText());
  }

  public GaugeFont getGaugeFont()
  {
    // The native font is wrapped through GaugeFont.Resolver, and setGaugeFont unwraps its argument
    // the same way before passing it on.
    return (GaugeFont)GaugeFont.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).getFont());
  }

  public void setGaugeFont(GaugeFont value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).setFont((com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)GaugeFont.Resolver.getNETObject(value));
  }

  public Color getColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).getColor());
  }

  public void setColor(Color value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }

  public short getAlphaTransparency()
  {
    // The native color byte is widened to a Java short through the sfxnet Byte conversion.
    return com.belnevo.sfxnet.System.Byte.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).getColorByte());
  }

  public Color getAppliedColor()
  {
    // Reads the native display color, a separate property from the one getColor and setColor use.
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).getDisplayColor());
  }

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).toNetString());
  }

  public Title(com.belnevo.pelvorix.gauge.desktop.internal.Title nativeObject)
  {
    // Used by the public constructors and by Resolver.getAPIObject to wrap an existing native
    // title.
    super(nativeObject);
  }

  public boolean equals(Object obj)
  {
    // Null or any non-Title gives false; otherwise the native netEquals on the two wrapped objects
    // decides, so distinct wrappers around equal native titles compare equal.
    Title source = obj instanceof Title ? (Title)obj : (Title)null;
    if(source == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject).netEquals(source.nativeObject));
  }



  ///////////////////////////////////////////
  // Resolver
  ///////////////////////////////////////////

  static
  {
    // Registers the wrapper to native type pair with TypeRegistry once, when the class is
    // initialized.
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      com.belnevo.sfxnet.internal.TypeRegistry.register(Title.class, com.belnevo.pelvorix.gauge.desktop.internal.Title.class);
    }

    public static Object getNETObject(Object source)
    {
      // null maps to null, a Title to its native object, and any other type throws
      // IllegalArgumentException.
      if(source == null)
      {
        return null;
      }
      if(source instanceof Title)
      {
        return ((Title)source).nativeObject;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object source)
    { 
      if(source == null)
      {
        return null;
      }
      if(source instanceof com.belnevo.pelvorix.gauge.desktop.internal.Title)
      {
        // A new wrapper is made on every call, so repeated conversions of one native title give
        // distinct Title objects.
        Title target = new Title((com.belnevo.pelvorix.gauge.desktop.internal.Title)source);
        
        return target;
      }
      
      throw new IllegalArgumentException();
    }

  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the native title is written, so it must itself be serializable or writeObject throws
    // NotSerializableException.
    out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Title)nativeObject);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.Title)in.readObject();
  }
}
