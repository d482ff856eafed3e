/*
 * Provides bean metadata for SectionBar with a class reference, a display-name key and a
 * description key, but no property descriptors. The data is built once statically and shared by
 * all instances.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class SectionBarBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = SectionBarBeanInfo.sectionBarClass == null ? (SectionBarBeanInfo.sectionBarClass = loadClass("com.belnevo.pelvorix.gauge.SectionBar")) : SectionBarBeanInfo.sectionBarClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "SectionBar_Description";
		beanInfoData.displayName = "SectionBar_DisplayName";
		// This is an empty array rather than null, so code iterating the properties sees zero
		// entries.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { };
	}

	public SectionBarBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	static Class sectionBarClass;
}
