/*
 * Binds the generic menu container to LegendBoxForm and reports the same WebForms assembly as the
 * form and logic classes.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Server-side GUI: Legend box popup menu.
 */
public class LegendBoxCtrl extends MenuContainer_1<LegendBoxForm> {
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
