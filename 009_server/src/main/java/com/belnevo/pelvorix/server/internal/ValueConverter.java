/*
 * Declares one conversion from a framework Object to a ChartElement3; AsObject.GetAssembly returns
 * a new PelvoRix_WebForms_Base on each call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ValueConverter {
    public ChartElement3 convert(com.belnevo.sfxnet.System.Object Wrk_Value);
    public class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        }
    }
}
