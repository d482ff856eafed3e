/*
 * Menu container typed to BackgroundColorForm; it adds only a static GetAssembly that returns a
 * new PelvoRix_WebForms_8 on each call.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BackgroundColorCtrl
        extends MenuContainer_1<BackgroundColorForm> {

    public static Assembly GetAssembly() {
        Assembly aopResult;
        {
           aopResult = new PelvoRix_WebForms_8();
        }
        return aopResult;
    }
}
