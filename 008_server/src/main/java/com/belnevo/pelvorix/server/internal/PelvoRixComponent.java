/*
 * Ties ComponentBase to this package by reporting the PelvoRix_WebForms assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ComponentBase;

public final class PelvoRixComponent extends ComponentBase
{
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
