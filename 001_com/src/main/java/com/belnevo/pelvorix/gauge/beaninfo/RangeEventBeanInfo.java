/*
 * Builds one shared BeanInfoData for the RangeEvent class when this class is initialized. That
 * data holds a description key, a display-name key and a single property, range, whose getter is
 * getRange and whose editor is PropertySheetEditor. Each constructor call hands the same static
 * data to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RangeEventBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = RangeEventBeanInfo.rangeEventClass == null ? (RangeEventBeanInfo.rangeEventClass = loadClass("com.belnevo.pelvorix.gauge.desktop.RangeEvent")) : RangeEventBeanInfo.rangeEventClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "RangeEvent_Description";
		beanInfoData.displayName = "RangeEvent_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("range", "RangeEvent_Range_DisplayName", "RangeEvent_Range_Description", false, false, "getRange", null, RangeEventBeanInfo.propertySheetEditorClass == null ? (RangeEventBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : RangeEventBeanInfo.propertySheetEditorClass)
		};
	}

	public RangeEventBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// Class.forName failures become an unchecked NoClassDefFoundError that keeps the
			// original exception as its cause. Because it is an Error, a failure inside the static
			// block propagates without being wrapped, and the class cannot be initialized
			// afterwards.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	static Class rangeEventClass;
	static Class propertySheetEditorClass;
}
