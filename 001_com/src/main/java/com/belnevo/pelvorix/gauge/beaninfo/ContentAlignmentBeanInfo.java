/*
 * Supplies bean information for com.belnevo.ContentAlignment with no customizer, key-style display
 * name and description strings, and no properties.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ContentAlignmentBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static {
		beanInfoData.classBean = beanClass == null ? (beanClass = classForName("com.belnevo.ContentAlignment")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "ContentAlignment_Description";
		beanInfoData.displayName = "ContentAlignment_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[]{};
	}

	public ContentAlignmentBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			// A checked exception cannot leave a static initializer, so a missing class is
			// rethrown as the unchecked NoClassDefFoundError, with the original exception kept as
			// its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}
}
