/*
 * Describes TitleCollection as a bean with no properties, via one BeanInfoData record filled in
 * the static block and shared by all instances through the superclass constructor.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for TitleCollection
 *
 */
public class TitleCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.TitleCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "TitleCollection_Description";
        beanInfoData.displayName      = "TitleCollection_DisplayName";

        // Zero-length array rather than null, so no property descriptors are declared for this
        // bean.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>TitleCollectionBeanInfo</b> class.
     *
     */
    public TitleCollectionBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
