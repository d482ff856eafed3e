package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Carries no members; its only content reports PelvoRix_WebForms_Base as its assembly.
 */
public interface ChartElement2 {

    public static class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        }
    }
}
