/*
 * Builds a static descriptor for CustomMetaDataResolveEvent with two properties, metaData and
 * metaDataType, and both are edited with PropertySheetEditor. Every class is resolved by name
 * through classForName, and a missing one makes this class fail to initialize. The constructor
 * passes the shared descriptor up and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CustomMetaDataResolveEventBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class customMetaDataResolveEventClass;
    static Class propertySheetEditorClass;

    static {
        if (customMetaDataResolveEventClass == null) {
            customMetaDataResolveEventClass = classForName("com.belnevo.pelvorix.gauge.customization.CustomMetaDataResolveEvent");
        }

        beanInfoData.classBean = customMetaDataResolveEventClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "CustomMetaDataResolveEvent_Description";
        beanInfoData.displayName = "CustomMetaDataResolveEvent_DisplayName";
        // For example, the first descriptor finds propertySheetEditorClass null, so it resolves it
        // and stores the result. The second finds it set and reuses it, so the name is resolved
        // once and both properties get the same Class object. metaData has null where metaDataType
        // has getMetaDataType.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("metaData", "CustomMetaDataResolveEvent_MetaData_DisplayName", "CustomMetaDataResolveEvent_MetaData_Description", false, false, (String)null, (String)null, propertySheetEditorClass == null ? (propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass), new PropertyDescriptorData("metaDataType", "CustomMetaDataResolveEvent_MetaDataType_DisplayName", "CustomMetaDataResolveEvent_MetaDataType_Description", false, false, "getMetaDataType", (String)null, propertySheetEditorClass == null ? (propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass)};
    }

    public CustomMetaDataResolveEventBeanInfo() {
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
