/*
 * Supplies design-time data for the RadialBorder bean: its class, name and description strings,
 * and a single style descriptor. The constructor hands the shared data to BeanInfoNoIcons and then
 * calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.RadialBorder;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.RadialBorderStylePropertyEditor;

public class RadialBorderBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = RadialBorder.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "RadialBorder_Description";
        beanInfoData.displayName = "RadialBorder_DisplayName";

        // style is the only property listed. It names RadialBorderStylePropertyEditor as its
        // editor class and no method.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "style", "RadialBorder_Style_DisplayName", "RadialBorder_Style_Description", false, false, null, null, RadialBorderStylePropertyEditor.class);

        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1 };
    }

    public RadialBorderBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
