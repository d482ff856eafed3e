/*
 * Describes the MetaDataThousandMarker bean, which has no properties. A static block fills a
 * shared BeanInfoData with the bean class and display keys. Each constructor passes that object to
 * its superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataThousandMarkerBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
    static Class metaDataThousandMarkerClass = null; 
    
    public MetaDataThousandMarkerBeanInfo() {
        super(MetaDataThousandMarkerBeanInfo.beanInfoData);
        loadResources();
    }

    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError with the original as
     * cause, because a static initializer cannot throw checked exceptions.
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
        beanInfoData.classBean = (metaDataThousandMarkerClass == null ? metaDataThousandMarkerClass = classForName("com.belnevo.pelvorix.gauge.customization.MetaDataThousandMarker") : metaDataThousandMarkerClass);
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "MetaDataThousandMarker_Description";
        beanInfoData.displayName = "MetaDataThousandMarker_DisplayName";
        // An empty array rather than null, so no property is described.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{
        };
    }
}
