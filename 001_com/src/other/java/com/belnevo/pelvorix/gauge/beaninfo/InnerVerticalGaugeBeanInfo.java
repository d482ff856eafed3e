/*
 * Describes the InnerVerticalGauge bean to bean tooling. The static initializer builds one
 * BeanInfoData with the class, the description and display-name strings, and one verticalGauge
 * entry. Each constructor hands it to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class InnerVerticalGaugeBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class innerVerticalGaugeClass;
    /**
     * Filled by the single lookup the verticalGauge entry needs.
     */
    static Class propertySheetEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        InnerVerticalGaugeBeanInfo.beanInfoData.classBean = ((InnerVerticalGaugeBeanInfo.innerVerticalGaugeClass == null) ? (InnerVerticalGaugeBeanInfo.innerVerticalGaugeClass = classForName("com.belnevo.pelvorix.gauge.InnerVerticalGauge")) : InnerVerticalGaugeBeanInfo.innerVerticalGaugeClass);
        InnerVerticalGaugeBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = InnerVerticalGaugeBeanInfo.beanInfoData;
        InnerVerticalGaugeBeanInfo.beanInfoData.shortDescription = "InnerVerticalGauge_Description";
        beanInfoData2.displayName = "InnerVerticalGauge_DisplayName";
        // The one entry names getVerticalGauge in its sixth argument and passes
        // PropertySheetEditor as its last.
        InnerVerticalGaugeBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("verticalGauge", "InnerVerticalGauge_VerticalGauge_DisplayName", "InnerVerticalGauge_VerticalGauge_Description", false, false, "getVerticalGauge", null, (InnerVerticalGaugeBeanInfo.propertySheetEditorClass == null) ? (InnerVerticalGaugeBeanInfo.propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : InnerVerticalGaugeBeanInfo.propertySheetEditorClass) };
    }

    public InnerVerticalGaugeBeanInfo() {
        super(InnerVerticalGaugeBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * Lets the static initializer load classes by name; ClassNotFoundException becomes
     * NoClassDefFoundError with the original as its cause.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
