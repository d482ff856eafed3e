/*
 * Gives LabelCollection its bean metadata from a static record, filled once at class
 * initialization with the bean class, no customizer, two ClassName_ strings and no properties.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for LabelCollection
 *
 */
public class LabelCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.LabelCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "LabelCollection_Description";
        beanInfoData.displayName      = "LabelCollection_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>LabelCollectionBeanInfo</b> class.
     *
     */
    public LabelCollectionBeanInfo()
    {
        // All instances pass the same record; it is assigned in the static block, so it is already
        // set here.
        super(beanInfoData);
        this.loadResources();
    }
}
