/*
 * Describes Border to the BeanInfoNoIcons base with three properties, glare, insideColor and
 * insideEffects, none of which names a getter or an editor class.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BorderBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static {
		beanInfoData.classBean = beanClass == null ? (beanClass = classForName("com.belnevo.pelvorix.gauge.Border")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Border_Description";
		beanInfoData.displayName = "Border_DisplayName";
		// Every argument after the two false flags is null here, so each descriptor carries only
		// its name and its display name and description keys.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("glare", "Border_Glare_DisplayName", "Border_Glare_Description", false, false, null, null, null), new PropertyDescriptorData("insideColor", "Border_InsideColor_DisplayName", "Border_InsideColor_Description", false, false, null, null, null), new PropertyDescriptorData("insideEffects", "Border_InsideEffects_DisplayName", "Border_InsideEffects_Description", false, false, null, null, null)};
	}

	public BorderBeanInfo() {
		// Every instance is built over the same static BeanInfoData, which the static block fills
		// once.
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
