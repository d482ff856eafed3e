/*
 * Supplies design-time data for the RadialScaleCollection bean: its class, name and description
 * strings, with no property descriptors. The constructor passes the data to BeanInfoNoIcons and
 * then calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.RadialScaleCollection;

public class RadialScaleCollectionBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = RadialScaleCollection.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "RadialScaleCollection_Description";
        beanInfoData.displayName = "RadialScaleCollection_DisplayName";

        // Uses an empty array rather than null, so no property descriptors are listed for this
        // bean.
        beanInfoData.propertiesData = new PropertyDescriptorData[] { };
    }

    public RadialScaleCollectionBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
