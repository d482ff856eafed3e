/*
 * Contract for painting on a Canvas under flags: drawing one chart item inside given bounds,
 * drawing a series at a given point, and returning the text style pattern for an index.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;

public interface ItemPainter {
    
    public void renderItem(Canvas g, Bounds bounds, int flags);
    public void renderSeries(Canvas g, Point standard, int flags);
    public TextBlock getPatternFor(int index);

    /**
     * Gives the interface a GetAssembly. This one names PelvoRix_WebForms_Base, unlike most types
     * in this package.
     */
    static class AsObject {
   
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
        {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base();
        }
    
    }
    
            
}
