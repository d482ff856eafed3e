/*
 * Menu container whose default form is a PivotingForm, built through the generic base; it adds
 * nothing but GetAssembly.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PivotingContainer extends MenuContainer_1<PivotingForm> {
   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }
}
