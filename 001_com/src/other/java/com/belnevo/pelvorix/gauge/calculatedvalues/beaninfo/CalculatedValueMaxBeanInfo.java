/*
 * Describes CalculatedValueMax with a display name and a description but an empty property list.
 * The descriptor is built once, when this class initializes. Each instance passes it to the
 * superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedValueMaxBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class calculatedValueMaxClass;

    static {
        if (calculatedValueMaxClass == null) {
            // Class.forName also initializes CalculatedValueMax. A missing class surfaces as a
            // NoClassDefFoundError that makes this class's initialization fail.
            calculatedValueMaxClass = classForName("com.belnevo.pelvorix.gauge.calculatedvalues.CalculatedValueMax");
        }

        beanInfoData.classBean = calculatedValueMaxClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "CalculatedValueMax_Description";
        beanInfoData.displayName = "CalculatedValueMax_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[0];
    }

    public CalculatedValueMaxBeanInfo() {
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
