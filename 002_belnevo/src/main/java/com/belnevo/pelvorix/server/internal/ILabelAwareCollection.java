/*
 * Declares setLabel, which assigns a text value to the entry at an integer index; items link to
 * this type through ILabelAwareCollectionItem.attach.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ILabelAwareCollection {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    void setLabel(int index, String value);
}
