package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PseudoRandom;

/**
 * Design width and height are read as int but set through setDesignSize as double, so
 * implementations decide how to convert between them.
 */
public interface IGalleryDesign
{
	  /* Interface hooks */											
	    public static class AsObject /* IGalleryDesign.AsObject */
	    {
		    /**
		     * Returns a distinct PelvoRix_WebForms_8 per call, so results must not be compared by
		     * reference.
		     */
		    public static Assembly GetAssembly()
		    {
		    	return new PelvoRix_WebForms_8();
		    }
		}; /*  IGalleryDesign.AsObject */

	  /* Interface properties */

	  /* IGalleryDesign.DesignHeight */

	  /**
	   * Returns the design height of the Gallery.
	   * @return The design height.
	   */
	 public int getDesignHeight();
	   
	  /* IGalleryDesign.DesignWidth */

	  /**
	   * Returns the design width of the Gallery.
	   * @return The design width.
	   */
	 public int getDesignWidth();

	  /* Interface methods */

	  /* IGalleryDesign.ApplyDesign */
	   /**
	    * Applies a design to an array of values.
	    * @param dualValues An array of values.
	    * @param designTarget The design target.
	    * @param designIndex The index of the design.
	    * @param mode The design mode.
	    * @param index The index.
	   */
	   void applyDesign(/* in */ double[] dualValues,  /* in */ PseudoRandom designTarget, /* in */ int designIndex, /* in */ int mode, /* in */ int index);

	   /* IGalleryDesign.GetDesignName */
	   /**
	    * Gets the name of a design.
	    * @param designIndex The design index.
	    * @return The name of the design.
	   */
	   String getDesignName(/* in */ int designIndex );

	   /* IGalleryDesign.SetDesignSize */
	   void setDesignSize(/* in */ double width, /* in */ double height);
}
