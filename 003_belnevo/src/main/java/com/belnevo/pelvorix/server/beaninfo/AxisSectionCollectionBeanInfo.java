/*
 * Holds a single static BeanInfoData for AxisSectionCollection, filled when the class is
 * initialized; the constructor hands it up and then calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for AxisSectionCollection
 *
 */
public class AxisSectionCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    /**
     * Static, so all instances share one record; a change made to it through any instance is
     * visible to every other.
     */
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.AxisSectionCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "AxisSectionCollection_Description";
        beanInfoData.displayName      = "AxisSectionCollection_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>AxisSectionCollectionBeanInfo</b> class.
     *
     */
    public AxisSectionCollectionBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
