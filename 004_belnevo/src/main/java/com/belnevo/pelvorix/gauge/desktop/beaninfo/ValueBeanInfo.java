/*
 * Describes the Value bean with its class, description string and display-name string, and an
 * empty property list. The static block fills the shared data once. Each constructor hands that
 * data to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Value;

public class ValueBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static {
		beanInfoData.classBean = Value.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Value_Description";
		beanInfoData.displayName = "Value_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}

    public ValueBeanInfo()
    {
        super(ValueBeanInfo.beanInfoData);
        loadResources();
    }
}
