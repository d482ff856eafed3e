/*
 * Describes ToolBarItem for a bean tool. Its class, name and description strings and one property
 * sit in a static BeanInfoData, which each constructor gives to BeanInfoNoIcons before calling
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ToolBarItem;

public class ToolBarItemBeanInfo extends BeanInfoNoIcons
{
    static private BeanInfoData beanInfoData = new BeanInfoData();
    static
    {
        beanInfoData.classBean = ToolBarItem.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "ToolBarItem_Description";
        beanInfoData.displayName = "ToolBarItem_DisplayName";

        // commandId is the only listed property, and it names no editor class.
        beanInfoData.propertiesData = new PropertyDescriptorData[]
        {
            new PropertyDescriptorData("commandId",
                "ToolBarItem_CommandId_DisplayName",
                "ToolBarItem_CommandId_Description",
                false, false,
                null,
                null,
                null)
        };
    }

    public ToolBarItemBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }
}
