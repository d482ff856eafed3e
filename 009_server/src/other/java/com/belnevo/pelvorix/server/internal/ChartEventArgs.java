/*
 * Event arguments carrying no data of their own; the type only adds a lookup that returns the
 * PelvoRix_WebForms assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ChartEventArgs
  extends EventArgs
{
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
