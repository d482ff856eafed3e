package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class AnnotationListBeanInfo extends BridgeBeanInfo
{
	public AnnotationListBeanInfo()
	{
		super (BridgeBeanInfo.beanInfoClassFor(AnnotationListBeanInfo.class));
	}
}
