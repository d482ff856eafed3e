/*
 * Describes the VectorialImageLoadEvent bean. A static block fills a shared BeanInfoData with the
 * bean class, display keys and one name property. Each instance passes that object to its
 * superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class VectorialImageLoadEventBeanInfo extends BeanInfoNoIcons {
    /**
     * Declared before the static block, so it is created before the block fills it; source order
     * fixes the order of static initialization.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
    static Class vectorialImageLoadEventClass = null; 
    
    public VectorialImageLoadEventBeanInfo() {
        super(VectorialImageLoadEventBeanInfo.beanInfoData);
        loadResources();
    }

    /**
     * Converts ClassNotFoundException into an unchecked NoClassDefFoundError with the cause
     * attached.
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
        beanInfoData.classBean = (vectorialImageLoadEventClass == null ? vectorialImageLoadEventClass = classForName("com.belnevo.pelvorix.gauge.customization.VectorialImageLoadEvent") : vectorialImageLoadEventClass);
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "VectorialImageLoadEvent_Description";
        beanInfoData.displayName = "VectorialImageLoadEvent_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[]{
            new PropertyDescriptorData("name", "VectorialImageLoadEvent_Name_DisplayName", "VectorialImageLoadEvent_Name_Description", false, false, "getName", null, null)
        };
    }
}
