/*
 * Generic menu container that fills in both abstract hooks: the default form is created for the
 * type argument through the shared FormLocator, and onInit does nothing.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.data.FormLocator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GenericTypes;

public abstract class MenuContainer_1<T extends DropDownMenuForm> extends MenuContainer {
   protected MenuContainer_1() {
   }

   // Creates a form of the type given as this container's type argument.
   @Override
   public void addDefaultForm() {
      DropDownMenuForm form = (DropDownMenuForm)FormLocator.getInstance().createInstance(GenericTypes.typeArgumentOf(this));
      // Goes into the inherited lazily created collection, so prepareMenu then finds one form.
      super.getMenuForms().add(form);
   }

   @Override
   public void onInit() {
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }
}
