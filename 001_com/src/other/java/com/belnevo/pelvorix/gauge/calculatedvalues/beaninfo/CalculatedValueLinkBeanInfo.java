/*
 * Describes CalculatedValueLink with a name and a description but no properties, in a static
 * descriptor filled when this class initializes. The bean class is resolved by name, and
 * construction passes the shared descriptor up and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedValueLinkBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class calculatedValueLinkClass;

    static {
        if (calculatedValueLinkClass == null) {
            calculatedValueLinkClass = classForName("com.belnevo.pelvorix.gauge.calculatedvalues.CalculatedValueLink");
        }

        beanInfoData.classBean = calculatedValueLinkClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "CalculatedValueLink_Description";
        beanInfoData.displayName = "CalculatedValueLink_DisplayName";
        // A zero-length array rather than null, so a loop over propertiesData runs zero times and
        // no property descriptors are listed.
        beanInfoData.propertiesData = new PropertyDescriptorData[0];
    }

    public CalculatedValueLinkBeanInfo() {
        super(beanInfoData);
        this.loadResources();
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e));
        }
    }
}
