/*
 * Supplies Link's bean metadata with five property descriptors, postBack, postBackUrl, reload,
 * target and url, kept in one static record that each new instance passes to the superclass before
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

/**
 *
 * BeanInfo class for Link
 *
 */
public class LinkBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
    private static com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData beanInfoData;

    static
    {
        beanInfoData = new com.belnevo.beans.beaninfo.BeanInfoNoIcons.BeanInfoData();

        beanInfoData.classBean        = com.belnevo.pelvorix.server.Link.class;
        beanInfoData.classCustomizer  = null;
        beanInfoData.shortDescription = "Link_Description";
        beanInfoData.displayName      = "Link_DisplayName";

        // No entry names a method or an editor class, so each passes null for the last three
        // arguments and false for both flags; only the property name and its two Link_<Property>_
        // strings differ.
        beanInfoData.propertiesData = new com.belnevo.beans.beaninfo.PropertyDescriptorData[]
        {
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("postBack", "Link_PostBack_DisplayName", "Link_PostBack_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("postBackUrl", "Link_PostBackUrl_DisplayName", "Link_PostBackUrl_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("reload", "Link_Reload_DisplayName", "Link_Reload_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("target", "Link_Target_DisplayName", "Link_Target_Description", false, false, null, null, null),
            new com.belnevo.beans.beaninfo.PropertyDescriptorData("url", "Link_Url_DisplayName", "Link_Url_Description", false, false, null, null, null)
        };
    }

    /**
     *
     * Initializes a new instance of the <b>LinkBeanInfo</b> class.
     *
     */
    public LinkBeanInfo()
    {
        super(beanInfoData);
        // Follows the super call, which the language requires to come first.
        this.loadResources();
    }
}
