/*
 * Describes LabelHitZoneTarget as a bean with two properties, displayedText and labeledObject,
 * tied to the method names getDisplayedText and getLabeledObject. Only labeledObject carries the
 * PropertySheetEditor class. The static block builds one shared BeanInfoData at class
 * initialization, and every constructor passes it to BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LabelHitZoneTargetBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	/**
	 * Null until the labeledObject descriptor triggers the lookup; it stays set afterwards.
	 */
	static Class propertySheetEditorClass;
	
	static{
		// Both lookups in this block go through classForName, so a missing bean class or editor
		// class stops initialization of this BeanInfo with a NoClassDefFoundError.
		beanInfoData.classBean = beanClass == null ? (beanClass=classForName("com.belnevo.pelvorix.gauge.hitdetection.LabelHitZoneTarget")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "LabelHitZoneTarget_Description";
		beanInfoData.displayName = "LabelHitZoneTarget_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
			//displayedText
			new PropertyDescriptorData("displayedText", 
				"LabelHitZoneTarget_DisplayedText_DisplayName", 
				"LabelHitZoneTarget_DisplayedText_Description", 
				false, 
				false, 
				"getDisplayedText", 
				null, 
				null),
			//labeledObject
			new PropertyDescriptorData("labeledObject", 
				"LabelHitZoneTarget_LabeledObject_DisplayName", 
				"LabelHitZoneTarget_LabeledObject_Description", 
				false, 
				false, 
				"getLabeledObject", 
				null, 
				propertySheetEditorClass == null ? (propertySheetEditorClass=classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass),
		};
	}

	public LabelHitZoneTargetBeanInfo(){
		super(beanInfoData);
		loadResources();
	}
	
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
