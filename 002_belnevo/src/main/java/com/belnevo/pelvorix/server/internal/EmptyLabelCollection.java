/*
 * Stands in as a label collection that holds nothing: it reports zero labels and zero height,
 * ignores writes and layout, and measures to an empty size, with one shared instance handed out by
 * getInstance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class EmptyLabelCollection extends com.belnevo.sfxnet.System.Object
  implements ILabelCollection
{
  private static ILabelCollection instance = null;

  public int getCount()
  {
    return 0;
  }

  public int getLabelHeight()
  {
    return 0;
  }

  public boolean isLabelVisible()
  {
    return true;
  }

  public String getLabelText(int paramInt)
  {
    return "";
  }

  public void setLabelText(int paramInt, String paramString)
  {
  }

  public void layoutLabels()
  {
  }

  public Size measureLabels(ILabelCollection.LabelMeasureArgs paramLabelMeasureArgs)
  {
    // Tells the caller not to clip text, since there is none to fit.
    paramLabelMeasureArgs.clipText = false;
    return Size.Empty;
  }

  public static ILabelCollection getInstance()
  {
    // Created on the first call and reused afterwards, so callers get the same object.
    if (instance == null)
      instance = new EmptyLabelCollection();
    return instance;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
