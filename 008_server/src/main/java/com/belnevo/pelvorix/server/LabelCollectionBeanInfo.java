/*
 * Passes BridgeBeanInfo the class that beanInfoClassFor resolves for this class.
 */
package com.belnevo.pelvorix.server;

public class LabelCollectionBeanInfo extends BridgeBeanInfo
{

	public LabelCollectionBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(LabelCollectionBeanInfo.class));
	}
}
