package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.AdornmentEventArgs;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * IFrameAmbient already extends IDisplayAmbient and IStringAmbient. Listing them again adds no
 * members, and removing them from this list changes nothing.
 */
public interface IFrameClient extends IDisplayAmbient, IFrameAmbient, IStringAmbient  
{
	  /* Interface hooks */										
	    public static class AsObject /* IFrameClient.AsObject */
	    {
			/**
			 * Each call builds its own PelvoRix_WebForms_8, so results are never the same object.
			 */
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}
		}; /*  IFrameClient.AsObject */

	  /* Interface methods */

	  /* IFrameClient.DrawClientItem */
	  /**
	   * Draws a client item.
	   * @param args An AdornmentEventArgs object.
	   * @param drawMode The draw mode.
	  */
	  void drawClientItem (/* in */ AdornmentEventArgs args, /* in */ int drawMode);

	   /* IFrameClient.AttachClient */
	   /**
	    * Attaches a client to the Frame.
	    * @param adornmentState An AdornmentState object that describes the adornment.
	   */
	   void attachClient (/* in */ AdornmentState adornmentState);

	   /* IFrameClient.DrawClientArea */
	   /**
	    * Draws the Frame client area.
	    * @param drawMode The draw mode.
	    * @param graphics The drawing surface.
	    * @param layoutBounds The layout bounds.
	   */
   void drawClientArea (/* in */ int drawMode, /* in */ IGraphicsEx graphics, /* in */ Rectangle layoutBounds);
}
