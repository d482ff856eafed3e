package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.HighlightEventArgs2;
import com.belnevo.pelvorix.server.internal.ILegendBoxItemCollection;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Adds legend building, ordering and measuring on top of ILegendBoxItemCollection.
 */
public interface ILegendItemCollection extends ILegendBoxItemCollection
{
	  /* Interface hooks */											
	    public static class AsObject /* ILegendItemCollection.AsObject */
	    {
		    /**
		     * A new PelvoRix_WebForms_8 is built per call.
		     */
		    public static Assembly GetAssembly()
		    {
		    	return new PelvoRix_WebForms_8();
		    }
		}; /*  ILegendItemCollection.AsObject */
	  
	 /* Interface properties */

	  /* ILegendItemCollection.LegendEnabled */
	   /**
	    * Checks whether the legend is enabled or not.
	    * @return True or False.
	   */
	   boolean isLegendEnabled ();

	  /* ILegendItemCollection.LegendReversed */
	  /**
	   * Checks whether the legend order is reversed or not.
	   * @return True or False.
	  */
	   boolean isLegendReversed ();

	  /* Interface methods */

	  /* ILegendItemCollection.BuildLegend */
    /**
     * Builds the legend entry collection.
     * @param chart The Chart.
     * @param pass The current legend pass.
     * @param hlEvent The highlight arguments.
     * @return True or False.
    */
    boolean buildLegend(/* in */ Chart chart, /* in */ int pass, /* in */ HighlightEventArgs2 hlEvent);

    /* ILegendItemCollection.GetLegendItems */
	  /**
	   * Returns a collection of legend entries.
	   * @param legendReversed Whether the legend is in reversed order.
	   * @param includeAdornments Whether to include adornments.
	   * @param onlyVisibleEntries Whether to return only visible entries.
	   * @return A collection of legend items.
	  */
    IEnumerable<ILegendItem> getLegendItems(/* in */  boolean legendReversed, /* in */ boolean includeAdornments, /* in */ boolean onlyVisibleEntries);
		  
	  /* ILegendItemCollection.MeasureLabels */
    /**
     * Measures the legend entries.
     * @param measureArgs A LegendMeasureArgs object.
     * @return The size of the legend.
    */
	  Size measureLabels (/* in */ LegendMeasureArgs measureArgs);

	  /* Interface additional classes */

	  /**
	   * Contains the arguments used to measure the legend.
	  */
	  public class LegendMeasureArgs
	  {
        ///<summary>
        /// The IGraphicsEx used for the measurement.
        ///</summary>
        public IGraphicsEx graphics = null;
        	
        ///<summary>
        /// The Font used to perform measurement.
        ///</summary>
        public Font        font = null;
        	
        ///<summary>
        /// Visibility flag.
        ///</summary>
        public boolean        visible = false;
        /**
         * Only visible has a getter. Graphics, font and size are read through their public fields.
         */
        public boolean isVisible() {return this.visible;}
        	
        ///<summary>
        /// The size.
        ///</summary>
        public Size        size = new Size();
	
        /**
         * The class is declared public inside an interface, so it is implicitly static. The size
         * default is replaced by the argument, so a null size stays null, and graphics and font
         * are stored as passed.
         */
        public LegendMeasureArgs (IGraphicsEx graphics, Font font, boolean visible, Size size)
        {
            this.graphics = graphics;
            this.font = font;
            this.visible = visible;
            this.size = size;
        }
 	  } /* LegendMeasureArgs */
}
