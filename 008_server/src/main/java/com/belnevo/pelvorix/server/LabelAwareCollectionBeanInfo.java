/*
 * Passes BridgeBeanInfo the class that beanInfoClassFor resolves for this class.
 */
package com.belnevo.pelvorix.server;

public class LabelAwareCollectionBeanInfo extends BridgeBeanInfo
{

	public LabelAwareCollectionBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(LabelAwareCollectionBeanInfo.class));
	}
}
