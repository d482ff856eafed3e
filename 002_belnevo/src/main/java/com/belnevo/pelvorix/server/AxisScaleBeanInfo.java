/*
 * Supplies AxisScale bean info through BridgeBeanInfo's lookup for this class.
 */
package com.belnevo.pelvorix.server;

public class AxisScaleBeanInfo extends BridgeBeanInfo
{
	/** 
	 Default constructor
	*/
	public AxisScaleBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(AxisScaleBeanInfo.class));
	}
}
