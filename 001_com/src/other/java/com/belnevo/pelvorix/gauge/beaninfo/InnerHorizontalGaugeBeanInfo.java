/*
 * Describes the InnerHorizontalGauge bean to bean tooling. The static initializer fills one
 * BeanInfoData with the class, two strings and a single horizontalGauge entry. Each constructor
 * passes it to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class InnerHorizontalGaugeBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class innerHorizontalGaugeClass;
    /**
     * Set by one lookup in the static initializer.
     */
    static Class propertySheetEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        InnerHorizontalGaugeBeanInfo.beanInfoData.classBean = ((InnerHorizontalGaugeBeanInfo.innerHorizontalGaugeClass == null) ? (InnerHorizontalGaugeBeanInfo.innerHorizontalGaugeClass = classForName("com.belnevo.pelvorix.gauge.InnerHorizontalGauge")) : InnerHorizontalGaugeBeanInfo.innerHorizontalGaugeClass);
        InnerHorizontalGaugeBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = InnerHorizontalGaugeBeanInfo.beanInfoData;
        InnerHorizontalGaugeBeanInfo.beanInfoData.shortDescription = "InnerHorizontalGauge_Description";
        beanInfoData2.displayName = "InnerHorizontalGauge_DisplayName";
        // The only entry names getHorizontalGauge in its sixth argument and passes
        // PropertySheetEditor, from the beans library, as its last.
        InnerHorizontalGaugeBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("horizontalGauge", "InnerHorizontalGauge_HorizontalGauge_DisplayName", "InnerHorizontalGauge_HorizontalGauge_Description", false, false, "getHorizontalGauge", null, (InnerHorizontalGaugeBeanInfo.propertySheetEditorClass == null) ? (InnerHorizontalGaugeBeanInfo.propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : InnerHorizontalGaugeBeanInfo.propertySheetEditorClass) };
    }

    public InnerHorizontalGaugeBeanInfo() {
        super(InnerHorizontalGaugeBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * Converts the checked lookup failure into NoClassDefFoundError with the cause attached; as an
     * Error, it leaves the static initializer unwrapped.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
