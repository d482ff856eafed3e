/*
 * Supplies design-time data for the LinearStripCollection bean: its class, name and description
 * strings, with no property descriptors. The constructor hands that data to BeanInfoNoIcons and
 * then calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.LinearStripCollection;

public class LinearStripCollectionBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = LinearStripCollection.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearStripCollection_Description";
        beanInfoData.displayName = "LinearStripCollection_DisplayName";

        // Uses an empty array instead of null, so zero property descriptors are given for this
        // bean.
        beanInfoData.propertiesData = new PropertyDescriptorData[] { };
    }

    public LinearStripCollectionBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
