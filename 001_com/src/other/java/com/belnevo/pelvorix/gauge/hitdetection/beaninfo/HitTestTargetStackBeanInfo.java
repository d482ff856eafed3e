/*
 * Describes HitTestTargetStack as a bean with two properties. The empty property is tied to the
 * method name isEmpty. The topMostNoneEmptyTarget property is tied to getTopMostNoneEmptyTarget
 * and gets the PropertySheetEditor class as its last argument. Everything is set up once, in the
 * static block, on a shared BeanInfoData; each constructor passes it to BeanInfoNoIcons and calls
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class HitTestTargetStackBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	/**
	 * Cached PropertySheetEditor class, filled by the first descriptor that needs it.
	 */
	static Class propertySheetEditorClass;
	
	static{
		beanInfoData.classBean = beanClass == null ? (beanClass=classForName("com.belnevo.pelvorix.gauge.hitdetection.HitTestTargetStack")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "HitTestTargetStack_Description";
		beanInfoData.displayName = "HitTestTargetStack_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
			//empty
			new PropertyDescriptorData("empty", 
				"HitTestTargetStack_Empty_DisplayName", 
				"HitTestTargetStack_Empty_Description", 
				false, 
				false, 
				"isEmpty", 
				null, 
				null),
			//topMostNoneEmptyTarget
			new PropertyDescriptorData("topMostNoneEmptyTarget", 
				"HitTestTargetStack_TopMostNoneEmptyTarget_DisplayName", 
				"HitTestTargetStack_TopMostNoneEmptyTarget_Description", 
				false, 
				false, 
				"getTopMostNoneEmptyTarget", 
				null, 
				propertySheetEditorClass == null ? (propertySheetEditorClass=classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass),
		};
	}

	public HitTestTargetStackBeanInfo(){
		super(beanInfoData);
		loadResources();
	}
	
	/**
	 * Wraps a lookup failure in NoClassDefFoundError with the original as its cause, so a missing
	 * editor class also makes class initialization fail.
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
