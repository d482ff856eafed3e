package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class AnnotationListBaseBeanInfo extends BridgeBeanInfo
{
	public AnnotationListBaseBeanInfo()
	{
		super (BridgeBeanInfo.beanInfoClassFor(AnnotationListBaseBeanInfo.class));
	}
}
