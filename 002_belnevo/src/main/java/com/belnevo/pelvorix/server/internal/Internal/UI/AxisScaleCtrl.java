/*
 * Menu container typed to AxisScaleForm; it adds only a static GetAssembly that returns a new
 * PelvoRix_WebForms_8 on each call.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisScaleCtrl
        extends MenuContainer_1<AxisScaleForm> {

    public static Assembly GetAssembly() {
        Assembly aopResult;
        {
           aopResult = new PelvoRix_WebForms_8();
        }
        return aopResult;
    }
}
