package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Implementations must also supply every member of IDisplayAmbient and IStringAmbient.
 * IFrameClient builds on this interface.
 */
public interface IFrameAmbient extends IDisplayAmbient, IStringAmbient  
{
	  /* Interface hooks */										
	    public static class AsObject /* IFrameAmbient.AsObject */
	    {
			/**
			 * A new PelvoRix_WebForms_8 is returned on each call, never a shared instance.
			 */
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}
		}; /*  IFrameAmbient.AsObject */
		 /* Interface properties */

	 /* IFrameAmbient.AmbientValue */

	 /**
	  * Gets the ambient value of the Frame.
	  * @return An Object representing the ambient value of the Frame.
	  */
	 public com.belnevo.sfxnet.System.Object getAmbientValue();

	  /* IFrameAmbient.IsAmbientEnabled */
	   /**
	    * Checks whether the ambient is enabled or not.
	    * @return True or False.
	   */
	   public boolean isAmbientEnabled ();
	   
		 /* Interface methods */

		  /* IFrameAmbient.LayoutAmbient */
	   /**
	    * Lays out the ambient items.
	    * @param graphics An IGraphicsEx object.
	    * @param renderedSize The rendered size.
	    * @param availableSize The available size.
	   */
	   public void layoutAmbient (/* in */ IGraphicsEx graphics, /* in */ Size renderedSize, /* in */ Size availableSize);

	   /* IFrameAmbient.SetAmbientDepth */
	   /**
	    * Sets the ambient depth value.
	   * @param depth The depth.
	   */
	   void setAmbientDepth (/* in */ int depth);
	}
