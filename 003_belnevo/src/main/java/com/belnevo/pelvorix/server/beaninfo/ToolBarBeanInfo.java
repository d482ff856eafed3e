/*
 * Gives ToolBar its bean description: a static record with the bean class, no customizer,
 * ClassName_ strings and an empty property array, passed to the superclass by each new instance.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for ToolBar
 *
 */
public class ToolBarBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.ToolBar.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "ToolBar_Description";
        beanInfoData.displayName      = "ToolBar_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>ToolBarBeanInfo</b> class.
     *
     */
    public ToolBarBeanInfo()
    {
        super(beanInfoData);
        // Runs after super, which Java requires to be the first statement in a constructor.
        this.loadResources();
    }
}
