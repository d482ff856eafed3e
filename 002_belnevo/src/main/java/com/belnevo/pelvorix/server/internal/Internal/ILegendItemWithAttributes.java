package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Specifies the interface of a legend item with attributes.
 */
public interface ILegendItemWithAttributes extends ILegendItem
{
	  /* Interface hooks */										
	    public static class AsObject /* ILegendItemWithAttributes.AsObject */
	    {
		    /**
		     * Each call hands back its own PelvoRix_WebForms_8 instance.
		     */
		    public static Assembly GetAssembly()
		    {
		    	return new PelvoRix_WebForms_8();
		    }
		}; /*  ILegendItemWithAttributes.AsObject */

	  /* Interface properties */

	  /* ILegendItemWithAttributes.Attributes */

	  /**
	   * Gets the attributes of this legend item.
	   * @return A PointAttributes object.
	  */
	 PointAttributes getAttributes ();                  

}
