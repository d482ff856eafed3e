/*
 * Supplies design-time data for the LinearStrip bean: its class, name and description strings, and
 * one property descriptor. Each constructor passes the shared data to BeanInfoNoIcons and then
 * calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.LinearStrip;

public class LinearStripBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = LinearStrip.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearStrip_Description";
        beanInfoData.displayName = "LinearStrip_DisplayName";

        // offset is the single listed property. It names no method and no editor class, so those
        // arguments stay null.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "offset", "LinearStrip_Offset_DisplayName", "LinearStrip_Offset_Description", false, false, null, null, null);

        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1 };
    }

    public LinearStripBeanInfo() {
        super(beanInfoData);
        loadResources();
    }
}
