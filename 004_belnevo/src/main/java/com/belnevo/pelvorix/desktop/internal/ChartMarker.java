/*
 * Marker interface with no methods; its nested AsObject only names the PelvoRix_WinForms assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartMarker
{
    class AsObject { public static Assembly GetAssembly() { return new PelvoRix_WinForms();}}
}
