/*
 * Describes BaseHitTestTarget as a bean with a single property, toolTip. The static block runs
 * once at class initialization: it resolves the bean class and fills the shared BeanInfoData. Each
 * constructor then passes that same object to BeanInfoNoIcons and calls loadResources.
 */
package com.belnevo.pelvorix.gauge.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseHitTestTargetBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static{
		// beanClass is still null the first time this line runs, so the lookup happens and its
		// result is kept in the field.
		beanInfoData.classBean = beanClass == null ? (beanClass=classForName("com.belnevo.pelvorix.gauge.hitdetection.BaseHitTestTarget")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "BaseHitTestTarget_Description";
		beanInfoData.displayName = "BaseHitTestTarget_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
			//toolTip
			new PropertyDescriptorData("toolTip", 
				"BaseHitTestTarget_ToolTip_DisplayName", 
				"BaseHitTestTarget_ToolTip_Description", 
				false, 
				false, 
				null, 
				null, 
				null),
		};
	}

	public BaseHitTestTargetBeanInfo(){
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
