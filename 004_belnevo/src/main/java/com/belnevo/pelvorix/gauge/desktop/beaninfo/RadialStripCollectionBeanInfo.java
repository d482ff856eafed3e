/*
 * Supplies design-time data for the RadialStripCollection bean: its class, name and description
 * strings, with no property descriptors. The constructor passes the data to BeanInfoNoIcons before
 * calling loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.RadialStripCollection;

public class RadialStripCollectionBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = RadialStripCollection.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "RadialStripCollection_Description";
        beanInfoData.displayName = "RadialStripCollection_DisplayName";

        // Uses an empty array instead of null, so zero property descriptors are given for this
        // bean.
        beanInfoData.propertiesData = new PropertyDescriptorData[] { };
    }

    public RadialStripCollectionBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
