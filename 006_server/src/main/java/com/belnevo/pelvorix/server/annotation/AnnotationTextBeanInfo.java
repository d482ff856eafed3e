/*
 * Bean metadata for AnnotationText, built by the bridge base from the class that beanInfoClassFor
 * returns.
 */
package com.belnevo.pelvorix.server.annotation;

public class AnnotationTextBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo {


    public AnnotationTextBeanInfo() {
        super(com.belnevo.pelvorix.server.BridgeBeanInfo.beanInfoClassFor(AnnotationTextBeanInfo.class));

    }


}
