/*
 * Describes NullHitTestTarget as a bean. A static block fills one shared BeanInfoData with the
 * bean class, descriptive strings and an empty property list. Each constructor call passes that
 * object to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class NullHitTestTargetBeanInfo extends BeanInfoNoIcons {
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static Class beanClass;

	static{
		beanInfoData.classBean = beanClass == null ? (beanClass=classForName("com.belnevo.pelvorix.gauge.hitdetection.NullHitTestTarget")) : beanClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "NullHitTestTarget_Description";
		beanInfoData.displayName = "NullHitTestTarget_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	public NullHitTestTargetBeanInfo(){
		super(beanInfoData);
		loadResources();
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, keeping the
	 * original as its cause, so the static block can call this method without a try block.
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
