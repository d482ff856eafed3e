/*
 * Carries a single map element as event data and answers name, label and tooltip requests by
 * delegating each to that element.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public class MapElementEventArgs extends EventArgs {
   /**
    * getRawName and isEqualTo only forward to the inherited toNetString and netEquals.
    */
   public com.belnevo.sfxnet.System.String getRawName() { return toNetString(); }
   public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
   private MapElement2 element;

   /**
    * The element is not checked for null here, so a null element makes each getter throw
    * NullPointerException.
    */
   public MapElementEventArgs(
      MapElement2 element) {
      this.element = null;

      this.element = element;
   }

   public String getTooltip() {
      return this.element.getTooltip();
   }

   public String getName() {
      return this.element.getName();
   }

   public String getLabel() {
      return this.element.getLabel();
   }

   @Override
   public Object copyFrom(
      Object source) {
      super.copyFrom((MapElementEventArgs) source);

      // The element reference is shared with the source, not duplicated.
      this.element = ((MapElementEventArgs) source).element;

      return this;
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Maps();
   }
}
