/*
 * Contract for turning any framework Object into a ChartElement3; the nested AsObject only
 * supplies GetAssembly, which returns PelvoRix_WebForms_Base.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ValueFactory {

    ChartElement3 convert(com.belnevo.sfxnet.System.Object source);


    class AsObject {

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_Base();
        }

    }

}
