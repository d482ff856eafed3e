/*
 * Declares the calls an owner of adornments offers back to them: drawing and laying out items,
 * reading a color at a position, updating two state flags, marking itself dirty for a full or
 * partial repaint, refreshing, removing an item by index and setting its back color.
 * IAdornment.setHost connects an adornment to one of these.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IAdornmentHost
{
    public void drawItem(IGraphicsEx g, int index, Rectangle bounds);
    public Color colorAt(int pos);
    public void updateState(boolean state, boolean state2);
    public void layoutItem(AdornmentSettings adornment, Rectangle rect, int order);
    public void setDirty(boolean fullRepaint);
    public void refresh();
    public void removeItem(int index);
    public void setBackColor(Color color);

    public static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }
    }
}
