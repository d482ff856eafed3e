package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartBounds;

/**
 * Annotation with rectangle shape
 * 
 * @see AnnotationObject
 */
public final class AnnotationRectangle extends AnnotationObject
{
	/**
	 * Paints an annotation
	 * 
	 * @param drawing the drawing surface
	 */
	@Override
    protected void paint(Canvas drawing, boolean check, ChartBounds clientRect)
	{
		// Maps a copy of the incoming bounds, so the caller's rectangle stays untouched while the
		// mapped one is painted.
		clientRect = mapBounds(clientRect.copy()).copy();
		drawing.fillRectangle(fillKey, clientRect.getX(), clientRect.getY(), clientRect.getWidth(), clientRect.getHeight());
		// Drawn after the fill so the border sits on top of it.
		drawing.drawRectangle(borderKey, clientRect.getX(), clientRect.getY(), clientRect.getWidth(), clientRect.getHeight());
	}	
	
	/**
	 * Retrieves the assembly object that represents a containing assembly.
	 * 
	 * @return the assembly object that represents a containing assembly.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation();
	}

}
