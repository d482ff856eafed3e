/*
 * Declares an item whose text can be read and written, and an attach method that links the item to
 * an ILabelAwareCollection, whose setLabel works by index.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ILabelAwareCollectionItem {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    String getText();

    void setText(String value);

    void attach(ILabelAwareCollection label);
}
