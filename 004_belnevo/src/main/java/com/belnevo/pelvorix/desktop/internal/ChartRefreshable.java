/*
 * Interface for objects that can be told to refresh, plus a nested AsObject naming the
 * PelvoRix_WinForms assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartRefreshable
{
    void refresh();

    class AsObject {public static Assembly GetAssembly() { return new PelvoRix_WinForms();}}
}
