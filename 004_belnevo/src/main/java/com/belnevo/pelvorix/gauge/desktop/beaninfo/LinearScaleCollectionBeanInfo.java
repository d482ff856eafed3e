/*
 * Supplies design-time data for the LinearScaleCollection bean: its class, name and description
 * strings, with no property descriptors. Each constructor passes the shared data to
 * BeanInfoNoIcons and then calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.LinearScaleCollection;

public class LinearScaleCollectionBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = LinearScaleCollection.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearScaleCollection_Description";
        beanInfoData.displayName = "LinearScaleCollection_DisplayName";

        // Uses an empty array rather than null, so this bean's data lists zero property
        // descriptors.
        beanInfoData.propertiesData = new PropertyDescriptorData[] { };
    }

    public LinearScaleCollectionBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
