/*
 * Gives JavaBeans metadata for SelectionList by passing BridgeBeanInfo the class that
 * beanInfoClassFor returns for this one.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * Bridge to the .NET  BeanInfo
 */
public class SelectionListBeanInfo extends BridgeBeanInfo {

	public SelectionListBeanInfo() {
		super(BridgeBeanInfo.beanInfoClassFor(com.belnevo.pelvorix.server.annotation.SelectionListBeanInfo.class));
	}
}
