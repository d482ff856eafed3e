/*
 * Declares a single no-argument refresh operation for implementers, plus an AsObject helper that
 * returns the assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IConditionContainer {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    void refresh();

}
