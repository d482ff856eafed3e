/*
 * Gives JavaBeans metadata for SerializableArrowCap by passing BridgeBeanInfo the class that
 * beanInfoClassFor returns for this one.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * Bridge to the .NET  BeanInfo
 */
public class SerializableArrowCapBeanInfo extends BridgeBeanInfo {

	public SerializableArrowCapBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(com.belnevo.pelvorix.server.annotation.SerializableArrowCapBeanInfo.class));
	}
}
