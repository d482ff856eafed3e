/*
 * Declares a forward-moving row source: change handlers, the current source object, a position and
 * flags, a row count, the property descriptors that describe each row, and moveNext to step.
 * DataViewAdapter implements it over an Enumerable.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface DataViewSource
extends IMarker
{
    void addDataChanged(MethodWrapper handler);
    void removeDataChanged(MethodWrapper handler);
    com.belnevo.sfxnet.System.Object getSource();
    int getPosition();
    void setPosition(int value);
    int getFlags();
    // IList
    int getCount();
    // ITypedEnumerator
    PropertyDescriptorCollection getDescriptors();
    boolean moveNext();
    public static class AsObject {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms();
        }
    }
}
