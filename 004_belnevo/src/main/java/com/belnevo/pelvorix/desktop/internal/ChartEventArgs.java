/*
 * An event-argument type that adds nothing to its base except a static accessor returning a new
 * assembly object on each call.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ChartEventArgs extends EventArgs {
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
}
