/*
 * Supplies AxisXCollection's bean metadata from a record built once at class initialization: the
 * bean class, no customizer, a _Description and a _DisplayName string, and no properties.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for AxisXCollection
 *
 */
public class AxisXCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.AxisXCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "AxisXCollection_Description";
        beanInfoData.displayName      = "AxisXCollection_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>AxisXCollectionBeanInfo</b> class.
     *
     */
    public AxisXCollectionBeanInfo()
    {
        super(beanInfoData);
        // The static initializer has run before any constructor, so beanInfoData is already filled
        // when passed up here; loadResources comes after because the super call must be first.
        this.loadResources();
    }
}
