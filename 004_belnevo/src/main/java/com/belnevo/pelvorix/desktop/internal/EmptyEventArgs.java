/*
 * Holds one shared EmptyEventArgs, created in the static initializer and exposed through the
 * public empty field, for events that carry no data.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class EmptyEventArgs extends EventArgs {
  public static EmptyEventArgs empty = (EmptyEventArgs)null;

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms_Annotation();
  }

  static {
    empty = new EmptyEventArgs();
  }

}
