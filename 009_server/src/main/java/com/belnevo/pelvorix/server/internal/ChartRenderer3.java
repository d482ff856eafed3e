/*
 * Declares a renderer contract on top of AdornmentBase with drawImage, addEntry and getEntry. It
 * nests HiliteInfo, a plain holder that bundles the values handed to addEntry.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.CommandStates;
import com.belnevo.pelvorix.server.internal.Internal.HiliteFlags;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Bounds;

public interface ChartRenderer3 extends AdornmentBase
{
    public void drawImage(Image imgFlags, Int32 arg1, Int32 color);
    public void addEntry(HiliteInfo renderer);
    public Size getEntry(Int32 i);

    public static class HiliteInfo
    {

        public GraphicsContext series = (GraphicsContext)null;

        public Int32 index = new Int32(0);

        public HiliteFlags.Underlying hiliteFlags = new HiliteFlags.Underlying();

        public CommandStates.Underlying commandStates = new CommandStates.Underlying();

        public Bounds settings = new Bounds();

        public PaintState style = new PaintState();

        /**
         * series, settings and style are stored as the given references. index, hiliteFlags and
         * commandStates are copied into the holder's own value objects, so later changes to the
         * caller's Int32 or flag objects do not reach it.
         */
        public HiliteInfo (GraphicsContext series, Int32 index, HiliteFlags.Underlying hiliteFlags, CommandStates.Underlying commandStates, Bounds settings, PaintState style)
        {
            super();
            this.series = series;
            this.index.assign(index);
            this.hiliteFlags.assign(hiliteFlags);
            this.commandStates.assign(commandStates);
            this.settings = settings;
            this.style = style;
        }

    }

    /**
     * Supplies an assembly descriptor for the interface through a static GetAssembly, which
     * returns a new object on each call.
     */
    public static class AsObject
    {

        public static Assembly GetAssembly ()
        {
            return new PelvoRix_WebForms();
        }

    }
}
