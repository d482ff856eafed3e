/*
 * Describes the VectorialImageResolveEvent bean. A static block fills a shared BeanInfoData with
 * the bean class, display keys and one name property. Each instance passes that object to its
 * superclass before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class VectorialImageResolveEventBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
    static Class vectorialImageResolveEventClass = null; 
    
    public VectorialImageResolveEventBeanInfo() {
        super(VectorialImageResolveEventBeanInfo.beanInfoData);
        loadResources();
    }

    /**
     * Rethrows a missing class as an unchecked NoClassDefFoundError with the
     * ClassNotFoundException as cause, because static initializers cannot throw checked
     * exceptions.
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
        // The cache field is null when this runs, so the lookup always happens here; if the bean
        // class is missing, initialization of this BeanInfo class fails.
        beanInfoData.classBean = (vectorialImageResolveEventClass == null ? vectorialImageResolveEventClass = classForName("com.belnevo.pelvorix.gauge.customization.VectorialImageResolveEvent") : vectorialImageResolveEventClass);
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "VectorialImageResolveEvent_Description";
        beanInfoData.displayName = "VectorialImageResolveEvent_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[]{
            new PropertyDescriptorData("name", "VectorialImageResolveEvent_Name_DisplayName", "VectorialImageResolveEvent_Name_Description", false, false, "getName", null, null)
        };
    }
}
