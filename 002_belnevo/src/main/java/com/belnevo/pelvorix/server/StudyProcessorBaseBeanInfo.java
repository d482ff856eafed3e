package com.belnevo.pelvorix.server;

/**
 * A BeanInfo class that describes the JavaBeans properties supported by the 
 * StudyProcessorBase class. 
 */
public class StudyProcessorBaseBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo
{
    /**
     * Creates a new instance of the StudyProcessorBaseBeanInfo class.
     */
    public StudyProcessorBaseBeanInfo()
    {
        // Property descriptors are looked up through BridgeBeanInfo, keyed by this BeanInfo class.
        super(StudyProcessorBaseBeanInfo.beanInfoClassFor(StudyProcessorBaseBeanInfo.class));
    }
}
