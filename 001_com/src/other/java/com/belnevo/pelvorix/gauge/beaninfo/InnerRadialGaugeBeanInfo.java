/*
 * Describes the InnerRadialGauge bean to bean tooling. A static BeanInfoData holds the class, two
 * strings, and entries for radialGauge and size. Three classes are looked up by name as it is
 * built. Each constructor passes that single object to BeanInfoNoIcons and then calls
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class InnerRadialGaugeBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class innerRadialGaugeClass;
    static Class propertySheetEditorClass;
    /**
     * Cached result of the lookup of InnerRadialGaugeSizePropertyEditor, made once for the size
     * entry.
     */
    static Class innerRadialGaugeSizePropertyEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        InnerRadialGaugeBeanInfo.beanInfoData.classBean = ((InnerRadialGaugeBeanInfo.innerRadialGaugeClass == null) ? (InnerRadialGaugeBeanInfo.innerRadialGaugeClass = classForName("com.belnevo.pelvorix.gauge.InnerRadialGauge")) : InnerRadialGaugeBeanInfo.innerRadialGaugeClass);
        InnerRadialGaugeBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = InnerRadialGaugeBeanInfo.beanInfoData;
        InnerRadialGaugeBeanInfo.beanInfoData.shortDescription = "InnerRadialGauge_Description";
        beanInfoData2.displayName = "InnerRadialGauge_DisplayName";
        // radialGauge names getRadialGauge and passes PropertySheetEditor last. size names no
        // method and passes InnerRadialGaugeSizePropertyEditor, from the gauge editor package,
        // last. The entries follow alphabetical order of property name.
        InnerRadialGaugeBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("radialGauge", "InnerRadialGauge_RadialGauge_DisplayName", "InnerRadialGauge_RadialGauge_Description", false, false, "getRadialGauge", null, (InnerRadialGaugeBeanInfo.propertySheetEditorClass == null) ? (InnerRadialGaugeBeanInfo.propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : InnerRadialGaugeBeanInfo.propertySheetEditorClass), new PropertyDescriptorData("size", "InnerRadialGauge_Size_DisplayName", "InnerRadialGauge_Size_Description", false, false, null, null, (InnerRadialGaugeBeanInfo.innerRadialGaugeSizePropertyEditorClass == null) ? (InnerRadialGaugeBeanInfo.innerRadialGaugeSizePropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.InnerRadialGaugeSizePropertyEditor")) : InnerRadialGaugeBeanInfo.innerRadialGaugeSizePropertyEditorClass) };
    }

    /**
     * All instances share the static data; loadResources is called once per instance after the
     * superclass receives it.
     */
    public InnerRadialGaugeBeanInfo() {
        super(InnerRadialGaugeBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * A name that does not resolve throws NoClassDefFoundError wrapping the
     * ClassNotFoundException, so this class never finishes initializing.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
