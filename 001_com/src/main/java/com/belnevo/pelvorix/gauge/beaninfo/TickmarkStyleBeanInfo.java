/*
 * Describes the TickmarkStyle class as a bean with two properties: builtIn, read through
 * isBuiltIn, and name, read through getName. Neither property is given an editor class. The
 * descriptor is built once in the static initializer, and every instance passes it to
 * BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class TickmarkStyleBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		// The null check caches the loaded Class in tickmarkStyleClass. That field is declared
		// without an initializer, so the value stored here is not reset when class initialization
		// reaches the later field declaration.
		beanInfoData.classBean = TickmarkStyleBeanInfo.tickmarkStyleClass == null ? (TickmarkStyleBeanInfo.tickmarkStyleClass = loadClass("com.belnevo.pelvorix.gauge.TickmarkStyle")) : TickmarkStyleBeanInfo.tickmarkStyleClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "TickmarkStyle_Description";
		beanInfoData.displayName = "TickmarkStyle_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("builtIn", "TickmarkStyle_BuiltIn_DisplayName", "TickmarkStyle_BuiltIn_Description", false, false, "isBuiltIn", null, null), 
			new PropertyDescriptorData("name", "TickmarkStyle_Name_DisplayName", "TickmarkStyle_Name_Description", false, false, "getName", null, null)
		};
	}

	public TickmarkStyleBeanInfo() {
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

	static Class tickmarkStyleClass;
}
