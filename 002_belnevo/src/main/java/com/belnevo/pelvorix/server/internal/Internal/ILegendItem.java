package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.LegendBoxItemReference;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Specifies the interface of a legend item.
 */
public  interface ILegendItem
{
	  /* Interface hooks */										
	    public static class AsObject /* ILegendItem.AsObject */
	    {
		    /**
		     * Each call returns a new PelvoRix_WebForms_8, so legend items never share an assembly
		     * object.
		     */
		    public static Assembly GetAssembly()
		    {
		    	return new PelvoRix_WebForms_8();
		    }
		}; /*  ILegendItem.AsObject */

	  /* Interface properties */

	  /* ILegendItem.LegendItemCollection */

	  /**
	   * Gets the ILegendItemCollection object for this legend entry.
	   * @return The ILegendItemCollection object for this legend entry.
	  */
	 ILegendItemCollection getLegendItemCollection ();                  

	  /* ILegendItem.LegendVisible */

	  /**
	   * Gets a value indicating whether the entry is visible in the legend.
	   * @return TRUE if this legend entry is visible in the legend; otherwise, FALSE.
	  */
	  boolean isLegendVisible ();

	  /* Interface methods */

	  /* ILegendItem.CreateLegendEntry */

	   /**
	    * Creates a legend entry for the legend.
	    * @param renderer The PaintContext used with the current operation.
	    * @return The ElementAttributes object for this legend entry.
	   */
	  ElementAttributes createLegendEntry (/* in */ PaintContext  renderer);

	  /* ILegendItem.GetIndex */
	  /**
	   * Gets the index of the legend item.
	   * @return The index.
	  */          
    int getIndex();
	
 	 /* ILegendItem.GetLegendText */
      /**
       * Gets the text of this legend entry.
       * @return The text of this legend entry.
      */
  	String getLegendText();
  	 /* ILegendItem.GetLegendTitle */
     /**
      * Gets the title of the legend item.
      * @return The title of the legend item.
     */
  	String getLegendTitle();

  	/* ILegendItem.GetLegendStyle */
    /**
     * Gets the style of this legend item.
     * @return The LegendBoxItemReference of the element.
    */
	LegendBoxItemReference getLegendStyle();

      /* ILegendItem.IsEntryVisible */    
	  /** 
	    * Indicates whether the specified entry is visible in the legend.
	    * @param entry The legend entry.
	    * @return TRUE if the entry is visible in the legend; otherwise, FALSE.
	   */
   boolean isEntryVisible(/* in */ ElementAttributes entry);
	}
