/*
 * Defines an axis element style contract: ChartBuffer minimum and maximum, settable visibility, a
 * read-only enabled flag and a reset, plus an AsObject helper returning a new PelvoRix_WinForms
 * assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface AxisElementStyle
{
  public abstract ChartBuffer getMinimum();

  public abstract ChartBuffer getMaximum();

  public abstract Boolean isVisible();

  public abstract void setVisible(Boolean visible);

  public abstract Boolean isEnabled();

  public abstract void reset();

  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms();
    }
  }
}
