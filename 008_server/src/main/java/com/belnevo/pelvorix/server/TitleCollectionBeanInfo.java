/*
 * Builds bean info from the class that BridgeBeanInfo.beanInfoClassFor returns for this class.
 */
package com.belnevo.pelvorix.server;

public class TitleCollectionBeanInfo extends BridgeBeanInfo
{
	public TitleCollectionBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(TitleCollectionBeanInfo.class));
	}
}
