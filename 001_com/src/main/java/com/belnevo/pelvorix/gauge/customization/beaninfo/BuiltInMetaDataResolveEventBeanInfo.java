/*
 * Builds one static descriptor for BuiltInMetaDataResolveEvent when this class initializes, with a
 * single property, metaData, shown through PropertySheetEditor. Both classes are resolved by name
 * through classForName. The constructor hands that same descriptor to the superclass for every
 * instance and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BuiltInMetaDataResolveEventBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class builtInMetaDataResolveEventClass;
    static Class propertySheetEditorClass;

    static {
        // If the lookup fails, the NoClassDefFoundError is an Error, so the JVM lets it escape
        // this static block as is. This class is then unusable, and later uses of it throw
        // NoClassDefFoundError.
        if (builtInMetaDataResolveEventClass == null) {
            builtInMetaDataResolveEventClass = classForName("com.belnevo.pelvorix.gauge.customization.BuiltInMetaDataResolveEvent");
        }

        beanInfoData.classBean = builtInMetaDataResolveEventClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "BuiltInMetaDataResolveEvent_Description";
        beanInfoData.displayName = "BuiltInMetaDataResolveEvent_DisplayName";
        // The editor class is looked up only while its static field is null and is then kept
        // there. The descriptor carries getMetaData and then null in the two string slots.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("metaData", "BuiltInMetaDataResolveEvent_MetaData_DisplayName", "BuiltInMetaDataResolveEvent_MetaData_Description", false, false, "getMetaData", (String)null, propertySheetEditorClass == null ? (propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass)};
    }

    public BuiltInMetaDataResolveEventBeanInfo() {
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
