package com.belnevo.pelvorix.server.statistical;

/**
 * Bean information for Study, resolved from this BeanInfo class itself.
 */
public class StudyBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo {
    public StudyBeanInfo() {
        super(com.belnevo.pelvorix.server.BridgeBeanInfo.beanInfoClassFor(StudyBeanInfo.class));
    }
}
