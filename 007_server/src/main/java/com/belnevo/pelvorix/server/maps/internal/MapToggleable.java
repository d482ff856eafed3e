/*
 * Declares get/set pairs for visible and selected, a reset, and a setter for a changed flag. The
 * nested AsObject class only returns the maps assembly.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface MapToggleable {
   Boolean isVisible();

   void setVisible(
      Boolean value);

   Boolean isSelected();

   void setSelected(
      Boolean value);

   void reset();

   void setChanged(
      Boolean value);

   static class AsObject {
      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_Maps();
      }
   }
}
