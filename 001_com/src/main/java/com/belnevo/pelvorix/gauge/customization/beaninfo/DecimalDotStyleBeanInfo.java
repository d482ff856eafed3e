/*
 * Describes DecimalDotStyle with two properties, builtIn and name, in a static descriptor filled
 * once at class initialization. Neither property names an editor class. The builtIn entry carries
 * isBuiltIn, the is-prefixed form, and name carries getName. All instances share the descriptor.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class DecimalDotStyleBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class decimalDotStyleClass;

    static {
        if (decimalDotStyleClass == null) {
            decimalDotStyleClass = classForName("com.belnevo.pelvorix.gauge.customization.DecimalDotStyle");
        }

        beanInfoData.classBean = decimalDotStyleClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "DecimalDotStyle_Description";
        beanInfoData.displayName = "DecimalDotStyle_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("builtIn", "DecimalDotStyle_BuiltIn_DisplayName", "DecimalDotStyle_BuiltIn_Description", false, false, "isBuiltIn", (String)null, (Class)null), new PropertyDescriptorData("name", "DecimalDotStyle_Name_DisplayName", "DecimalDotStyle_Name_Description", false, false, "getName", (String)null, (Class)null)};
    }

    /**
     * Java requires the super call first, so the shared static data reaches the superclass before
     * loadResources runs on this instance.
     */
    public DecimalDotStyleBeanInfo() {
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
