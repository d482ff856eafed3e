/*
 * Bean metadata for Annotations, built by the bridge base from the class that beanInfoClassFor
 * returns.
 */
package com.belnevo.pelvorix.server.annotation;

public class AnnotationsBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo {


    public AnnotationsBeanInfo() {
        super(com.belnevo.pelvorix.server.BridgeBeanInfo.beanInfoClassFor(AnnotationsBeanInfo.class));

    }


}
