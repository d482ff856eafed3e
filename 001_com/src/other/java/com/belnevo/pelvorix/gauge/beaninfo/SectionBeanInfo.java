/*
 * Describes the Section class with a single bar property, read through getBar and edited with
 * PropertySheetEditor. The static initializer fills one BeanInfoData that every instance passes to
 * BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class SectionBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = SectionBeanInfo.sectionClass == null ? (SectionBeanInfo.sectionClass = loadClass("com.belnevo.pelvorix.gauge.Section")) : SectionBeanInfo.sectionClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Section_Description";
		beanInfoData.displayName = "Section_DisplayName";
		// The editor class is loaded only if propertySheetEditorClass is still null, then cached
		// there for any later lookup in this class.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("bar", "Section_Bar_DisplayName", "Section_Bar_Description", false, false, "getBar", null, SectionBeanInfo.propertySheetEditorClass == null ? (SectionBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : SectionBeanInfo.propertySheetEditorClass)
		};
	}

	public SectionBeanInfo() {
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

	static Class sectionClass;
	static Class propertySheetEditorClass;
}
