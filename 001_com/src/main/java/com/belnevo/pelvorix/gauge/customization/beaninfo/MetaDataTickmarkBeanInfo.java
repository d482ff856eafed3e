/*
 * Describes the MetaDataTickmark bean, which has no properties. A static block fills a shared
 * BeanInfoData with the bean class and display keys. Each instance hands that object to its
 * superclass before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataTickmarkBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
    static Class metaDataTickmarkClass = null; 
    
    public MetaDataTickmarkBeanInfo() {
        super(MetaDataTickmarkBeanInfo.beanInfoData);
        loadResources();
    }

    /**
     * Rethrows a failed lookup as an unchecked NoClassDefFoundError, keeping the original
     * exception as its cause.
     */
    static Class classForName(String name) {
    	try {
    		return Class.forName(name);
    	} catch (ClassNotFoundException e) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
    	}
    }

    static {
        beanInfoData.classBean = (metaDataTickmarkClass == null ? metaDataTickmarkClass = classForName("com.belnevo.pelvorix.gauge.customization.MetaDataTickmark") : metaDataTickmarkClass);
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "MetaDataTickmark_Description";
        beanInfoData.displayName = "MetaDataTickmark_DisplayName";
        // Left empty, not null, so no property entries exist.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{
        };
    }
}
