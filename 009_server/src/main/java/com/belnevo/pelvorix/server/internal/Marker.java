/*
 * Declares no methods of its own; its nested AsObject class supplies GetAssembly, which returns a
 * new PelvoRix_WebForms_Base instance on each call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Marker
{
    public class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        }
    }
}
