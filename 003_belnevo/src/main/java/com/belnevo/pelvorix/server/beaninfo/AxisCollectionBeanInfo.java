/*
 * Builds the bean description for AxisCollection once, in a static block, and every new instance
 * passes that same record to the superclass before calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for AxisCollection
 *
 */
public class AxisCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.AxisCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "AxisCollection_Description";
        beanInfoData.displayName      = "AxisCollection_DisplayName";

        // A zero-length array, not null, so this bean lists no properties of its own.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>AxisCollectionBeanInfo</b> class.
     *
     */
    public AxisCollectionBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
