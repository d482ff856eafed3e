/*
 * Describes ColorBlender as a bean with no listed properties; the record is filled once in the
 * static block and every constructor call passes the same object up before calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for ColorBlender
 *
 */
public class ColorBlenderBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.ColorBlender.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "ColorBlender_Description";
        beanInfoData.displayName      = "ColorBlender_DisplayName";

        // Empty array rather than null: no property descriptors are declared here for
        // ColorBlender.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>ColorBlenderBeanInfo</b> class.
     *
     */
    public ColorBlenderBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
