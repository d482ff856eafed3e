/*
 * Bean metadata for AnnotationPath, built by passing this class's lookup result to BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class AnnotationPathBeanInfo extends BridgeBeanInfo
{
    public AnnotationPathBeanInfo()
    {
        super(beanInfoClassFor(AnnotationPathBeanInfo.class));
    }
}
