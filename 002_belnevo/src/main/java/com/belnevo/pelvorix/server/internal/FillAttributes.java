package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The fill part (attribute code 44) of a point's attributes; its settings are stored as keyed
 * values in the owning PointAttributes.
 */
public final class FillAttributes extends com.belnevo.sfxnet.System.Object {
    private PointAttributes pointAttributes = null;

    public FillAttributes(PointAttributes pointAttributes) {
        super();
        this.pointAttributes = pointAttributes;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
