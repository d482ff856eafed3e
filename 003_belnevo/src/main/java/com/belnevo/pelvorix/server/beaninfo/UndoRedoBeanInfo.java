/*
 * Describes UndoRedo for a bean tool. A static block records the class, its name and description
 * strings and three properties in one BeanInfoData, which each constructor passes to
 * BeanInfoNoIcons before loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.UndoRedo;

public class UndoRedoBeanInfo extends BeanInfoNoIcons
{
    static private BeanInfoData beanInfoData = new BeanInfoData();
    static
    {
        beanInfoData.classBean = UndoRedo.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "UndoRedo_Description";
        beanInfoData.displayName = "UndoRedo_DisplayName";

        // canRedo and canUndo pass the method names isCanRedo and isCanUndo, formed as "is" plus
        // the capitalized property name. enabled passes null in that slot, as most entries in
        // these describers do.
        beanInfoData.propertiesData = new PropertyDescriptorData[]
        {
            new PropertyDescriptorData("canRedo",
                "UndoRedo_CanRedo_DisplayName",
                "UndoRedo_CanRedo_Description",
                false, false,
                "isCanRedo",
                null,
                null),
            new PropertyDescriptorData("canUndo",
                "UndoRedo_CanUndo_DisplayName",
                "UndoRedo_CanUndo_Description",
                false, false,
                "isCanUndo",
                null,
                null),
            new PropertyDescriptorData("enabled",
                "UndoRedo_Enabled_DisplayName",
                "UndoRedo_Enabled_Description",
                false, false,
                null,
                null,
                null)
        };
    }

    public UndoRedoBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }
}
