/*
 * Declares a layoutable source of adornment resources: style streams and images looked up by name,
 * a text state with a line count, current text, a presence check and reset, and label formatting
 * from scale and column keys with a digit count.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.ResourceStream;

public interface AdornmentResources
extends Layoutable
{
    ResourceStream getStyle(String name);
    Image getImage(String name);
    int getLineCount();
    String getCurrentText();
    boolean hasText(String name);
    void reset();

    String formatLabel(String ScaleKey, String ColumnKey, String data, int digits);

    AdornmentResources withText(String label);

    public static class AsObject {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments();
        }
    }
}
