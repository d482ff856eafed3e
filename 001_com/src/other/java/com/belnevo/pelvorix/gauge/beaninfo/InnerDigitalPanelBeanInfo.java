/*
 * Describes the InnerDigitalPanel bean to bean tooling. The static initializer builds one
 * BeanInfoData with the class, two strings and two entries, digitalPanel and size. Three classes
 * are loaded by name along the way. Each constructor hands that object to BeanInfoNoIcons and then
 * calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class InnerDigitalPanelBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class innerDigitalPanelClass;
    /**
     * Each Class field holds the result of one by-name lookup, made once during static
     * initialization.
     */
    static Class propertySheetEditorClass;
    static Class dimensionFloatEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        InnerDigitalPanelBeanInfo.beanInfoData.classBean = ((InnerDigitalPanelBeanInfo.innerDigitalPanelClass == null) ? (InnerDigitalPanelBeanInfo.innerDigitalPanelClass = classForName("com.belnevo.pelvorix.gauge.InnerDigitalPanel")) : InnerDigitalPanelBeanInfo.innerDigitalPanelClass);
        InnerDigitalPanelBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = InnerDigitalPanelBeanInfo.beanInfoData;
        InnerDigitalPanelBeanInfo.beanInfoData.shortDescription = "InnerDigitalPanel_Description";
        beanInfoData2.displayName = "InnerDigitalPanel_DisplayName";
        // digitalPanel names getDigitalPanel and passes PropertySheetEditor as its last argument.
        // size names no method and passes DimensionFloatEditor instead. The entries are in
        // alphabetical order of property name.
        InnerDigitalPanelBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("digitalPanel", "InnerDigitalPanel_DigitalPanel_DisplayName", "InnerDigitalPanel_DigitalPanel_Description", false, false, "getDigitalPanel", null, (InnerDigitalPanelBeanInfo.propertySheetEditorClass == null) ? (InnerDigitalPanelBeanInfo.propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : InnerDigitalPanelBeanInfo.propertySheetEditorClass), new PropertyDescriptorData("size", "InnerDigitalPanel_Size_DisplayName", "InnerDigitalPanel_Size_Description", false, false, null, null, (InnerDigitalPanelBeanInfo.dimensionFloatEditorClass == null) ? (InnerDigitalPanelBeanInfo.dimensionFloatEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.DimensionFloatEditor")) : InnerDigitalPanelBeanInfo.dimensionFloatEditorClass) };
    }

    /**
     * The same static data object goes to the superclass for every instance, and loadResources is
     * called on each instance afterwards.
     */
    public InnerDigitalPanelBeanInfo() {
        super(InnerDigitalPanelBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, keeping the cause, so the lookup can
     * run inside the static initializer.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
