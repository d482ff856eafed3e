package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ElementItem;

/**
 * Per-element checks for selecting, moving and visibility.
 */
public interface ChartExtension
{
    boolean isSelectable(ElementItem value);
    boolean isMovable(ElementItem value);
    boolean isVisibleTo(ElementItem value);
    public static class AsObject {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms();
        }
    }
}
