/*
 * Extends IBorderAdornment with two drawing calls on an IGraphicsEx that take AdornmentSettings
 * and bounds: paintBorder, and paintBorderSide, which also takes an int position.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Adornments.IBorderAdornment;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IBorderAdornmentPainter extends IBorderAdornment
{
    void paintBorder(IGraphicsEx g, AdornmentSettings state, Rectangle bounds);

    void paintBorderSide(IGraphicsEx g, int pos, AdornmentSettings state, Rectangle bounds);

    public static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }
    }
}
