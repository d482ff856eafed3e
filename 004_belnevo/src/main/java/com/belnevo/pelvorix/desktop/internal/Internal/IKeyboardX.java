/*
 * Declares the keyboard callbacks a component implements: key down, key up and a focus change,
 * each given its event argument or focus flag and answering with a Boolean, with AsObject giving
 * the assembly lookup alongside.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.KeyEventArgs;

public abstract interface IKeyboardX
{
  public abstract com.belnevo.sfxnet.System.Boolean KeyDown(KeyEventArgs args);
  
  public abstract com.belnevo.sfxnet.System.Boolean KeyUp(KeyEventArgs args);
  
  public abstract com.belnevo.sfxnet.System.Boolean SetFocus(com.belnevo.sfxnet.System.Boolean focused);
  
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
