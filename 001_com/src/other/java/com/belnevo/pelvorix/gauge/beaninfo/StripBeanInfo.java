/*
 * Supplies bean metadata for Strip with six properties, assembled once into a static BeanInfoData.
 * Only border names a getter, getBorder. fillType and pattern get dedicated editors, and border
 * gets PropertySheetEditor. Each editor class is loaded by name and cached in its own static
 * field, and every instance shares the data through BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class StripBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = StripBeanInfo.stripClass == null ? (StripBeanInfo.stripClass = loadClass("com.belnevo.pelvorix.gauge.Strip")) : StripBeanInfo.stripClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Strip_Description";
		beanInfoData.displayName = "Strip_DisplayName";
		// alternateColor, thickness and useFullRangeForGradient pass null for both getter and
		// editor. fillType and pattern pass null for the getter but still name
		// StripFillTypePropertyEditor and HatchStylePropertyEditor.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("alternateColor", "Strip_AlternateColor_DisplayName", "Strip_AlternateColor_Description", false, false, null, null, null), 
			new PropertyDescriptorData("border", "Strip_Border_DisplayName", "Strip_Border_Description", false, false, "getBorder", null, StripBeanInfo.propertySheetEditorClass == null ? (StripBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : StripBeanInfo.propertySheetEditorClass), 
			new PropertyDescriptorData("fillType", "Strip_FillType_DisplayName", "Strip_FillType_Description", false, false, null, null, StripBeanInfo.stripFillTypeEditorClass == null ? (StripBeanInfo.stripFillTypeEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.StripFillTypePropertyEditor")) : StripBeanInfo.stripFillTypeEditorClass), 
			new PropertyDescriptorData("pattern", "Strip_Pattern_DisplayName", "Strip_Pattern_Description", false, false, null, null, StripBeanInfo.hatchStyleEditorClass == null ? (StripBeanInfo.hatchStyleEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.HatchStylePropertyEditor")) : StripBeanInfo.hatchStyleEditorClass), 
			new PropertyDescriptorData("thickness", "Strip_Thickness_DisplayName", "Strip_Thickness_Description", false, false, null, null, null), 
			new PropertyDescriptorData("useFullRangeForGradient", "Strip_UseFullRangeForGradient_DisplayName", "Strip_UseFullRangeForGradient_Description", false, false, null, null, null)
		};
	}

	public StripBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	/**
	 * Any missing class named in the static block surfaces as NoClassDefFoundError from this
	 * method, which aborts initialization of StripBeanInfo.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	/**
	 * Each cache is written at most once, during the static block, and none carries an initializer
	 * that would clear it afterwards.
	 */
	static Class stripClass;
	static Class propertySheetEditorClass;
	static Class stripFillTypeEditorClass;
	static Class hatchStyleEditorClass;
}
