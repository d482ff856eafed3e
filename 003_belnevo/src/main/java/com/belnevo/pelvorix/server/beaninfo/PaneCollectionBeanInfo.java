/*
 * Describes PaneCollection as a bean with no properties, from a BeanInfoData record built once in
 * the static block and handed to the superclass by the constructor.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for PaneCollection
 *
 */
public class PaneCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.PaneCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "PaneCollection_Description";
        beanInfoData.displayName      = "PaneCollection_DisplayName";

        // Empty, not null: PaneCollection declares no property descriptors here.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>PaneCollectionBeanInfo</b> class.
     *
     */
    public PaneCollectionBeanInfo()
    {
        super(beanInfoData);
        // Called after super, as Java requires the super call to be the first statement.
        this.loadResources();
    }
}
