/*
 * Gives AxisYCollection its bean description through one static BeanInfoData record with an empty
 * property list, shared by all instances and handed to the superclass on construction.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for AxisYCollection
 *
 */
public class AxisYCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.AxisYCollection.class;
        beanInfoData.classCustomizer  = null;
        // The description and display name strings follow the ClassName_Description and
        // ClassName_DisplayName pattern used across these bean classes.
        beanInfoData.shortDescription = "AxisYCollection_Description";
        beanInfoData.displayName      = "AxisYCollection_DisplayName";

        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[0];
    }

    /**
     *
     * Initializes a new instance of the <b>AxisYCollectionBeanInfo</b> class.
     *
     */
    public AxisYCollectionBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
