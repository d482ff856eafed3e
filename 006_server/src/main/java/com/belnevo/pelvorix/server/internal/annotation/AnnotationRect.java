/*
 * Draws a rectangle annotation by normalizing the given bounds through the base class and passing
 * them, with the fill brush and pen, to a single drawRectangle call.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;

/**
 * Rectangle annotation with no properties of its own: it fills and outlines its normalized bounds.
 */
public final class AnnotationRect extends AnnotationBase
{
    @Override
    protected String getTypeLabel() {
        // The label is the plain class name as a fixed string.
        return "AnnotationRect";
    }    
	
	@Override
	protected void paint(IGraphicsEx g, Brush fill, Pen stroke, boolean dragging, Rectangle bounds) {
        // Drawing uses the normalized copy, not the raw bounds passed in.
        Rectangle bounds2 = (super.normalize(bounds.toRectangle()).toRectangle());
        g.drawRectangle(fill, stroke, bounds2.getX(), bounds2.getY(), bounds2.getWidth(), bounds2.getHeight());
    }

    /**
     * Each call builds a new assembly instance.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Annotation_8();
    }
}
