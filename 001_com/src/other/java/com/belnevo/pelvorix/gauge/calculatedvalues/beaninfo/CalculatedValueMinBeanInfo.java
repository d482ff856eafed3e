/*
 * Describes CalculatedValueMin with a display name and a description but an empty property list.
 * The descriptor is built once, when this class initializes. Each instance passes it to the
 * superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedValueMinBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class calculatedValueMinClass;

    static {
        if (calculatedValueMinClass == null) {
            calculatedValueMinClass = classForName("com.belnevo.pelvorix.gauge.calculatedvalues.CalculatedValueMin");
        }

        beanInfoData.classBean = calculatedValueMinClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "CalculatedValueMin_Description";
        beanInfoData.displayName = "CalculatedValueMin_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[0];
    }

    public CalculatedValueMinBeanInfo() {
        super(beanInfoData);
        this.loadResources();
    }

    /**
     * initCause returns Throwable, so the cast is needed to throw it as NoClassDefFoundError. The
     * ClassNotFoundException stays reachable through getCause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e));
        }
    }
}
