/*
 * Builds bean info from the class that BridgeBeanInfo.beanInfoClassFor returns for this class.
 */
package com.belnevo.pelvorix.server;

public class TitleDockableBeanInfo extends BridgeBeanInfo
{
	public TitleDockableBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(TitleDockableBeanInfo.class));
	}
}
