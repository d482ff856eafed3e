/*
 * Gives CustomGridLineCollection a bean description with no properties, held in one static
 * BeanInfoData built at class initialization and passed to the superclass by the constructor.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for CustomGridLineCollection
 *
 */
public class CustomGridLineCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.CustomGridLineCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "CustomGridLineCollection_Description";
        beanInfoData.displayName      = "CustomGridLineCollection_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>CustomGridLineCollectionBeanInfo</b> class.
     *
     */
    public CustomGridLineCollectionBeanInfo()
    {
        // Every instance hands up the same record object, so it is shared rather than rebuilt, and
        // then calls loadResources.
        super(beanInfoData);
        this.loadResources();
    }
}
