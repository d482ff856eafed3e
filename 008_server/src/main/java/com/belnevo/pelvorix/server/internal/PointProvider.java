/*
 * Declares a single lookup that returns an IIndexedValue for a pair of integer indices; the nested
 * AsObject class supplies the interface's assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * A provider of indexed values.
 */
public interface PointProvider {

    IIndexedValue getPoint(int index1, int index2);

    public static class AsObject {
        public static Assembly GetAssembly() { return new PelvoRix_WebForms_Base(); }
    }
}
