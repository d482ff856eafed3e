/*
 * Declares the mouse callbacks a component implements: button down, button up and movement, each
 * given a MouseEventArgs and answering with a Boolean, with AsObject supplying the assembly lookup
 * alongside.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MouseEventArgs;

public abstract interface IMouseX
{
  public abstract com.belnevo.sfxnet.System.Boolean MouseDown(MouseEventArgs args);
  
  public abstract com.belnevo.sfxnet.System.Boolean MouseUp(MouseEventArgs args);
  
  public abstract com.belnevo.sfxnet.System.Boolean MouseMove(MouseEventArgs args);
  
  public static class AsObject
  {
    /**
     * Builds a new PelvoRix_WinForms on every call.
     */
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms();
    }
  }
}
