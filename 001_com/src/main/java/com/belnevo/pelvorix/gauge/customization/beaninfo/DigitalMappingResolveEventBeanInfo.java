/*
 * Builds a static descriptor for DigitalMappingResolveEvent with one property, digitalMapping,
 * edited through PropertySheetEditor. Both classes are resolved by name at class initialization.
 * The constructor passes that shared descriptor to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class DigitalMappingResolveEventBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class digitalMappingResolveEventClass;
    static Class propertySheetEditorClass;

    static {
        // A failed lookup throws NoClassDefFoundError out of the static block unchanged, since it
        // is an Error. After that, this class cannot be used.
        if (digitalMappingResolveEventClass == null) {
            digitalMappingResolveEventClass = classForName("com.belnevo.pelvorix.gauge.customization.DigitalMappingResolveEvent");
        }

        beanInfoData.classBean = digitalMappingResolveEventClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "DigitalMappingResolveEvent_Description";
        beanInfoData.displayName = "DigitalMappingResolveEvent_DisplayName";
        // The editor class is resolved here only if the static field is still null, and the result
        // is cached in that field. The entry carries getDigitalMapping.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("digitalMapping", "DigitalMappingResolveEvent_DigitalMapping_DisplayName", "DigitalMappingResolveEvent_DigitalMapping_Description", false, false, "getDigitalMapping", (String)null, propertySheetEditorClass == null ? (propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass)};
    }

    public DigitalMappingResolveEventBeanInfo() {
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
