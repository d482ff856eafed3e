/*
 * Gives the interface a nested static accessor that returns a new PelvoRix_WinForms instance as
 * its Assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface AssemblyHolder
{
    public class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms();
        }
    }
}
