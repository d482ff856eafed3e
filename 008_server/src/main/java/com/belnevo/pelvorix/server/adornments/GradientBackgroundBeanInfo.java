/*
 * Builds bean info for this class by passing BridgeBeanInfo the class that beanInfoClassFor
 * returns for it.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class GradientBackgroundBeanInfo extends BridgeBeanInfo
{
	public GradientBackgroundBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(GradientBackgroundBeanInfo.class));
	}
};
