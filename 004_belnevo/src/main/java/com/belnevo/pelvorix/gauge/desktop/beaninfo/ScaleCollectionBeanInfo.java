/*
 * Supplies design-time data for the ScaleCollection bean: its class, name and description strings,
 * with no property descriptors. The constructor passes the data to BeanInfoNoIcons and then calls
 * loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.ScaleCollection;

public class ScaleCollectionBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = ScaleCollection.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "ScaleCollection_Description";
        beanInfoData.displayName = "ScaleCollection_DisplayName";

        // Uses an empty array rather than null, so this bean's data lists zero property
        // descriptors.
        beanInfoData.propertiesData = new PropertyDescriptorData[] { };
    }

    public ScaleCollectionBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
