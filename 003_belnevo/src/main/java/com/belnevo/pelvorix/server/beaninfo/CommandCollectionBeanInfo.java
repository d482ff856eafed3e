/*
 * Provides CommandCollection's bean metadata: one static record with the bean class, the
 * _Description and _DisplayName strings and two property descriptors, font and image, handed to
 * the superclass by each constructor call before loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for CommandCollection
 *
 */
public class CommandCollectionBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.CommandCollection.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "CommandCollection_Description";
        beanInfoData.displayName      = "CommandCollection_DisplayName";

        // Of the two entries, only image gives a method name, getImage, in the sixth argument;
        // font leaves it null, neither names an editor class, and both pass false for the two
        // flags.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[]
        {
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("font", "CommandCollection_Font_DisplayName", "CommandCollection_Font_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("image", "CommandCollection_Image_DisplayName", "CommandCollection_Image_Description", false, false, "getImage", null, null)
        };
    }

    /**
     *
     * Initializes a new instance of the <b>CommandCollectionBeanInfo</b> class.
     *
     */
    public CommandCollectionBeanInfo()
    {
        super(beanInfoData);
        this.loadResources();
    }
}
