/*
 * Describes the CustomPaintEvent class to the BeanInfoNoIcons base, exposing three properties,
 * graphics, height and width, each with key-style display name and description strings.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CustomPaintEventBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static {
		// During class initialisation beanClass is still null, so the name is always looked up and
		// the result is cached in the field.
		beanInfoData.classBean = beanClass == null ? (beanClass = classForName("com.belnevo.pelvorix.gauge.desktop.CustomPaintEvent")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "CustomPaintEvent_Description";
		beanInfoData.displayName = "CustomPaintEvent_DisplayName";
		// Each descriptor names its getter, such as "getGraphics", and leaves the two following
		// arguments null, including the editor class.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("graphics", "CustomPaintEvent_Graphics_DisplayName", "CustomPaintEvent_Graphics_Description", false, false, "getGraphics", null, null), new PropertyDescriptorData("height", "CustomPaintEvent_Height_DisplayName", "CustomPaintEvent_Height_Description", false, false, "getHeight", null, null), new PropertyDescriptorData("width", "CustomPaintEvent_Width_DisplayName", "CustomPaintEvent_Width_Description", false, false, "getWidth", null, null)};
	}

	public CustomPaintEventBeanInfo() {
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
