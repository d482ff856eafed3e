/*
 * Describes LabelAwareCollection as a bean with an empty property list, using one record built in
 * the static block and passed to the superclass by each constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for LabelAwareCollection
 *
 */
public class LabelAwareCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.LabelAwareCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "LabelAwareCollection_Description";
        // Both strings follow the ClassName_Suffix pattern that the property strings in these
        // classes also follow.
        beanInfoData.displayName      = "LabelAwareCollection_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>LabelAwareCollectionBeanInfo</b> class.
     *
     */
    public LabelAwareCollectionBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
