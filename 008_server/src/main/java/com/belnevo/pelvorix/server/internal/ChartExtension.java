/*
 * Declares three boolean tests on a mouse event, named for selecting, moving and visibility, plus
 * an AsObject holder whose GetAssembly returns a new assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MouseEventArgs;

public interface ChartExtension
{
    boolean isSelectable(MouseEventArgs value);
    boolean isMovable(MouseEventArgs value);
    boolean isVisibleTo(MouseEventArgs value);
    public static class AsObject {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms();
        }
    }
}
