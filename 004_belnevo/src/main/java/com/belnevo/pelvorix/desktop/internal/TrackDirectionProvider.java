/*
 * Extends HitTestable with a query for the track direction at a point x and y, and with two
 * methods taking x and y, setPosition and adjustPosition.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.pelvorix.desktop.internal.Internal.UITrackDirection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface TrackDirectionProvider extends HitTestable
{

  public abstract UITrackDirection.Underlying getTrackDirection(Int32 x, Int32 y);

  public abstract void setPosition(Int32 x, Int32 y);

  public abstract void adjustPosition(Int32 x, Int32 y);

  public static class AsObject
  {
    /**
     * Reports PelvoRix_WinForms_Base rather than PelvoRix_WinForms.
     */
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms_Base();
    }
  }
}
