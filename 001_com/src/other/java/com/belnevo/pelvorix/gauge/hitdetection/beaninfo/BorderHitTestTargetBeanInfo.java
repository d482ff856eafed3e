/*
 * Describes BorderHitTestTarget as a bean with no properties. It uses one static BeanInfoData,
 * filled at class initialization and handed by every instance to BeanInfoNoIcons.
 */
package com.belnevo.pelvorix.gauge.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BorderHitTestTargetBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static{
		beanInfoData.classBean = beanClass == null ? (beanClass=classForName("com.belnevo.pelvorix.gauge.hitdetection.BorderHitTestTarget")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "BorderHitTestTarget_Description";
		beanInfoData.displayName = "BorderHitTestTarget_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	public BorderHitTestTargetBeanInfo(){
		// Static initialization has completed before any constructor runs, so beanInfoData is
		// fully filled when it is handed over here.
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
