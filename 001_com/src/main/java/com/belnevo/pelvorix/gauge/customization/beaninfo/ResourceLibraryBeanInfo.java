/*
 * Describes the ResourceLibrary bean. A static block sets the bean class, display keys and one
 * syncRoot property on a shared BeanInfoData. Each instance hands that object to its superclass
 * and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ResourceLibraryBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
    static Class resourceLibraryClass = null; 
    
    public ResourceLibraryBeanInfo() {
        super(ResourceLibraryBeanInfo.beanInfoData);
        loadResources();
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so it can be
     * called from the static block.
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
        beanInfoData.classBean = (resourceLibraryClass == null ? resourceLibraryClass = classForName("com.belnevo.pelvorix.gauge.customization.ResourceLibrary") : resourceLibraryClass);
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "ResourceLibrary_Description";
        beanInfoData.displayName = "ResourceLibrary_DisplayName";
        // A single syncRoot entry naming getSyncRoot, with null in the next slot and no editor
        // class.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{
            new PropertyDescriptorData("syncRoot", "ResourceLibrary_SyncRoot_DisplayName", "ResourceLibrary_SyncRoot_Description", false, false, "getSyncRoot", null, null)
        };
    }
}
