/*
 * Supplies bean metadata for the arc wrapper by handing BridgeBeanInfo the result of
 * beanInfoClassFor for this class.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class AnnotationArcBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo {
   
   public AnnotationArcBeanInfo() {
      super(BridgeBeanInfo.beanInfoClassFor(com.belnevo.pelvorix.server.annotation.AnnotationArcBeanInfo.class));                          
   }
   
}
