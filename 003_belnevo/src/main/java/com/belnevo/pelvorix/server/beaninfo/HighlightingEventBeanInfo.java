/*
 * Provides HighlightingEvent's bean description: a single static BeanInfoData with the bean class,
 * null customizer, _Description and _DisplayName strings and no properties, shared by all
 * instances.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for HighlightingEvent
 *
 */
public class HighlightingEventBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.HighlightingEvent.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "HighlightingEvent_Description";
        beanInfoData.displayName      = "HighlightingEvent_DisplayName";

        // Zero length, so no descriptors are declared; a property is added by placing a
        // PropertyDescriptorData entry in this array, as the other bean classes do.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>HighlightingEventBeanInfo</b> class.
     *
     */
    public HighlightingEventBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
