/*
 * Declares mouse hit tests for an element, a point and a label, a drag lifecycle of begin, end and
 * cancel, and refresh, with AsObject returning a new assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MouseEventArgs;

public interface ElementSelector
{
    boolean isOverElement(MouseEventArgs value);
    boolean isOverPoint(MouseEventArgs value);
    boolean isOverLabel(MouseEventArgs value);
    void beginDrag();
    void endDrag();
    void cancelDrag();
    void refresh();
    public static class AsObject {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms();
        }
    }
}
