/*
 * Describes SeriesAttributesCollection as a bean with one property, hashCode, in a static record
 * built once and handed to the superclass by each new instance before loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for SeriesAttributesCollection
 *
 */
public class SeriesAttributesCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.SeriesAttributesCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "SeriesAttributesCollection_Description";
        beanInfoData.displayName      = "SeriesAttributesCollection_DisplayName";

        // The hashCode entry names getHashCode as its method in the sixth argument, with null for
        // the seventh and no editor class.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[]
        {
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("hashCode", "SeriesAttributesCollection_HashCode_DisplayName", "SeriesAttributesCollection_HashCode_Description", false, false, "getHashCode", null, null)
        };
    }

    /**
     *
     * Initializes a new instance of the <b>SeriesAttributesCollectionBeanInfo</b> class.
     *
     */
    public SeriesAttributesCollectionBeanInfo()
    {
        // Every instance passes this same record object.
        super(beanInfoData);
        this.loadResources();
    }
}
