/*
 * Describes BaseValueHitZoneTarget as a bean exposing one property, value, which its descriptor
 * ties to the method name getValue. The static block fills the shared BeanInfoData once; every
 * instance passes that same object to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseValueHitZoneTargetBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static{
		beanInfoData.classBean = beanClass == null ? (beanClass=classForName("com.belnevo.pelvorix.gauge.hitdetection.BaseValueHitZoneTarget")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "BaseValueHitZoneTarget_Description";
		beanInfoData.displayName = "BaseValueHitZoneTarget_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
			//value
			new PropertyDescriptorData("value", 
				"BaseValueHitZoneTarget_Value_DisplayName", 
				"BaseValueHitZoneTarget_Value_Description", 
				false, 
				false, 
				"getValue", 
				null, 
				null),
		};
	}

	public BaseValueHitZoneTargetBeanInfo(){
		super(beanInfoData);
		loadResources();
	}
	
	/**
	 * If the named class is missing, the NoClassDefFoundError escapes the static block and class
	 * initialization fails. The ClassNotFoundException is attached as its cause.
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
