/*
 * Builds bean info by handing BridgeBeanInfo whatever beanInfoClassFor returns for this class.
 */
package com.belnevo.pelvorix.server;

public class ValueFormatBeanInfo extends BridgeBeanInfo
{
	public ValueFormatBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(ValueFormatBeanInfo.class));
	}
};
