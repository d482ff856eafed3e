/*
 * Describes DigitalAppearance to the BeanInfoNoIcons base with four properties, layout,
 * offDigitTransparency, size and style. Each one is tied to an editor class that the static block
 * loads by name and caches in its own static field.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class DigitalAppearanceBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;
	/**
	 * Unlike the other three editors, this one comes from the general
	 * com.belnevo.beans.editors.propertysheet package rather than the gauge editor package.
	 */
	static Class layoutEditorClass;
	static Class offDigitTransparencyEditorClass;
	static Class sizeEditorClass;
	static Class styleEditorClass;

	static {
		beanInfoData.classBean = beanClass == null ? (beanClass = classForName("com.belnevo.pelvorix.gauge.DigitalAppearance")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DigitalAppearance_Description";
		beanInfoData.displayName = "DigitalAppearance_DisplayName";
		// Only layout names a getter, "getLayout"; the other three pass null there. If the lookup
		// of any of the five classes here fails, bean or editor, classForName rethrows it as
		// NoClassDefFoundError and class initialisation stops.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("layout", "DigitalAppearance_Layout_DisplayName", "DigitalAppearance_Layout_Description", false, false, "getLayout", null, layoutEditorClass == null ? (layoutEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : layoutEditorClass), new PropertyDescriptorData("offDigitTransparency", "DigitalAppearance_OffDigitTransparency_DisplayName", "DigitalAppearance_OffDigitTransparency_Description", false, false, null, null, offDigitTransparencyEditorClass == null ? (offDigitTransparencyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.OffDigitTransparencySliderPropertyEditor")) : offDigitTransparencyEditorClass), new PropertyDescriptorData("size", "DigitalAppearance_Size_DisplayName", "DigitalAppearance_Size_Description", false, false, null, null, sizeEditorClass == null ? (sizeEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.SizeSliderPropertyEditor")) : sizeEditorClass), new PropertyDescriptorData("style", "DigitalAppearance_Style_DisplayName", "DigitalAppearance_Style_Description", false, false, null, null, styleEditorClass == null ? (styleEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.DigitalCharacterStylePropertyEditor")) : styleEditorClass)};
	}

	public DigitalAppearanceBeanInfo() {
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
