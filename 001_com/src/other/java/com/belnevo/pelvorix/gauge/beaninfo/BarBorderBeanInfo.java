/*
 * Describes BarBorder to the BeanInfoNoIcons base with a single property, thickness, whose editor
 * class BarBorderThicknessEditor is loaded by name.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BarBorderBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;
	/**
	 * Caches the editor Class loaded in the static block, using the same null-check pattern as
	 * beanClass.
	 */
	static Class thicknessEditorClass;

	static {
		beanInfoData.classBean = beanClass == null ? (beanClass = classForName("com.belnevo.pelvorix.gauge.BarBorder")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "BarBorder_Description";
		beanInfoData.displayName = "BarBorder_DisplayName";
		// The getter argument is null here and only the editor class, the last argument, is
		// supplied. A failed lookup of that editor stops the class from initialising, just as a
		// missing bean class would.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("thickness", "BarBorder_Thickness_DisplayName", "BarBorder_Thickness_Description", false, false, null, null, thicknessEditorClass == null ? (thicknessEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.BarBorderThicknessEditor")) : thicknessEditorClass)};
	}

	public BarBorderBeanInfo() {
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
