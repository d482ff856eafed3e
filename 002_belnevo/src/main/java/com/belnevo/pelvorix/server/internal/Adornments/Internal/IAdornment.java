/*
 * Declares a disposable decoration that has a color and int flags, is tied to an IAdornmentHost
 * through setHost, and is laid out against bounds, a clip rectangle and an order. It paints in one
 * of two ways: with an explicit color, or with flags, an AdornmentState and AdornmentSettings
 * through paintWithFlags, which returns an int. AdornmentPlacement bundles an adornment with its
 * order and a start and end position, and attachPlacement hands one to the adornment.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;

public interface IAdornment extends Disposable
{
    Color getColor();

    void setColor(Color value);

    int getFlags();

    IAdornmentHost getHost();

    void setHost(IAdornmentHost value);

    void paint(IGraphicsEx g, Rectangle bounds, Color color);

    int paintWithFlags(int flags, IGraphicsEx g, Rectangle bounds, AdornmentState state, AdornmentSettings settings);

    void attachPlacement(AdornmentPlacement placement);

    void layout(int flags, Rectangle bounds, Rectangle clipBounds, int order);


    public static class AdornmentPlacement
    {
        public IAdornment adornment = null;
        public int order = 0;
        public int start = 0;
        public int end = 0;

        /**
         * Stores all four arguments as given, with no checks: a null adornment is kept, and start
         * may be greater than end.
         */
        public AdornmentPlacement(IAdornment adornment, int order, int start, int end)
        {
            this.adornment = adornment;
            this.order = order;
            this.start = start;
            this.end = end;
        }

        public int getStart()
        {
            return start;
        }

        public int getEnd()
        {
            return end;
        }
    }

    public static class AsObject
    {
        /**
         * Builds a new descriptor on every call, so two results are never the same object even
         * though they describe the same library.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }
    }
}
