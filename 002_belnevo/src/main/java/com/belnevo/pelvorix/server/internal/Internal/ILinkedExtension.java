package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The chart and the chart id are set separately, and nothing here keeps the two in step.
 */
public interface ILinkedExtension
{
		  /* Interface hooks */									
		    public static class AsObject /* ILinkedExtension.AsObject */
		    {
			    /**
			     * Returns a new PelvoRix_WebForms_8 on every call.
			     */
			    public static Assembly GetAssembly()
			    {
			    	return new PelvoRix_WebForms_8();
			    }
			}; /*  ILinkedExtension.AsObject */

		 /* Interface properties */

		  /* ILinkedExtension.Chart */

		  /**
		   * Returns the associated Chart object.
		   * @return The associated Chart object.
		   */
		 Chart getChart ();

		 /* ILinkedExtension.Chart */
		 /**
		  * Sets the associated Chart object.
		  * @param v The associated Chart object.
		  */
		 void setChart (Chart v);
		 
		  /* ILinkedExtension.ChartId */

		  /**
		   * Gets the Id of the associated Chart.
		   * @return A String containing the ID value.
		   */
		 String getChartId ();

		 /**
		  * Sets the Id of the associated Chart.
		   * @param id A String containing the ID value.
		  */
		 void setChartId (String id);
		}
