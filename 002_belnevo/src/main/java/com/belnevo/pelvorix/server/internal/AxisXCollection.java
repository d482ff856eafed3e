package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Represents an X-axis collection
 * 
 */
public final class AxisXCollection extends AxisCollection {

    /**
     * createAxis routes here, so every axis this collection creates is an AxisX.
     */
    protected AxisX createAxisX(boolean xy) {
        return new AxisX(xy);
    }

    // The typed indexer under the name the version-7 callers (internal Chart, the API wrapper) use.
    public AxisX getItemAxisX(int index) { return (AxisX) getItem(index); }
    
    /**
     * Resets all X-axis data bindings.
     * 
     */
    public void resetBindings() {
        // Every item is cast to AxisX and its bindings reset; an item of any other type throws
        // ClassCastException.
        IEnumerator enumerator = IEnumerator.fromEnumerator(super.getItems().getEnumerator());
        while (enumerator.MoveNext()) {
            ((AxisX) enumerator.getCurrent()).resetBindings();
        }
    }
    
    public AxisXCollection(IAmbient ambient) {
        super(ambient);
    }

    public static Assembly GetAssembly() {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
    }

    @Override
    protected Axis createAxis(boolean xy) {
        return createAxisX(xy);
    }

}
