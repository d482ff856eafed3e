/*
 * Gives BridgeBeanInfo the value beanInfoClassFor derives from this bean-info class.
 */
package com.belnevo.pelvorix.server;

public class ColorBlenderBeanInfo extends BridgeBeanInfo
{
	public ColorBlenderBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(ColorBlenderBeanInfo.class));
	}
}
