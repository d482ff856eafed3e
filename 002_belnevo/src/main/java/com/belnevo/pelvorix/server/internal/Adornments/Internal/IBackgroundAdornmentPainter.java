/*
 * Extends IBackgroundAdornment with createBrush, which receives a BackgroundPaintArgs that bundles
 * the target rectangle, an AdornmentState, an AdornmentSettings and a brush, and returns a Brush.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IBackgroundAdornmentPainter extends IBackgroundAdornment
{
    Brush createBrush(BackgroundPaintArgs paintArgs);


    public static class BackgroundPaintArgs
    {
        public Rectangle bounds = new Rectangle();
        public AdornmentState context = new AdornmentState();
        public AdornmentSettings state = new AdornmentSettings();
        public Brush brush = null;

        /**
         * bounds goes through assign into the Rectangle made by the field initializer, while
         * context, state and brush replace their fields by reference. The AdornmentState and
         * AdornmentSettings built at declaration are therefore discarded, and a null argument is
         * stored as null.
         */
        public BackgroundPaintArgs(Rectangle bounds, AdornmentState context, AdornmentSettings state, Brush brush)
        {
            this.bounds.assign(bounds);
            this.context = context;
            this.state = state;
            this.brush = brush;
        }

        public Brush getBrush()
        {
            return brush;
        }
    }

    public static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }
    }
}
