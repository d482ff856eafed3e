/*
 * Describes BitmapImage to the BeanInfoNoIcons base with one property, physicalSize, which names
 * "getPhysicalSize" as its getter and has no editor class.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BitmapImageBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static {
		// beanClass is null while the static block runs, so Class.forName always executes here,
		// and that call also initialises the BitmapImage class.
		beanInfoData.classBean = beanClass == null ? (beanClass = classForName("com.belnevo.pelvorix.gauge.BitmapImage")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "BitmapImage_Description";
		beanInfoData.displayName = "BitmapImage_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("physicalSize", "BitmapImage_PhysicalSize_DisplayName", "BitmapImage_PhysicalSize_Description", false, false, "getPhysicalSize", null, null)};
	}

	public BitmapImageBeanInfo() {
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
