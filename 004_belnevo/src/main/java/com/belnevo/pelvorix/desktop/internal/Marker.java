/*
 * Declares no methods; the nested AsObject only returns a new PelvoRix_WinForms assembly object on
 * each call.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Marker 
{
    public static class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WinForms();
        }
    }
}
