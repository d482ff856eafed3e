/*
 * Provides SubCommandCollection's bean metadata with a single property, selectedIndex, using one
 * static record that each constructor call passes up before loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for SubCommandCollection
 *
 */
public class SubCommandCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.SubCommandCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "SubCommandCollection_Description";
        beanInfoData.displayName      = "SubCommandCollection_DisplayName";

        // selectedIndex gives no method name and no editor class, so every argument after its two
        // strings is false or null; as in the Command entries, the strings use the
        // ClassName_Property_ pattern.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[]
        {
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("selectedIndex", "SubCommandCollection_SelectedIndex_DisplayName", "SubCommandCollection_SelectedIndex_Description", false, false, null, null, null)
        };
    }

    /**
     *
     * Initializes a new instance of the <b>SubCommandCollectionBeanInfo</b> class.
     *
     */
    public SubCommandCollectionBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
