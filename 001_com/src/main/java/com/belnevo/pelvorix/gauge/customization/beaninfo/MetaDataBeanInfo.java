/*
 * Describes MetaData with a single property, target, in a static descriptor filled at class
 * initialization. Unlike the PropertySheetEditor-based entries, target uses
 * StyleTargetTypesPropertyEditor, which is resolved by name from the editor subpackage. Every
 * instance shares the descriptor, and loadResources runs after the super call.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class metaDataClass;
    static Class styleTargetTypesPropertyEditorClass;

    static {
        if (metaDataClass == null) {
            metaDataClass = classForName("com.belnevo.pelvorix.gauge.customization.MetaData");
        }

        beanInfoData.classBean = metaDataClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "MetaData_Description";
        beanInfoData.displayName = "MetaData_DisplayName";
        // target has null in both string slots, so only its editor class is set. That class is
        // looked up once and kept in styleTargetTypesPropertyEditorClass; if it is missing,
        // initializing this class fails.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("target", "MetaData_Target_DisplayName", "MetaData_Target_Description", false, false, (String)null, (String)null, styleTargetTypesPropertyEditorClass == null ? (styleTargetTypesPropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.customization.beaninfo.editor.StyleTargetTypesPropertyEditor")) : styleTargetTypesPropertyEditorClass)};
    }

    public MetaDataBeanInfo() {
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
