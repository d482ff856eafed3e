/*
 * Supplies design-time data for the RadialStrip bean: its class, name and description strings, and
 * a single property descriptor. The constructor hands that data to BeanInfoNoIcons and then calls
 * loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.RadialStrip;

public class RadialStripBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = RadialStrip.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "RadialStrip_Description";
        beanInfoData.displayName = "RadialStrip_DisplayName";

        // radius is the only property listed. It names neither a method nor an editor class, so
        // those arguments stay null.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "radius", "RadialStrip_Radius_DisplayName", "RadialStrip_Radius_Description", false, false, null, null, null);

        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1 };
    }

    public RadialStripBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
