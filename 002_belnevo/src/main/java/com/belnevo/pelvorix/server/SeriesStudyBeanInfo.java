package com.belnevo.pelvorix.server;

/**
 * A BeanInfo class that describes the JavaBeans properties supported by the 
 * SeriesStudy class. 
 */
public class SeriesStudyBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo
{
    /**
     * Creates a new instance of the SeriesStudyBeanInfo class.
     */
    public SeriesStudyBeanInfo()
    {
        // Property descriptors are looked up through BridgeBeanInfo, keyed by this BeanInfo class.
        super(SeriesStudyBeanInfo.beanInfoClassFor(SeriesStudyBeanInfo.class));
    }
}
