/*
 * Describes the StripCollection bean with its class, description string and display-name string,
 * and no properties. The static block fills the shared data once. Each constructor hands that data
 * to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.StripCollection;

public class StripCollectionBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static {
		beanInfoData.classBean = StripCollection.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "StripCollection_Description";
		beanInfoData.displayName = "StripCollection_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
    }
    
    public StripCollectionBeanInfo()
    {
        super(StripCollectionBeanInfo.beanInfoData);
        loadResources();
    }
}
