/*
 * Builds CustomGridLineCollection's sibling, CustomLegendItemCollection, its bean metadata once in
 * a static block: bean class, no customizer, _Description and _DisplayName strings and an empty
 * property array.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for CustomLegendItemCollection
 *
 */
public class CustomLegendItemCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    /**
     * Shared by all instances; the static block assigns it before any constructor can run, so it
     * is set by the time super receives it.
     */
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.CustomLegendItemCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "CustomLegendItemCollection_Description";
        beanInfoData.displayName      = "CustomLegendItemCollection_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>CustomLegendItemCollectionBeanInfo</b> class.
     *
     */
    public CustomLegendItemCollectionBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
