/*
 * Describes DigitalMapping with two properties, count and definitionLength, in one static
 * descriptor that is built when this class initializes. The entries carry getCount and
 * getDefinitionLength, and they have no editor class. Each constructor hands the shared descriptor
 * to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class DigitalMappingBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class digitalMappingClass;

    static {
        if (digitalMappingClass == null) {
            digitalMappingClass = classForName("com.belnevo.pelvorix.gauge.customization.DigitalMapping");
        }

        beanInfoData.classBean = digitalMappingClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "DigitalMapping_Description";
        beanInfoData.displayName = "DigitalMapping_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("count", "DigitalMapping_Count_DisplayName", "DigitalMapping_Count_Description", false, false, "getCount", (String)null, (Class)null), new PropertyDescriptorData("definitionLength", "DigitalMapping_DefinitionLength_DisplayName", "DigitalMapping_DefinitionLength_Description", false, false, "getDefinitionLength", (String)null, (Class)null)};
    }

    public DigitalMappingBeanInfo() {
        super(beanInfoData);
        this.loadResources();
    }

    /**
     * Class.forName throws the checked ClassNotFoundException, which a static initializer cannot
     * let escape. Rethrowing it as the unchecked NoClassDefFoundError, with the original kept as
     * its cause, lets the static block call this helper directly.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e));
        }
    }
}
