/*
 * Describes TickmarkSet with four properties: format, major, medium and minor, read through
 * getFormat, getMajor, getMedium and getMinor. All four use PropertySheetEditor. The shared
 * BeanInfoData is built once at class initialization, and every instance passes it to
 * BeanInfoNoIcons before loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class TickmarkSetBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = TickmarkSetBeanInfo.tickmarkSetClass == null ? (TickmarkSetBeanInfo.tickmarkSetClass = loadClass("com.belnevo.pelvorix.gauge.TickmarkSet")) : TickmarkSetBeanInfo.tickmarkSetClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "TickmarkSet_Description";
		beanInfoData.displayName = "TickmarkSet_DisplayName";
		// The cached editor is loaded once and then reused. On the format entry
		// propertySheetEditorClass is null, so loadClass runs and stores the result. The major,
		// medium and minor entries then find it set and reuse that Class, making one lookup
		// instead of four.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("format", "TickmarkSet_Format_DisplayName", "TickmarkSet_Format_Description", false, false, "getFormat", null, TickmarkSetBeanInfo.propertySheetEditorClass == null ? (TickmarkSetBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : TickmarkSetBeanInfo.propertySheetEditorClass), 
			new PropertyDescriptorData("major", "TickmarkSet_Major_DisplayName", "TickmarkSet_Major_Description", false, false, "getMajor", null, TickmarkSetBeanInfo.propertySheetEditorClass == null ? (TickmarkSetBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : TickmarkSetBeanInfo.propertySheetEditorClass), 
			new PropertyDescriptorData("medium", "TickmarkSet_Medium_DisplayName", "TickmarkSet_Medium_Description", false, false, "getMedium", null, TickmarkSetBeanInfo.propertySheetEditorClass == null ? (TickmarkSetBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : TickmarkSetBeanInfo.propertySheetEditorClass), 
			new PropertyDescriptorData("minor", "TickmarkSet_Minor_DisplayName", "TickmarkSet_Minor_Description", false, false, "getMinor", null, TickmarkSetBeanInfo.propertySheetEditorClass == null ? (TickmarkSetBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : TickmarkSetBeanInfo.propertySheetEditorClass)
		};
	}

	public TickmarkSetBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	/**
	 * If PropertySheetEditor is missing, the NoClassDefFoundError is raised on the first entry, so
	 * the remaining descriptors are never built.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	static Class tickmarkSetClass;
	static Class propertySheetEditorClass;
}
