/*
 * Builds bean metadata from the class BridgeBeanInfo.beanInfoClassFor returns for this type.
 */
package com.belnevo.pelvorix.server;

public class MovingAverageProcessorBeanInfo extends BridgeBeanInfo
{
	public MovingAverageProcessorBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(MovingAverageProcessorBeanInfo.class));
	}
}
