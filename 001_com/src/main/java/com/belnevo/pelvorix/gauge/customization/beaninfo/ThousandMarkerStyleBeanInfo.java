/*
 * Describes the ThousandMarkerStyle bean. A static block fills a shared BeanInfoData with the bean
 * class, display keys and two property entries, builtIn and name. Each instance passes that object
 * to its superclass, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ThousandMarkerStyleBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
    static Class thousandMarkerStyleClass = null; 
    
    public ThousandMarkerStyleBeanInfo() {
        super(ThousandMarkerStyleBeanInfo.beanInfoData);
        loadResources();
    }

    /**
     * Rethrows a failed class lookup as NoClassDefFoundError, keeping the original exception as
     * its cause.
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
        beanInfoData.classBean = (thousandMarkerStyleClass == null ? thousandMarkerStyleClass = classForName("com.belnevo.pelvorix.gauge.customization.ThousandMarkerStyle") : thousandMarkerStyleClass);
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "ThousandMarkerStyle_Description";
        beanInfoData.displayName = "ThousandMarkerStyle_DisplayName";
        // builtIn uses the accessor name isBuiltIn, the is-prefix form for boolean bean
        // properties, while name uses getName; neither entry sets an editor class.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{
            new PropertyDescriptorData("builtIn", "ThousandMarkerStyle_BuiltIn_DisplayName", "ThousandMarkerStyle_BuiltIn_Description", false, false, "isBuiltIn", null, null),
            new PropertyDescriptorData("name", "ThousandMarkerStyle_Name_DisplayName", "ThousandMarkerStyle_Name_Description", false, false, "getName", null, null)
        };
    }
}
