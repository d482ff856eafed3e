/*
 * Describes CustomLabelHash to the BeanInfoNoIcons base with no customizer and an empty property
 * array, so only the class and its display name and description keys are provided.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CustomLabelHashBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static {
		beanInfoData.classBean = beanClass == null ? (beanClass = classForName("com.belnevo.pelvorix.gauge.CustomLabelHash")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "CustomLabelHash_Description";
		beanInfoData.displayName = "CustomLabelHash_DisplayName";
		// The property list is an empty array, not null, as in each BeanInfo shown here that has
		// no properties.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{};
	}

	public CustomLabelHashBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}
}
