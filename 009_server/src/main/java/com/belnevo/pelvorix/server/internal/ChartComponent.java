/*
 * Adds nothing to ChartMarker except an AsObject helper, whose GetAssembly builds a new
 * PelvoRix_WebForms on every call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartComponent extends ChartMarker
{
    public static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return (Assembly)new PelvoRix_WebForms();
        }
    }
}
