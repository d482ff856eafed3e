/*
 * Builds bean metadata by passing BridgeBeanInfo.beanInfoClassFor of this class to the
 * BridgeBeanInfo constructor.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class AnnotationGroupBeanInfo extends BridgeBeanInfo
{
	public AnnotationGroupBeanInfo()
	{
		super (BridgeBeanInfo.beanInfoClassFor(AnnotationGroupBeanInfo.class));
	}
}
