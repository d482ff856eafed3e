/*
 * Builds bean metadata from the class BridgeBeanInfo.beanInfoClassFor returns for this type.
 */
package com.belnevo.pelvorix.server;

public class LinearizableAxisScaleBeanInfo extends BridgeBeanInfo
{
	public LinearizableAxisScaleBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(LinearizableAxisScaleBeanInfo.class));
	}
}
