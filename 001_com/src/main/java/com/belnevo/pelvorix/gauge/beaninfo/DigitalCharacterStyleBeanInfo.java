/*
 * Describes DigitalCharacterStyle to the BeanInfoNoIcons base with two properties, builtIn and
 * name, each with key-style display name and description strings and no editor class.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class DigitalCharacterStyleBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static {
		beanInfoData.classBean = beanClass == null ? (beanClass = classForName("com.belnevo.pelvorix.gauge.DigitalCharacterStyle")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DigitalCharacterStyle_Description";
		beanInfoData.displayName = "DigitalCharacterStyle_DisplayName";
		// builtIn names an is-prefixed getter, "isBuiltIn", while name uses "getName"; both leave
		// the editor argument null.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("builtIn", "DigitalCharacterStyle_BuiltIn_DisplayName", "DigitalCharacterStyle_BuiltIn_Description", false, false, "isBuiltIn", null, null), new PropertyDescriptorData("name", "DigitalCharacterStyle_Name_DisplayName", "DigitalCharacterStyle_Name_Description", false, false, "getName", null, null)};
	}

	public DigitalCharacterStyleBeanInfo() {
		super(beanInfoData);
		// loadResources runs on every construction, even though all instances are given the same
		// shared BeanInfoData.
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
