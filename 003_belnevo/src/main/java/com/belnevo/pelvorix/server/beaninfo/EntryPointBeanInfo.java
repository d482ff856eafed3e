/*
 * Describes EntryPoint as a bean with no properties through one static record, filled during class
 * initialization and given to the superclass by every constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for EntryPoint
 *
 */
public class EntryPointBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.EntryPoint.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "EntryPoint_Description";
        beanInfoData.displayName      = "EntryPoint_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>EntryPointBeanInfo</b> class.
     *
     */
    public EntryPointBeanInfo()
    {
        // The super call must come first in Java, so loadResources always runs after the record
        // has been passed up.
        super(beanInfoData);
        this.loadResources();
    }
}
