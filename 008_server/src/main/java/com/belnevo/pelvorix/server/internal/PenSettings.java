/*
 * Captures a pen's colour and width, scaled by a layout source, together with an active flag that
 * says whether a pen was loaded. load fills the fields and marks the settings active. clear, or
 * loading a null pen, marks them inactive without touching colour or width, and isUnset reports
 * the inverse of that flag.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

public final class PenSettings extends com.belnevo.sfxnet.System.Object
{

  public com.belnevo.sfxnet.System.Drawing.Color color;
  public float width;
  public boolean active;

  public PenSettings()
  {
    color = new com.belnevo.sfxnet.System.Drawing.Color();
    width = 0.0f;
    active = false;
    active = false;
  }

  public PenSettings(com.belnevo.sfxnet.internal.Pen pen, LayoutSource source)
  {
    color = new com.belnevo.sfxnet.System.Drawing.Color();
    width = 0.0f;
    active = false;
    // A null pen here leaves the default colour and a width of 0, with the settings inactive.
    load(pen, source);
  }

  public com.belnevo.sfxnet.System.Drawing.Color getColor()
  {
    return color;
  }

  public boolean isUnset()
  {
    return !active;
  }

  public float getWidth()
  {
    return width;
  }

  public void load(com.belnevo.sfxnet.internal.Pen pen, LayoutSource source)
  {
    if(pen == null)
    {
      active = false;
      return;
    }
    active = true;
    try
    {
      // The colour is copied into the existing colour object, and the width is multiplied by the
      // source scale, so width 2 with scale 1.5 becomes 3; a null source keeps the pen width.
      color.assign(pen.getColor());
      width = pen.getWidth();
      if(source != null)
        width *= source.getScale();
    }
    catch(com.belnevo.sfxnet.internal.GraphicsException exception)
    {
      // fall back to a default one pixel pen
      color.assign(Color.defaultColor());
      width = 1.0f;
    }
  }

  public void clear()
  {
    active = false;
  }

  @Override
  public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super.assignFrom((com.belnevo.pelvorix.server.internal.PenSettings)obj);
    // The colour is written into this object's own colour through assign, so the two settings do
    // not share one colour object.
    color.assign(((com.belnevo.pelvorix.server.internal.PenSettings)obj).color);
    width = ((com.belnevo.pelvorix.server.internal.PenSettings)obj).width;
    active = ((com.belnevo.pelvorix.server.internal.PenSettings)obj).active;
    return this;
  }

  @Override
  public void reinitialize()
  {
    super.reinitialize();
    resetColor();
  }

  public void resetColor()
  {
    color = new com.belnevo.sfxnet.System.Drawing.Color();
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return(com.belnevo.sfxnet.System.Reflection.Assembly) new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
  }

}
