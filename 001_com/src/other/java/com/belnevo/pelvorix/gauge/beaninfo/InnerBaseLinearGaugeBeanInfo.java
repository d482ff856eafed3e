/*
 * Describes the InnerBaseLinearGauge bean to bean tooling. A static BeanInfoData holds the class,
 * two strings and one size entry. Two classes are looked up by name while it is built. Each
 * constructor passes that shared data to BeanInfoNoIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class InnerBaseLinearGaugeBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class innerBaseLinearGaugeClass;
    /**
     * Cached here after the first lookup. The size entry uses it as its last argument.
     */
    static Class dimensionFloatEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        InnerBaseLinearGaugeBeanInfo.beanInfoData.classBean = ((InnerBaseLinearGaugeBeanInfo.innerBaseLinearGaugeClass == null) ? (InnerBaseLinearGaugeBeanInfo.innerBaseLinearGaugeClass = classForName("com.belnevo.pelvorix.gauge.InnerBaseLinearGauge")) : InnerBaseLinearGaugeBeanInfo.innerBaseLinearGaugeClass);
        InnerBaseLinearGaugeBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = InnerBaseLinearGaugeBeanInfo.beanInfoData;
        InnerBaseLinearGaugeBeanInfo.beanInfoData.shortDescription = "InnerBaseLinearGauge_Description";
        beanInfoData2.displayName = "InnerBaseLinearGauge_DisplayName";
        // size passes DimensionFloatEditor, from the gauge editor package, as its last argument,
        // and null for the method name.
        InnerBaseLinearGaugeBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("size", "InnerBaseLinearGauge_Size_DisplayName", "InnerBaseLinearGauge_Size_Description", false, false, null, null, (InnerBaseLinearGaugeBeanInfo.dimensionFloatEditorClass == null) ? (InnerBaseLinearGaugeBeanInfo.dimensionFloatEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.DimensionFloatEditor")) : InnerBaseLinearGaugeBeanInfo.dimensionFloatEditorClass) };
    }

    public InnerBaseLinearGaugeBeanInfo() {
        super(InnerBaseLinearGaugeBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * A class name that does not resolve throws NoClassDefFoundError wrapping the
     * ClassNotFoundException, which aborts initialization of this class.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
