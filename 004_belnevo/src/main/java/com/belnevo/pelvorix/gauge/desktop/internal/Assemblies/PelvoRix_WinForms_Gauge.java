package com.belnevo.pelvorix.gauge.desktop.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * The PelvoRix.WinForms.Gauge assembly.
 */
public class PelvoRix_WinForms_Gauge extends Assembly {
    
    /**
     * Initializes a new instance of the PelvoRix_WinForms_Gauge class.
     */
    public PelvoRix_WinForms_Gauge() {
        // Both strings are fixed here; every GetAssembly in this package returns a new instance
        // built by this constructor.
        this.fullName = "PelvoRix.WinForms.Gauge, Version=2.0.3596.17478, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
        this.fileVersion = "2.0.0.0";
    }
}
