package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Visibility is a separate flag. Nothing here says whether drawOverlay checks it, so callers may
 * need to check it themselves.
 */
public interface IOverlayItem 
{
	  /* Interface hooks */										
	    public static class AsObject /* IOverlayItem.AsObject */
	    {
		    /**
		     * Each call returns a distinct PelvoRix_WebForms_8.
		     */
		    public static Assembly GetAssembly()
		    {
		    	return new PelvoRix_WebForms_8();
		    }
		}; /*  IOverlayItem.AsObject */

	  /* Interface properties */

	  /* IOverlayItem.OverlayVisible */

	  /**
	   * Indicates whether the overlay item is shown.
	   * @return TRUE if the overlay item is shown; otherwise, FALSE.
	   */
	 boolean isOverlayVisible();

	  /**
	   * Sets a value indicating whether the overlay item is shown
	   * @param value TRUE if the overlay item is shown; otherwise, FALSE.
	   */
	 void setOverlayVisible(boolean value);

	  /* Interface methods */

	  /* IOverlayItem.DrawOverlay */
	  /**
	   * Draws the overlay item.
	   * @param graphics The graphic surface for the overlay item.
	  */
	  void drawOverlay (/* in */ IGraphicsEx graphics);
}
