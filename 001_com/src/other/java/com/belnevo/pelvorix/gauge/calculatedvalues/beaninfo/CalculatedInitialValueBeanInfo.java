/*
 * Describes CalculatedInitialValue with one property, initialValue, in a static descriptor that is
 * built once at class initialization. The entry carries getInitialValue and has no editor class.
 * Each constructor passes the shared descriptor up and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedInitialValueBeanInfo extends BeanInfoNoIcons {
    /**
     * The field initializer creates this object before the static block runs, because static
     * initializers execute in textual order. The block then fills it in place, and every instance
     * receives this same object.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class calculatedInitialValueClass;

    static {
        if (calculatedInitialValueClass == null) {
            calculatedInitialValueClass = classForName("com.belnevo.pelvorix.gauge.calculatedvalues.CalculatedInitialValue");
        }

        beanInfoData.classBean = calculatedInitialValueClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "CalculatedInitialValue_Description";
        beanInfoData.displayName = "CalculatedInitialValue_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("initialValue", "CalculatedInitialValue_InitialValue_DisplayName", "CalculatedInitialValue_InitialValue_Description", false, false, "getInitialValue", (String)null, (Class)null)};
    }

    public CalculatedInitialValueBeanInfo() {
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
