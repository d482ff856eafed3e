/*
 * Gives PointAttributesAwareCollection its bean description through one static record holding the
 * bean class, no customizer, ClassName_ strings and an empty property array, shared by every
 * instance.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for PointAttributesAwareCollection
 *
 */
public class PointAttributesAwareCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.PointAttributesAwareCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "PointAttributesAwareCollection_Description";
        beanInfoData.displayName      = "PointAttributesAwareCollection_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>PointAttributesAwareCollectionBeanInfo</b> class.
     *
     */
    public PointAttributesAwareCollectionBeanInfo()
    {
        // The record was filled during class initialization, so it is complete before this call
        // passes it up; loadResources then follows.
        super(beanInfoData);
        this.loadResources();
    }
}
