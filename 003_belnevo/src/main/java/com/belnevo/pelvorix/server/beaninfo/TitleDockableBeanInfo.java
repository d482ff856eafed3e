/*
 * Describes TitleDockable for a bean tool with a static BeanInfoData built once at class
 * initialization. Each constructor passes that data to BeanInfoNoIcons and then calls
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.TitleDockable;
import com.belnevo.pelvorix.server.beaninfo.editor.DockAreaPropertyEditor;

public class TitleDockableBeanInfo extends BeanInfoNoIcons
{
    static private BeanInfoData beanInfoData = new BeanInfoData();
    static
    {
        beanInfoData.classBean = TitleDockable.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "TitleDockable_Description";
        beanInfoData.displayName = "TitleDockable_DisplayName";

        // There are two properties: dock, edited through DockAreaPropertyEditor, and plotAreaOnly,
        // with no editor class. Both pass false, false and null in the two slots before the
        // editor.
        beanInfoData.propertiesData = new PropertyDescriptorData[]
        {
            new PropertyDescriptorData("dock",
                "TitleDockable_Dock_DisplayName",
                "TitleDockable_Dock_Description",
                false, false,
                null,
                null,
                DockAreaPropertyEditor.class),
            new PropertyDescriptorData("plotAreaOnly",
                "TitleDockable_PlotAreaOnly_DisplayName",
                "TitleDockable_PlotAreaOnly_Description",
                false, false,
                null,
                null,
                null)
        };
    }

    public TitleDockableBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }
}
