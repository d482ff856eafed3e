/*
 * Declares border drawing on a plain Graphics rather than an IGraphicsEx. It paints a corner at a
 * Point by an int type and an edge in a Rectangle by an int position, and it measures the Size
 * needed for a given position.
 */
package com.belnevo.pelvorix.server.internal.Adornments.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IBorderPainter
{
    void paintCorner(Graphics g, Point location, int type);

    void paintEdge(Graphics g, Rectangle bounds, int pos);

    Size measureBorder(int pos);

    public static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }
    }
}
