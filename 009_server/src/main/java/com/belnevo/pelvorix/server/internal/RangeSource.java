/*
 * Declares one lookup that maps a start and an end Int32 to a HitTestable; AsObject.GetAssembly
 * returns a new PelvoRix_WebForms_Base on each call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface RangeSource {
    HitTestable lookupRange(Int32 Wrk_Start, Int32 Wrk_End);
    public class AsObject {
        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        }
    }
}
