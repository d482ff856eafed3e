/*
 * Describes ConditionalAttributesCollection as a bean with one property, showInLegend, using a
 * record built once in the static block and shared by every instance through the superclass
 * constructor.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for ConditionalAttributesCollection
 *
 */
public class ConditionalAttributesCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.ConditionalAttributesCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "ConditionalAttributesCollection_Description";
        beanInfoData.displayName      = "ConditionalAttributesCollection_DisplayName";

        // The single descriptor gives no method name and no editor class, so every argument after
        // its two strings is false or null.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[]
        {
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("showInLegend", "ConditionalAttributesCollection_ShowInLegend_DisplayName", "ConditionalAttributesCollection_ShowInLegend_Description", false, false, null, null, null)
        };
    }

    /**
     *
     * Initializes a new instance of the <b>ConditionalAttributesCollectionBeanInfo</b> class.
     *
     */
    public ConditionalAttributesCollectionBeanInfo()
    {
        super(beanInfoData);
        // Runs after the super call, which Java requires to come first in a constructor.
        this.loadResources();
    }
}
