/*
 * Callback that receives a status report as an integer code and a message; AsObject supplies the
 * assembly the type belongs to.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface StatusReporter {
    void report(int code, String message);

    public static class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms();
        }
    }
}
