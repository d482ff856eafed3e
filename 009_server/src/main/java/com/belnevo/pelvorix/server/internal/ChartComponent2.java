/*
 * Declares a final ComponentBase subclass whose static GetAssembly returns a new PelvoRix_WebForms
 * assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ComponentBase;

public final class ChartComponent2 extends ComponentBase
{
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
