/*
 * Describes TickmarkHitZoneTarget as a bean with two properties, range and tickmark, tied to the
 * method names getRange and getTickmark; both get the PropertySheetEditor class. The static block
 * builds one shared BeanInfoData at class initialization. Every constructor passes it to
 * BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class TickmarkHitZoneTargetBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	/**
	 * Filled once by the range descriptor. The tickmark descriptor then finds it non-null and
	 * reuses it, so PropertySheetEditor is looked up by name only once.
	 */
	static Class propertySheetEditorClass;
	
	static{
		beanInfoData.classBean = beanClass == null ? (beanClass=classForName("com.belnevo.pelvorix.gauge.hitdetection.TickmarkHitZoneTarget")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "TickmarkHitZoneTarget_Description";
		beanInfoData.displayName = "TickmarkHitZoneTarget_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
			//range
			new PropertyDescriptorData("range", 
				"TickmarkHitZoneTarget_Range_DisplayName", 
				"TickmarkHitZoneTarget_Range_Description", 
				false, 
				false, 
				"getRange", 
				null, 
				propertySheetEditorClass == null ? (propertySheetEditorClass=classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass),
			//tickmark
			new PropertyDescriptorData("tickmark", 
				"TickmarkHitZoneTarget_Tickmark_DisplayName", 
				"TickmarkHitZoneTarget_Tickmark_Description", 
				false, 
				false, 
				"getTickmark", 
				null, 
				propertySheetEditorClass == null ? (propertySheetEditorClass=classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass),
		};
	}

	public TickmarkHitZoneTargetBeanInfo(){
		super(beanInfoData);
		loadResources();
	}
	
	/**
	 * Converts ClassNotFoundException to NoClassDefFoundError, an unchecked Error that the static
	 * block may throw, with the original kept as its cause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
        	NoClassDefFoundError error = new NoClassDefFoundError();
			error.initCause(ex);
			throw error;
		}
	}

}
