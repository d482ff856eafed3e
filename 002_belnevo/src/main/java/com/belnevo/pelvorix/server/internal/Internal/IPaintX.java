package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * PaintBackground takes index before value, while PaintBefore and PaintAfter take value before
 * index. Since all are ints, a swapped order compiles silently, so implementations must follow
 * each declared order. Every hook returns a boolean, and forHitTest tells whether the pass is for
 * hit testing.
 */
public interface IPaintX 
{   	
	  /* Interface hooks */											
	    public static class AsObject /* IPaintX.AsObject */
	    {
		    /**
		     * A new PelvoRix_WebForms_8 is returned on each call.
		     */
		    public static Assembly GetAssembly()
		    {
		    	return new PelvoRix_WebForms_8();
		    }
		}; /*  IPaintX.AsObject */
		 
	  /* Interface methods */

	  /* IPaintX.Paint_After */
	  /**
	   * Paint hook called after drawing.
	   * @param graphics The drawing surface.
	   * @param layoutBounds The layout bounds.
	   * @param forHitTest Whether painting is done for hit testing.
	   * @param value A value.
	   * @param index An index.
	  */
	  boolean PaintAfter ( /* in   */  IGraphicsEx	graphics, /* in */  Rectangle      layoutBounds, /* in */  boolean            forHitTest, 
			  /* in */ int				value,  /* in */ int				index);

	  /* IPaintX.Paint_Background */
	  /**
	   * Paint hook called for the background.
	   * @param graphics The drawing surface.
	   * @param layoutBounds The layout bounds.
	   * @param forHitTest Whether painting is done for hit testing.
	   * @param index An index.
	   * @param value A value.
	  */
	  boolean PaintBackground ( /* in   */  IGraphicsEx	graphics, /* in */  Rectangle      layoutBounds, /* in */  boolean            forHitTest, 
			  /* in */ int				index,  /* in */ int				value);

	  /* IPaintX.Paint_Before */
	  /**
	   * Paint hook called before drawing.
	   * @param graphics The drawing surface.
	   * @param layoutBounds The layout bounds.
	   * @param forHitTest Whether painting is done for hit testing.
	   * @param value A value.
	   * @param index An index.
	  */
	  boolean PaintBefore ( /* in   */  IGraphicsEx	graphics, /* in */  Rectangle      layoutBounds, /* in */  boolean            forHitTest, 
			  /* in */ int				value,  /* in */ int				index);

	  /* IPaintX.Paint_Recalc */
	  /**
	   * Paint hook called on recalculation.
	   * @param graphics The drawing surface.
	   * @param layoutBounds The layout bounds.
	   * @param forHitTest Whether painting is done for hit testing.
	  */
	  boolean PaintRecalc ( /* in   */  IGraphicsEx	graphics, /* in */  Rectangle      layoutBounds, /* in */  boolean            forHitTest);
}
