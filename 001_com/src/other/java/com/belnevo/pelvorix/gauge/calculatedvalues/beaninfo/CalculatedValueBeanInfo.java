/*
 * Builds a static descriptor for CalculatedValue with two properties, currentValue and
 * sourceValue, when this class initializes. Only sourceValue has an editor class,
 * PropertySheetEditor, which is resolved by name like the bean class. Each constructor passes the
 * shared descriptor up and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedValueBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class calculatedValueClass;
    static Class propertySheetEditorClass;

    static {
        if (calculatedValueClass == null) {
            calculatedValueClass = classForName("com.belnevo.pelvorix.gauge.calculatedvalues.CalculatedValue");
        }

        beanInfoData.classBean = calculatedValueClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "CalculatedValue_Description";
        beanInfoData.displayName = "CalculatedValue_DisplayName";
        // currentValue carries getCurrentValue and a null editor class. sourceValue carries
        // getSourceValue and PropertySheetEditor, which is resolved here because this is the first
        // point that reads propertySheetEditorClass, and it is then kept in that field.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("currentValue", "CalculatedValue_CurrentValue_DisplayName", "CalculatedValue_CurrentValue_Description", false, false, "getCurrentValue", (String)null, (Class)null), new PropertyDescriptorData("sourceValue", "CalculatedValue_SourceValue_DisplayName", "CalculatedValue_SourceValue_Description", false, false, "getSourceValue", (String)null, propertySheetEditorClass == null ? (propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass)};
    }

    public CalculatedValueBeanInfo() {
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
